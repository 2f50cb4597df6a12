/*
 * Copies a topic list request (request id, limit and offset) to and from its protobuf message. No
 * value is checked, so a zero or negative limit passes through unchanged.
 */
package app.topics

import app.graph.GetUngovernedTopicsRequestProto

object UngovernedTopicsRequestMapper {
    fun toProto(request: GetUngovernedTopicsRequest): GetUngovernedTopicsRequestProto {
        return GetUngovernedTopicsRequestProto.newBuilder()
            .setRequestId(request.requestId)
            .setLimit(request.limit)
            .setOffset(request.offset)
            .build()
    }

    fun fromProto(proto: GetUngovernedTopicsRequestProto): GetUngovernedTopicsRequest {
        return GetUngovernedTopicsRequest(
            requestId = proto.requestId,
            limit = proto.limit,
            offset = proto.offset
        )
    }
}
