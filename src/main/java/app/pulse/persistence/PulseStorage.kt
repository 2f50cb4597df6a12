/*
 * Declares the asynchronous storage contract for stored topics, addressed by topic name and mostly
 * by consumer id. Every operation returns a CompletableFuture, so callers chain on completion
 * instead of blocking. Entries are put, removed, updated, counted, read singly by index or fetched
 * in batches bounded by record count, bytes and wait time. Per-consumer markers and range or page
 * queries with a maxBytes limit complete the set.
 */
package app.pulse.persistence

import app.pulse.store.TopicName
import heu.store.ConsumerId
import pulse.storedtopic.StoredTopicMessage
import pulse.storedtopic.StoredTopicsBatchWithMetaData
import java.time.Duration
import java.util.concurrent.CompletableFuture

interface PulseStorage {
    fun putEntry(topicName: TopicName, consumerId: ConsumerId, offset: Long): CompletableFuture<Void>

    fun removeEntry(topicName: TopicName, consumerId: ConsumerId): CompletableFuture<Void>

    fun fetchEntries(topicName: TopicName, consumerId: ConsumerId, maxRecords: Int, maxBytes: Long, maxWait: Duration): CompletableFuture<List<StoredTopicMessage>>

    fun putMarker(topicName: TopicName, consumerId: ConsumerId, index: Long): CompletableFuture<Void>

    fun removeMarker(topicName: TopicName, consumerId: ConsumerId): CompletableFuture<Void>

    fun queryRange(topicName: TopicName, fromIndex: Long, toIndex: Long, maxBytes: Long): CompletableFuture<StoredTopicsBatchWithMetaData>

    fun queryPage(topicName: TopicName, amount: Int, maxBytes: Long): CompletableFuture<StoredTopicsBatchWithMetaData>

    fun getEntry(consumerId: ConsumerId, topicName: TopicName, index: Long): CompletableFuture<StoredTopicMessage>

    fun countEntries(topicName: TopicName): CompletableFuture<Long?>

    fun updateEntry(topicName: TopicName, consumerId: ConsumerId, minIndex: Long): CompletableFuture<Void>
}
