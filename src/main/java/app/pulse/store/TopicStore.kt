package app.pulse.store

import app.datapoint.Datapoint
import pulse.storedtopic.RetentionConfig
import pulse.storedtopic.StoredTopicMessage
import pulse.storedtopic.StoredTopicsBatchWithMetaData

/**
 * Abstraction over a topic-based data store.
 *
 * A [TopicStore] manages topics identified by [TopicName], where each
 * topic contains a sequence of [StoredTopicMessage] entries addressed
 * by offsets.
 *
 * The interface exposes read, append, and acknowledgement operations.
 */
interface TopicStore {

    /**
     * Submits a datapoint to a topic.
     *
     * @param key the topic identifier
     * @param datapoint the datapoint payload to append
     * @return the assigned offset index
     */
    fun submit(key: TopicName, datapoint: Datapoint): Long

    /**
     * Fetches a batch of messages starting at [index] up to [limit]
     * entries within a topic.
     *
     * @param key the topic identifier
     * @param limit maximum number of messages to return
     * @param maxBytes maximum number of bytes of the returned messages
     * @return batch result containing messages and metadata
     */
    fun fetchBatch(
        key: TopicName,
        limit: Int,
        maxBytes: Long
    ): StoredTopicsBatchWithMetaData

    /**
     * Acknowledges consumption of messages up to a given index.
     *
     * @param key the topic identifier
     * @param index inclusive acknowledgement offset
     * @param topicRetention retention configuration to apply, if any
     */
    fun acknowledge(
        key: TopicName,
        index: Long,
        topicRetention: RetentionConfig?
    )

    /**
     * Fetches a bounded range of messages from a topic.
     *
     * @param key the topic identifier
     * @param from starting offset (inclusive)
     * @param to ending offset (inclusive)
     * @param maxBytes maximum number of bytes of the returned messages
     * @return batch result containing messages and metadata
     */
    fun fetchRange(
        key: TopicName,
        from: Long , //TODO fixme type alignment of offset
        to: Long, //TODO fixme type alignment of offset
        maxBytes: Long
    ): StoredTopicsBatchWithMetaData

    /**
     * Returns the current latest offset of a topic, if present.
     */
    fun getLatestOffset(key: TopicName): Long?

    /**
     * Returns the earliest available offset of a topic, if present.
     */
    fun getEarliestOffset(key: TopicName): Long?

    /**
     * Fetches a single record at a specific offset.
     *
     * @param key the topic identifier
     * @param index target offset of record to read
     * @return stored record, or null if no such record exists
     */
    fun fetchRecord(key: TopicName, index: Long): StoredTopicMessage?
}
