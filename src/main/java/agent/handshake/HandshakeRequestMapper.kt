package agent.handshake

import heu.codec.ProtoConverters
import app.ids.UuidUtils
import app.ids.UuidValueTwo
import app.graph.HandshakeRequestProto

fun toProto(request: InitialAgentToServerHandshakeRequest): HandshakeRequestProto {
    return HandshakeRequestProto.newBuilder()
        .setAgentVersion(request.agentVersion)
        .setApplicationVersion(request.applicationVersion)
        .setProjectId(ProtoConverters.uuidToProto(request.projectId.value))
        .setAgentId(ProtoConverters.uuidToProto(request.agentId.value))
        .setClusterId(request.clusterId ?: "")
        .setCapabilities(toProto(request.capabilities))
        .build()
}

fun fromProto(proto: HandshakeRequestProto): InitialAgentToServerHandshakeRequest {
    return InitialAgentToServerHandshakeRequest(
        agentVersion = proto.agentVersion,
        applicationVersion = proto.applicationVersion,
        agentId = UuidUtils(ProtoConverters.protoToUuid(proto.agentId)),
        projectId = UuidValueTwo(ProtoConverters.protoToUuid(proto.projectId)),
        clusterId = proto.clusterId.ifEmpty { null },
        capabilities = if (proto.hasCapabilities()) {
            fromProto(proto.capabilities)
        } else {
            AgentCapabilities.DEFAULT
        }
    )
}
