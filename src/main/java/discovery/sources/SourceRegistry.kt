/*
 * Holds DeviationSource instances with unique identifiers and finds them by a linear scan when
 * samples, counts or id matches are requested. Any lookup returns null when no source has the
 * identifier.
 */
package discovery.sources

import agent.events.EventDescriptor
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Registry that manages all agent event sources.
 */
internal class SourceRegistry {
    /**
     * Lookups can iterate over this copy-on-write list without locking while register appends to
     * it.
     */
    private val sources = CopyOnWriteArrayList<DeviationSource>()

    val isEmpty: Boolean
        get() = sources.isEmpty()

    fun register(source: DeviationSource): SourceRegistry {
        // A duplicate identifier throws IllegalArgumentException and leaves the list unchanged.
        require(sources.none { it.identifier == source.identifier }) {
            "AgentEventSource with identifier '${source.identifier}' is already registered"
        }
        sources.add(source)
        return this
    }

    /**
     * Gets sample counts from sources with a count above zero.
     */
    fun getActiveCounts(): Map<String, Long> =
        sources.asSequence()
            .map { it.identifier to it.count().toLong() }
            .filter { (_, count) -> count > 0L }
            .toMap()


    /**
     * Only register adds sources and it rejects duplicates, so find returns the single source with
     * this identifier.
     */
    fun getSamples(identifier: String): List<EventDescriptor>? =
        sources.find { it.identifier == identifier }?.samples()

    fun getFilteredSamples(identifier: String, ids: Set<String>): List<EventDescriptor>? =
        sources.find { it.identifier == identifier }?.samples(ids)

    fun matchesFilter(identifier: String, ids: Set<String>): Boolean? =
        sources.find { it.identifier == identifier }?.matches(ids)

}
