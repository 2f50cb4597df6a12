package agent.events

import java.util.UUID

/**
 * Result of an event request, identified by its request id and event type id.
 */
sealed interface EventResult {
    /**
     * Because the interface is sealed, a when over results is exhaustive with Batch and Failure, and
     * both variants carry these ids.
     */
    val requestId: UUID
    val eventTypeId: String

    /**
     * A successful result carrying the requested items.
     */
    data class Batch(
        override val requestId: UUID,
        override val eventTypeId: String,
        val items: List<EventDescriptor>
    ) : EventResult

    /**
     * A failed request, described by an error message.
     */
    data class Failure(
        override val requestId: UUID,
        override val eventTypeId: String,
        val message: String
    ) : EventResult
}
