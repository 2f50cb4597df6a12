/*
 * Converts GetSampledDataBatchRequest to and from its protobuf message, copying the request id and
 * the topic set.
 */
package app.topics

import app.graph.GetSampledDataBatchRequestProto
import java.util.TreeSet

object SampledDataRequestMapper {
    /**
     * Topics are added in the set's iteration order.
     */
    fun toProto(request: GetSampledDataBatchRequest): GetSampledDataBatchRequestProto =
        GetSampledDataBatchRequestProto.newBuilder()
            .setRequestId(request.requestId)
            .addAllTopics(request.topics)
            .build()

    // Topics come back as a sorted set.
    fun fromProto(proto: GetSampledDataBatchRequestProto): GetSampledDataBatchRequest = GetSampledDataBatchRequest(
        proto.requestId,
        TreeSet(proto.topicsList)
    )
}
