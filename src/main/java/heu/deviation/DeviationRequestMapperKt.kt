/*
 * Converts a deviation detail request to and from its protobuf message, copying the request id
 * directly and passing the deviation UUID through the ProtoConverters helpers in each direction.
 */
package heu.deviation

import heu.codec.ProtoConverters.protoToUuid
import heu.codec.ProtoConverters.uuidToProto
import app.graph.GetDeviationDetailRequestProto

fun GetDeviationDetailRequest.toProto(): GetDeviationDetailRequestProto {
	return GetDeviationDetailRequestProto.newBuilder()
		.setRequestId(this.requestId)
		.setDeviationId(uuidToProto(this.deviationId))
		.build()
}

fun GetDeviationDetailRequestProto.fromProto(): GetDeviationDetailRequest {
	return GetDeviationDetailRequest(
		requestId = this.requestId,
		deviationId = protoToUuid(this.deviationId)
	)
}
