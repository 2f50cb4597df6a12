package app.topics

/**
 * Entries keep the order of the proto's batches list.
 */
data class GetSampledDataBatchResponse(
    val sampledData: List<SampledData>,
) {
    /**
     * topic is sent as the proto's label, and data as its value.
     */
    data class SampledData(
        val topic: String,
        val data: String,
    )
}
