package quatenor.fanout

/** The outcome of placing one metric. */
sealed interface Placement {

    /** No fanout rule covers this metric. */
    data object NotCovered : Placement

    /** A rule covers the metric and places it under these topic segments. */
    data class Placed(val segments: List<String>) : Placement {

        /** The segments joined with `/`. */
        fun joinSegments(): String = segments.joinToString("/")
    }

    /** A rule covers the metric, but the metric cannot be placed, for the given reason. */
    data class Unplaceable(val reason: String) : Placement
}
