/*
 * Tests the stored-topic store built by PulseStorageFactory. It covers retention, batch reads
 * limited by count and bytes, clean-up, consumer commits and waits, the folder lock of file
 * storage, and config parsing. open builds a config with one bucket and starts the persistence
 * when the storage is a TopicPersistence. It then blocks until the listener reports startup.
 * Opened.close shuts down the factory's executor and the listener, and must run before another
 * store opens the same temporary folder.
 */
package app.pulse.persistence

import app.config.PulseConfig
import app.config.StorageMode
import app.datapoint.Datapoint
import app.persistence.rocksdb.PersistenceContext
import app.persistence.rocksdb.StoreListener
import app.persistence.rocksdb.StoreStartException
import app.persistence.rocksdb.TopicPersistence
import app.pulse.store.RecordCodec
import app.pulse.store.TopicName
import heu.store.ConsumerId
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import org.junit.jupiter.params.ParameterizedTest
import org.junit.jupiter.params.provider.EnumSource
import pulse.storedtopic.RetentionConfig
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit

class StoredTopicManagerTest {

    @TempDir
    lateinit var dir: File

    /**
     * Keeps factory and listener together, so a test can shut both down and then reopen the same
     * folder.
     */
    private class Opened(val factory: PulseStorageFactory, val listener: StoreListener) {
        val manager get() = factory.pulseStore

        fun close() {
            factory.executor.shutdown()
            listener.shutdown()
        }
    }

    private fun open(mode: StorageMode): Opened {
        val config = PulseConfig.create(emptyMap(), mode, mapOf("pulse.persistence.stored-topic.bucket.count" to "1"))
        val listener = StoreListener()
        val factory = PulseStorageFactory(config, listener, PersistenceContext(dir))
        (factory.pulseStorage as? TopicPersistence)?.start()
        listener.awaitStartup()
        return Opened(factory, listener)
    }

    private fun dp(topic: String, value: String, at: Long) =
        Datapoint.builder().withTopic(topic).withPayload(value.toByteArray()).withCreatedAt(at).build()

    private fun indices(batch: pulse.storedtopic.StoredTopicsBatchWithMetaData) = batch.storedTopicMessages.map { it.index }

    @ParameterizedTest
    @EnumSource(StorageMode::class)
    fun `a retention topic keeps publishes, reads honour count and bytes, clean-up applies the retention`(mode: StorageMode) {
        var store = open(mode)
        val m = store.manager
        // The limit of 2 on t is what clean-up later enforces; tt gets a retention with no limits,
        // and ab gets no retention at all.
        m.applyRetention("t", RetentionConfig(2, null, null)).get()
        for (i in 1..3) m.sendPublish(TopicName("t"), dp("t", "v$i", i * 1000L)).get()
        m.applyRetention("tt", RetentionConfig(null, null, null)).get()
        m.sendPublish(TopicName("tt"), dp("tt", "x", 1L)).get()
        m.sendPublish(TopicName("ab"), dp("ab", "x", 1L)).get()

        // Of the three entries in t, readBatch returns the two newest, while readBatchRange starts
        // at index 1.
        assertEquals(listOf(2L, 3L), indices(m.readBatch("t", 2, Long.MAX_VALUE).get()))
        assertEquals(listOf(1L, 2L), indices(m.readBatchRange("t", 2, Long.MAX_VALUE, 1).get()))
        // FILE counts the encoded records, IN_MEMORY the payloads
        val one = if (mode == StorageMode.FILE) RecordCodec.encodeEntry(dp("t", "v1", 1000L)).size.toLong() else 2L
        // The byte limit equals two records, so a read of up to three stops after two; FILE counts
        // each encoded record, and IN_MEMORY counts each two-byte payload as 2.
        assertEquals(listOf(1L, 2L), indices(m.readBatchRange("t", 3, 2 * one, 1).get()))
        // ab has no retention, so its publish is not kept and the read is empty.
        assertEquals(0, m.readBatch("ab", 5, Long.MAX_VALUE).get().storedTopicMessages.size)
        assertEquals(listOf("tt"), m.readBatch("tt", 5, Long.MAX_VALUE).get().storedTopicMessages.map { it.datapoint.topic })

        // Clean-up removes entry 1 from t, so the total becomes 2 and the earliest timestamp
        // becomes 2000, the creation time of entry 2.
        m.cleanUpAllTopics().get()
        val kept = m.readBatchRange("t", 5, Long.MAX_VALUE, 1).get()
        assertEquals(listOf(2L, 3L), indices(kept))
        assertEquals(2, kept.totalAvailableDataPoints)
        assertEquals(2000L, kept.earliestTimestamp)

        // Only FILE storage survives a reopen: entries 2 and 3 are still there and the next
        // publish gets index 4.
        if (mode == StorageMode.FILE) {
            store.close()
            store = open(mode)
            store.manager.applyRetention("t", RetentionConfig(5, null, null)).get()
            store.manager.sendPublish(TopicName("t"), dp("t", "v4", 4000L)).get()
            assertEquals(listOf(2L, 3L, 4L), indices(store.manager.readBatchRange("t", 5, Long.MAX_VALUE, 1).get()))
        }
        store.close()
    }

