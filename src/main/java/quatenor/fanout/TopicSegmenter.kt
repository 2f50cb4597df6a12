package quatenor.fanout

/** Turns a metric key into topic segments. */
fun interface TopicSegmenter {

    /**
     * A fun interface, so a lambda taking the key can serve as one.
     */
    fun segment(key: QuatenorMetricKey): List<String>
}
