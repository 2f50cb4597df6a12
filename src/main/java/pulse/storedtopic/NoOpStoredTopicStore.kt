/*
 * Implements StoredTopicStore as a store that does nothing. Each method returns a future that is
 * already completed, so handlers chained on it run at once. Retention changes and removals succeed
 * with no effect, and both reads give the shared empty batch.
 */
package pulse.storedtopic

import java.util.concurrent.CompletableFuture

object NoOpStoredTopicStore : StoredTopicStore {
    override fun applyRetention(topic: String, retention: RetentionConfig): CompletableFuture<Void> {
        return CompletableFuture.completedFuture(null)
    }

    override fun removeTopic(topic: String): CompletableFuture<Void> {
        return CompletableFuture.completedFuture(null)
    }

    override fun readBatch(topic: String, count: Int, maxBytes: Long): CompletableFuture<StoredTopicsBatchWithMetaData> {
        return CompletableFuture.completedFuture(StoredTopicsBatchWithMetaData.empty())
    }

    override fun readBatchRange(topic: String, count: Int, maxBytes: Long, startIndex: Long): CompletableFuture<StoredTopicsBatchWithMetaData> {
        return CompletableFuture.completedFuture(StoredTopicsBatchWithMetaData.empty())
    }
}
