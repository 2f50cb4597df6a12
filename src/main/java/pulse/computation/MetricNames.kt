package pulse.computation

/**
 * Names are const, so the compiler inlines them at call sites and callers must be recompiled after
 * a change.
 */
object MetricNames {
    /**
     * Every name below starts with this prefix. For example, INCOMING_DATAPOINT_COUNTER is PREFIX
     * followed by "incoming_datapoint.counter".
     */
    const val PREFIX: String = "com.hivemq.pulse.agent.computation."

    /**
     * Timer for incoming datapoint.
     */
    const val INCOMING_DATAPOINT_TIMER: String =
        "${PREFIX}incoming_datapoint.processing.timer"

    /**
     * Counter for incoming datapoint.
     */
    const val INCOMING_DATAPOINT_COUNTER: String =
        "${PREFIX}incoming_datapoint.counter"

    /**
     * Counter for skipped processing because a datapoint is missing
     */
    const val SKIPPED_MISSING_DATAPOINTS_COUNTER: String =
        "${PREFIX}skipped.missing_datapoints.counter"

    /**
     * Counter for failed operations.
     */
    const val PROCESSING_FAILED_COUNTER: String =
        "${PREFIX}processing.failed.counter"

    /**
     * Counter for successful operations.
     */
    const val PROCESSING_SUCCESS_COUNTER: String =
        "${PREFIX}processing.success.counter"

    /**
     * Counter for missing data.
     */
    const val PROCESSING_MISSING_COUNTER: String =
        "${PREFIX}processing.missing.counter"

    /**
     * Counter for inactive computations.
     */
    const val PROCESSING_INACTIVE_COUNTER: String =
        "${PREFIX}processing.inactive.counter"

    /**
     * Counter for failed computation creation.
     */
    const val CREATION_FAILED_COUNTER: String =
        "${PREFIX}creation.failed.counter"

    /**
     * Counter for parsing success.
     */
    const val EXPRESSION_PARSING_SUCCESS_COUNTER: String =
        "${PREFIX}expression.parsing.success.counter"

    /**
     * Counter for parsing fails.
     */
    const val EXPRESSION_PARSING_FAILED_COUNTER: String =
        "${PREFIX}expression.parsing.failed.counter"
}
