package app.pulse.persistence

import pulse.storedtopic.StoredTopicMessage
import pulse.storedtopic.StoredTopicsBatchWithMetaData
import java.time.Duration
import java.util.concurrent.CompletableFuture

/**
 * Asynchronous storage of topic entries and markers, addressed by topic, client id and index.
 * Every operation returns a CompletableFuture instead of blocking the caller.
 */
interface PulseStorage {
    fun putEntry(topic: String, clientId: String, index: Long): CompletableFuture<Void?>

    fun removeEntry(topic: String, clientId: String): CompletableFuture<Void?>

    fun fetchEntries(topic: String, clientId: String, maxCount: Int, startIndex: Long, timeout: Duration): CompletableFuture<List<StoredTopicMessage>>

    fun putMarker(topic: String, clientId: String, index: Long): CompletableFuture<Void?>

    fun removeMarker(topic: String, clientId: String): CompletableFuture<Void?>

    fun queryRange(topic: String, fromIndex: Long, toIndex: Long, limit: Long): CompletableFuture<StoredTopicsBatchWithMetaData>

    fun queryPage(topic: String, pageSize: Int, afterIndex: Long): CompletableFuture<StoredTopicsBatchWithMetaData>

    fun getEntry(topic: String, clientId: String, index: Long): CompletableFuture<StoredTopicMessage?>

    fun countEntries(topic: String): CompletableFuture<Long>

    fun updateEntry(topic: String, clientId: String, index: Long): CompletableFuture<Void?>
}
