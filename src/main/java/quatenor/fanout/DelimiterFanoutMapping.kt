package quatenor.fanout

/**
 * Splits a [MetricKey] into its levels by treating every configured string as a
 * delimiter: "/" is always included, and empty strings are ignored.
 */
data class DelimiterFanoutMapping(val delimiters: Set<String>) : TopicSegmenter {

    // Pre-sorted: empty delimiters dropped, "/" appended, longest first.
    private val sortedDelimiters: Array<String> = (delimiters.filter { it.isNotEmpty() } + SEPARATOR)
        .distinct()
        .sortedWith(LengthComparator())
        .toTypedArray()

    /**
     * Kotlin's split tries delimiters in order at each position, so longer ones win. Adjacent
     * delimiters leave empty levels, and null key parts are skipped.
     */
    override fun segment(k: QuatenorMetricKey): List<String> =
        listOfNotNull(k.groupId, k.edgeNodeId, k.deviceId, k.metricName).flatMap { it.split(*sortedDelimiters) }

    private companion object {
        const val SEPARATOR = "/"
    }
}