    @Test
    fun `a consumer waits for its entry, fetches, commits, and clean-up deletes below the commit`() {
        val store = open(StorageMode.IN_MEMORY)
        val m = store.manager
        val t = TopicName("c")
        val c = ConsumerId("worker")
        m.putEntry(t, c, 1).get()
        // Asks for entry 1 before it exists; the future completes once the publish below writes
        // it.
        val waiting = m.getEntry(c, t, 1)
        m.sendPublish(t, dp("c", "a", 1L)).get()
        assertEquals(1L, waiting.get(5, TimeUnit.SECONDS).index)
        m.sendPublish(t, dp("c", "b", 2L)).get()

        // A zero wait returns at once with both entries.
        assertEquals(listOf(1L, 2L), m.fetchEntries(t, c, 10, Long.MAX_VALUE, Duration.ZERO).get().map { it.index })
        // Committing index 2 lets clean-up delete entry 1, so the query from 1 to 2 finds only
        // entry 2.
        m.updateEntry(t, c, 2).get()
        m.cleanUpAllTopics().get()
        assertEquals(listOf(2L), indices(m.queryRange(t, 1, 2, Long.MAX_VALUE).get()))

        // a fetch that finds nothing waits, and a publish during the wait fills it
        val pending = m.fetchEntries(t, c, 1, Long.MAX_VALUE, Duration.ofSeconds(10))
        m.sendPublish(t, dp("c", "d", 3L)).get()
        assertEquals(listOf(3L), pending.get(5, TimeUnit.SECONDS).map { it.index })

        // the commit never moves back, a rewind serves again what was read, a wait ends with what it
        // has, removing the consumer cancels its wait, bad arguments throw
        m.updateEntry(t, c, 1).get()
        m.removeEntry(t, c).get()
        assertEquals(StoredTopicManager.ConsumerState(1, 2), m.getConsumerState(t, c))
        // The 20 ms wait ends with the two entries it has, even though up to 5 were asked for.
        assertEquals(listOf(2L, 3L), m.fetchEntries(t, c, 5, Long.MAX_VALUE, Duration.ofMillis(20)).get(5, TimeUnit.SECONDS).map { it.index })
        val cancelled = m.fetchEntries(t, c, 1, Long.MAX_VALUE, Duration.ofSeconds(10))
        // Removing the marker cancels the fetch that was still waiting for an entry.
        m.removeMarker(t, c).get()
        assertTrue(cancelled.isCancelled)
        // A count of zero throws from the call itself, not through the returned future.
        assertThrows(IllegalArgumentException::class.java) { m.fetchEntries(t, c, 0, 1, Duration.ZERO) }
        store.close()
    }

    @Test
    fun `a second store on a locked folder fails to start, and opens once the first is shut down`() {
        val first = open(StorageMode.FILE)
        // The first store holds the folder's lock, so a second start on the same folder fails.
        assertThrows(StoreStartException::class.java) { open(StorageMode.FILE) }
        first.close()
        // Once the first store is shut down the lock is released, and a fresh store opens and
        // closes.
        open(StorageMode.FILE).close()
    }

    @Test
    fun `an unparsable setting fails naming its key, a valid one overrides the default`() {
        val key = "pulse.persistence.stored-topic.cleanup.interval.millis"
        val e = assertThrows(IllegalArgumentException::class.java) {
            PulseConfig.create(emptyMap(), StorageMode.FILE, mapOf(key to "soon"))
        }
        assertTrue(e.message!!.contains(key))
        // A parsable value replaces the default, and getLong returns the parsed number.
        assertEquals(5L, PulseConfig.create(emptyMap(), StorageMode.FILE, mapOf(key to "5")).getLong(key))
    }
}
