package app.topics

/**
 * Entries keep the order of the proto's batches list.
 */
data class GetSampledDataBatchResponse(
    val sampledData: List<SampledData>,
) {
    /**
     * topic and data are sent as the proto's topic and data.
     */
    data class SampledData(
        val topic: String,
        val data: String,
    )
}
