/*
 * Answers agent event requests at once from a SourceRegistry, wrapping each result in an already
 * completed future. A request is matched to a source by its eventTypeId, and a null result means
 * no source has that identifier.
 */
package discovery.sources

import agent.events.EventDescriptor
import app.agent.discovery.AgentEventsRequest
import java.util.concurrent.CompletableFuture

/**
 * AgentEventsCollector implementation that delegates to a SourceRegistry.
 */
internal class SampleQueryHandler(
    private val registry: SourceRegistry,
) : AgentEventsCollector {

    override fun collect(request: AgentEventsRequest): CompletableFuture<List<EventDescriptor>?> {
        // An empty eventIds set asks for all of the source's samples, while a non-empty set asks
        // only for those ids.
        val samples = if (request.eventIds.isEmpty()) {
            registry.getSamples(request.eventTypeId)
        } else {
            registry.getFilteredSamples(request.eventTypeId, request.eventIds)
        }

        return CompletableFuture.completedFuture(samples)
    }

    override fun getSampleCounts(): CompletableFuture<Map<String, Long>> {
        val counts = registry.getActiveCounts()

        return CompletableFuture.completedFuture(counts)
    }

    override fun delete(request: AgentEventsRequest): CompletableFuture<Boolean?> {
        // delete returns the source's matches result for these ids, or null when no source has the
        // identifier.
        val matches = registry.matchesFilter(request.eventTypeId, request.eventIds)

        return CompletableFuture.completedFuture(matches)
    }

}
