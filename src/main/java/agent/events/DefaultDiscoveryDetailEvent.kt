package agent.events

/** Captures detailed discovery statistics together with data-type suggestions. */
data class DefaultDiscoveryDetailEvent(
    override val id: String,
    val count: Int,
    val firstSeenEpochMillis: Long,
    val lastSeenEpochMillis: Long,
    val dataTypeSuggestions: List<DataTypeSuggestion>,
) : EventDescriptor {
    /** An individual data-type suggestion with its format and data. */
    data class DataTypeSuggestion(
        val dataType: String,
        val format: String,
        val data: String,
    )

    /**
     * The suggestion list may be empty; the codec writes it as a repeated field, which keeps its
     * order.
     */
    override val eventType: EventType get() = EventType.DEFAULT_DISCOVERY_DETAIL
}
