/*
 * Converts a paged deviations request to and from its protobuf message, copying the request id,
 * limit and offset unchanged and unchecked.
 */
package heu.deviation

import app.graph.GetDeviationsRequestProto

fun GetDeviationsRequest.toProto(): GetDeviationsRequestProto {
	return GetDeviationsRequestProto.newBuilder()
		.setRequestId(this.requestId)
		.setLimit(this.limit)
		.setOffset(this.offset)
		.build()
}

fun GetDeviationsRequestProto.fromProto(): GetDeviationsRequest {
	return GetDeviationsRequest(
		requestId = this.requestId,
		limit = this.limit,
		offset = this.offset
	)
}
