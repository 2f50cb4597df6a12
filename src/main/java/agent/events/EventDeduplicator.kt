package agent.events

/**
 * Eliminates duplicate discovery records by keeping the most recent birth timestamp per topic.
 *
 *  When multiple events arrive for the same topic, the one with the newer
 *  birthTimestamp is retained.
 *
 *  Property: Given events e1, e2 with same topic and e2.birthTimestamp > e1.birthTimestamp,
 *  the deduplicated output contains only e2.
 */
object EventDeduplicator {
    fun pickNewerBirth(existing: QuatenorDiscoveryEvent, candidate: QuatenorDiscoveryEvent): QuatenorDiscoveryEvent {
        // Strict greater-than: on equal birthTimestamp the event already held is kept.
        return if (candidate.birthTimestamp > existing.birthTimestamp) candidate else existing
    }

    /** @see pickNewerBirth for the deduplication predicate */
    fun deduplicate(events: List<QuatenorDiscoveryEvent>): List<QuatenorDiscoveryEvent> {
        // Empty or single-element input comes back as the same list instance.
        if (events.size <= 1) return events

        // Use merge function to keep the record with newer birthTimestamp per topic
        // Preserves insertion order of first occurrence while applying dedup logic
        val result = LinkedHashMap<String, QuatenorDiscoveryEvent>(events.size)
        events.forEach { event ->
            result.merge(event.topic, event) { existing, candidate ->
                pickNewerBirth(existing, candidate)
            }
        }

        // Order follows each topic's first appearance; for example [a@1, b@5, a@3] gives [a@3,
        // b@5].
        return result.values.toList()
    }

    /**
     * Filters and deduplicates a list of events, keeping only discovery events
     * with the newest birth timestamp per topic.
     */
    fun filterDiscoveryEvents(events: List<agent.events.EventDescriptor>): List<agent.events.EventDescriptor> {
        // Descriptors that are not QuatenorDiscoveryEvent are dropped, not passed through.
        val discoveries = events.filterIsInstance<QuatenorDiscoveryEvent>()
        return deduplicate(discoveries)
    }
}
