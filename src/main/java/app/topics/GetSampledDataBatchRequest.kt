/*
 * Holds a request id and the topics whose sampled data is requested.
 */
package app.topics

data class GetSampledDataBatchRequest(
    val requestId: Long,
    val topics: Set<String>,
)
