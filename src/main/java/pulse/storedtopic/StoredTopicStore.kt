package pulse.storedtopic

import java.util.concurrent.CompletableFuture

/**
 * Abstraction layer for stored topic storage backends.
 */
interface StoredTopicStore {

    /**
     * Creates or updates a retention configuration for a stored topic.
     * @param topic the topic name
     * @param retention the retention configuration to apply
     * @return a CompletableFuture that completes when the retention has been applied
     */
    fun applyRetention(topic: String, retention: RetentionConfig): CompletableFuture<Void>

    /**
     * Removes a stored topic.
     * @param topic the topic whose store should be removed
     * @return a CompletableFuture that completes when the removal is done
     */
    fun removeTopic(topic: String): CompletableFuture<Void>

    /**
     * Reads a batch of stored topic messages starting at the given index.
     * @param topic the topic name
     * @param count maximum number of messages to return
     * @param maxBytes maximum number of bytes of the returned messages
     * @return a CompletableFuture completing with the batch and metadata
     */
    fun readBatch(topic: String, count: Int, maxBytes: Long): CompletableFuture<StoredTopicsBatchWithMetaData>

    /**
     * Reads a batch of stored topic messages between startIndex and endIndex.
     * @param topic the topic name
     * @param count maximum number of messages to return
     * @param maxBytes maximum number of bytes of the returned messages
     * @param startIndex start index
     * @return a CompletableFuture completing with the batch and metadata
     */
    fun readBatchRange(topic: String, count: Int, maxBytes: Long, startIndex: Long): CompletableFuture<StoredTopicsBatchWithMetaData>
}
