package app.chunk

import app.codec.protoToUuid
import app.codec.uuidToProto
import app.graph.InformationModelRequestProto
import app.ids.UuidUtils
import app.ids.UuidValueTwo

/**
 * The project id goes to firstModel and the agent id to thirdModel. The current version is carried
 * as sequenceNumber.
 */
fun informationModelRequestToProto(request: InformationModelRequest): InformationModelRequestProto {
    return InformationModelRequestProto.newBuilder()
        .setFirstModel(uuidToProto(request.projectId.value))
        .setThirdModel(uuidToProto(request.agentId.value))
        .setSequenceNumber(request.informationModelCurrentVersion)
        .build()
}

/**
 * This reads back the same fields the encoder writes.
 */
fun informationModelRequestFromProto(proto: InformationModelRequestProto): InformationModelRequest {
    return InformationModelRequest(
        projectId = UuidValueTwo(protoToUuid(proto.firstModel)),
        agentId = UuidUtils(protoToUuid(proto.thirdModel)),
        informationModelCurrentVersion = proto.sequenceNumber,
    )
}
