package app.drarirex

import agent.events.EventDescriptor
import agent.events.QuatenorDiscoveryEvent
import discovery.sources.DeviationSource

/**
 * The "quatenor-discovery" events: one per retained birth, keyed by its topic. Deleting drops the
 * births of the given topics from the cache.
 */
class QuatenorDiscoverySource(private val cache: DiscoveryCache) : DeviationSource {
    override val identifier: String = "quatenor-discovery"

    override fun samples(): List<EventDescriptor> = cache.snapshot().map(::toEvent)

    override fun samples(ids: Set<String>): List<EventDescriptor> =
        cache.snapshot().filter { it.topic in ids }.map(::toEvent)

    override fun count(): Int = cache.getEntryCount()

    override fun matches(ids: Set<String>): Boolean {
        cache.remove(ids)
        return true
    }

    private fun toEvent(birth: QuatenorBirthSample) = QuatenorDiscoveryEvent(birth.topic, birth.topic, birth.birthTimestamp)
}
