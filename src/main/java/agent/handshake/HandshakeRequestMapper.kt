/*
 * Maps the handshake request to and from its proto form. ProtoConverters handles the UUIDs and the
 * top-level capability mapper functions handle capabilities.
 */
package agent.handshake

import heu.codec.ProtoConverters
import app.ids.UuidUtils
import app.ids.UuidValueTwo
import app.graph.InitialAgentToServerHandshakeRequestProto

object HandshakeRequestMapper {
    /**
     * A null clusterId is written as the empty string, because protobuf string setters reject
     * null. The capabilities call resolves to the top-level toProto by its argument type.
     */
    fun toProto(request: InitialAgentToServerHandshakeRequest): InitialAgentToServerHandshakeRequestProto {
        return InitialAgentToServerHandshakeRequestProto.newBuilder()
            .setAgentVersion(request.agentVersion)
            .setApplicationVersion(request.applicationVersion)
            .setProjectUuid(ProtoConverters.uuidToProto(request.projectId.value))
            .setAgentUuid(ProtoConverters.uuidToProto(request.agentId.value))
            .setClusterId(request.clusterId ?: "")
            .setCapabilities(toProto(request.capabilities))
            .build()
    }

    /**
     * Both UUIDs pass through ProtoConverters; agentUuid is wrapped in UuidUtils and projectUuid
     * in UuidValueTwo. An empty clusterId becomes null, so empty and null are not told apart.
     */
    fun fromProto(proto: InitialAgentToServerHandshakeRequestProto): InitialAgentToServerHandshakeRequest {
        return InitialAgentToServerHandshakeRequest(
            agentVersion = proto.agentVersion,
            applicationVersion = proto.applicationVersion,
            agentId = UuidUtils(ProtoConverters.protoToUuid(proto.agentUuid)),
            projectId = UuidValueTwo(ProtoConverters.protoToUuid(proto.projectUuid)),
            clusterId = proto.clusterId.ifEmpty { null },
            capabilities = if (proto.hasCapabilities()) {
                fromProto(proto.capabilities)
            } else {
                // Without this branch, a missing capabilities message would give the proto's
                // default instance and read as stored topics off.
                AgentCapabilities.DEFAULT
            }
        )
    }
}
