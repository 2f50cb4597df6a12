package agent.events

/** Reports a deviation between observed payloads and the expected schema. */
data class DefaultDeviationEvent(
    override val id: String,
    val nodeId: String,
    val deviationType: DeviationType,
    val fieldSelectorJson: String,
    val dataType: String?,
    val count: Int,
    val lastOccurrenceEpochMillis: Long,
) : EventDescriptor {
    /** Enumerates the types of schema deviations the agent can detect. */
    enum class DeviationType {
        /**
         * Each constant needs a matching case in toProtoType, or that exhaustive when stops
         * compiling.
         */
        MISSING_FIELD,
        UNEXPECTED_FIELD,
        UNEXPECTED_FORMAT,
    }

    /**
     * Constant for every instance, whichever deviation kind is reported.
     */
    override val eventType: EventType get() = EventType.DEFAULT_DEVIATIONS
}
