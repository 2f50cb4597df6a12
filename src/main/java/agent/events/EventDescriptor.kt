package agent.events

/**
 * A value object used to categorise the kind of an event by its type id and [EventType].
 */
interface EventDescriptor {
    /**
     * This is a free string; nothing here ties it to an EventType.identifier.
     */
    val id: String
    val eventType: EventType
}
