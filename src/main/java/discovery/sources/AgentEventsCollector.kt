package discovery.sources

import agent.events.EventDescriptor
import app.agent.discovery.AgentEventsRequest
import java.util.concurrent.CompletableFuture

/**
 * Answers the server's agent-events requests from the registered event sources.
 */
interface AgentEventsCollector {
    /** The events of the request's type (only its ids, if any); null when no source has the type. */
    fun collect(request: AgentEventsRequest): CompletableFuture<List<EventDescriptor>?>

    /** Null when no source has the type, false when the type does not support deletion. */
    fun delete(request: AgentEventsRequest): CompletableFuture<Boolean?>

    /** Event type id to pending count, zero counts left out. */
    fun getSampleCounts(): CompletableFuture<Map<String, Long>>
}
