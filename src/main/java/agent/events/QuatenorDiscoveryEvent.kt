package agent.events

data class QuatenorDiscoveryEvent(
    override val id: String,
    val topic: String,
    val birthTimestamp: Long
) : EventDescriptor {
    /**
     * Fixed for every instance; matches the QUATENOR_DISCOVERY case that its codec writes.
     */
    override val eventType: EventType     get() = EventType.QUATENOR_DISCOVERY
}
