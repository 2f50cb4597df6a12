package agent.events

/** Represents the agent's high-level discovery suggestion event. */
data class DefaultDiscoveryEvent(
    override val id: String,
    val suggestedDataTypeId: String,
    val suggestedSerializationFormatId: String,
) : EventDescriptor {
    /**
     * Constant for every instance, independent of the suggested identifiers.
     */
    override val eventType: EventType get() = EventType.DEFAULT_DISCOVERY
}
