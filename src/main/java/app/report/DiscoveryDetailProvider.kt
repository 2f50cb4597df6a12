/*
 * Builds one detail event per topic in the cache, keyed by the topic string itself. count and
 * matches keep the interface defaults, so counting builds every event and deletion reports false.
 */
package app.report

import agent.events.DefaultDiscoveryDetailEvent
import agent.events.EventDescriptor
import agent.events.EventType
import discovery.sources.DeviationSource
import governance.TopicCache

/**
 * The "default-discovery-detail" events: per cached topic its count, first and last sighting and
 * every data-type suggestion with the decoded data.
 */
class DiscoveryDetailProvider(private val cache: TopicCache) : DeviationSource {
    override val identifier: String = EventType.DEFAULT_DISCOVERY_DETAIL.identifier

    /**
     * The cache is read twice, first for the entries and then per topic. A topic that
     * describeTopic no longer finds is skipped.
     */
    override fun samples(): List<EventDescriptor> = cache.getEntries().mapNotNull { toEvent(it.topic) }

    /**
     * Ids are used as topics without parsing. Unknown topics yield no event.
     */
    override fun samples(ids: Set<String>): List<EventDescriptor> = ids.mapNotNull(::toEvent)

    private fun toEvent(topic: String): DefaultDiscoveryDetailEvent? {
        val point = cache.describeTopic(topic) ?: return null
        return DefaultDiscoveryDetailEvent(
            point.topic,
            point.count,
            point.firstSeen.toEpochMilli(),
            point.lastSeen.toEpochMilli(),
            point.dataTypeSuggestions.map { DefaultDiscoveryDetailEvent.DataTypeSuggestion(it.dataType, it.format, it.data) },
        )
    }
}
