/*
 * Translates a deletion request to and from its proto form, copying the request id as is and
 * encoding the deviation UUID through ProtoConverters in both directions, so each side reads
 * exactly the two fields the other writes.
 */
package heu.deviation

import heu.codec.ProtoConverters
import app.graph.DeleteDeviationRequestProto

/** Converts between [DeleteDeviationRequest] and [DeleteDeviationRequestProto]. */
object DeleteDeviationRequestMapper {

  fun toProtoRequest(request: DeleteDeviationRequest): DeleteDeviationRequestProto =
    DeleteDeviationRequestProto.newBuilder()
      .setRequestId(request.requestId)
      .setDeviation(ProtoConverters.uuidToProto(request.deviationId))
      .build()

  fun fromProtoRequest(proto: DeleteDeviationRequestProto): DeleteDeviationRequest =
    DeleteDeviationRequest(
      requestId = proto.requestId,
      deviationId = ProtoConverters.protoToUuid(proto.deviation),
    )
}
