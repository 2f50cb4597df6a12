package quatenor.fanout

/**
 * One rule of a delimiter-based fanout: metrics covered by [selector] are
 * split on the configured [delimiters].
 */
data class QuatenorFanoutMappingRule(
    val selector: QuatenorFanoutSelector,
    /** The strings the split is made on. */
    val delimiters: Set<String>,
) {

    /** The segmenter for this rule's delimiters. */
    fun createSplitter(): TopicSegmenter = DelimiterFanoutMapping(delimiters)
}
