/*
 * Copies a data point request field by field to and from its protobuf message, requestId and topic
 * only, so the two conversions are exact inverses with no checks on either value.
 */
package app.topics

import app.graph.GetUngovernedDataPointRequestProto

object UngovernedDataPointRequestMapper {
    fun toProto(request: GetUngovernedDataPointRequest): GetUngovernedDataPointRequestProto {
        return GetUngovernedDataPointRequestProto.newBuilder()
            .setRequestId(request.requestId)
            .setTopic(request.topic)
            .build()
    }

    fun fromProto(proto: GetUngovernedDataPointRequestProto): GetUngovernedDataPointRequest {
        return GetUngovernedDataPointRequest(
            requestId = proto.requestId,
            topic = proto.topic
        )
    }
}
