package agent.events

/**
 * A deviation-detail event carrying the deviation, the last correct data
 * (if any) and the last deviated data.
 */
data class DefaultDeviationDetailEvent(
    override val id: String,
    val deviation: DefaultDeviationEvent,
    val lastCorrectData: String?,
    val lastDeviatedData: String,
) : EventDescriptor {
    /**
     * serializerFor uses this fixed type to pick DefaultDeviationDetailSerializer.
     */
    override val eventType: EventType get() = EventType.DEFAULT_DEVIATIONS_DETAIL
}
