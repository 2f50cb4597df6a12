package app.pulse.store

/**
 * Identifies a stored entry by its topic name and index.
 */
data class StoredTopicKey(val key: TopicName, val index: Long)
