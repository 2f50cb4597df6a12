package app.report

import agent.events.DefaultDiscoveryEvent
import agent.events.EventDescriptor
import agent.events.EventType
import discovery.sources.DeviationSource
import governance.TopicCache
import governance.UngovernedTopic

/**
 * The "default-discovery" events: one per ungoverned topic in the cache, keyed by the topic, with
 * its first data-type suggestion. Deleting forgets the topics.
 */
class DiscoveryProvider(private val cache: TopicCache) : DeviationSource {
    override val identifier: String = EventType.DEFAULT_DISCOVERY.identifier

    override fun samples(): List<EventDescriptor> = cache.describeTopics().map(::toEvent)

    override fun samples(ids: Set<String>): List<EventDescriptor> =
        cache.describeTopics().filter { it.topic in ids }.map(::toEvent)

    override fun count(): Int = cache.size()

    override fun matches(ids: Set<String>): Boolean {
        cache.remove(ids)
        return true
    }

    private fun toEvent(topic: UngovernedTopic) =
        DefaultDiscoveryEvent(topic.topic, topic.suggestedDataTypeId, topic.suggestedSerializationFormatId)
}
