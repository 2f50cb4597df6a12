/*
 * Encodes InformationModelRequest as InformationModelRequestProto and decodes it back, unwrapping
 * ids through .value and uuidToProto one way and rewrapping protoToUuid results the other way.
 */
package app.chunk

import heu.codec.ProtoConverters.protoToUuid
import heu.codec.ProtoConverters.uuidToProto
import app.graph.InformationModelRequestProto
import app.ids.UuidUtils
import app.ids.UuidValueTwo

object InformationModelRequestMapper {
    /**
     * The project id, the agent id and the current version each travel in their own field.
     */
    fun informationModelRequestToProto(request: InformationModelRequest): InformationModelRequestProto {
        return InformationModelRequestProto.newBuilder()
            .setProjectId(uuidToProto(request.projectId.value))
            .setAgentId(uuidToProto(request.agentId.value))
            .setInformationModelCurrentVersion(request.informationModelCurrentVersion)
            .build()
    }

    /**
     * Each decoded UUID is rewrapped in the type the request declares, UuidValueTwo for the
     * project and UuidUtils for the agent, mirroring the .value reads in
     * informationModelRequestToProto.
     */
    fun informationModelRequestFromProto(proto: InformationModelRequestProto): InformationModelRequest {
        return InformationModelRequest(
            projectId = UuidValueTwo(protoToUuid(proto.projectId)),
            agentId = UuidUtils(protoToUuid(proto.agentId)),
            informationModelCurrentVersion = proto.informationModelCurrentVersion,
        )
    }
}
