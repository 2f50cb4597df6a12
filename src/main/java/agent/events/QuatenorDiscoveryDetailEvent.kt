package agent.events

data class QuatenorDiscoveryDetailEvent(
    override val id: String,
    val topic: String,
    val birthTimestamp: Long,
    val metrics: List<Definition>
) : EventDescriptor {
    /**
     * Fixed for every instance; matches the QUATENOR_DISCOVERY_DETAIL case that its codec writes.
     */
    override val eventType: EventType      get() = EventType.QUATENOR_DISCOVERY_DETAIL
}
