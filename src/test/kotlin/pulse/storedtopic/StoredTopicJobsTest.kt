/*
 * Covers two stored topic paths. The synchronizer listens to the index and turns a node's history
 * settings into retention calls on the store. A failed call fails the model update, and a later
 * model that has the setting again repeats the call. A node that loses its setting has its topic
 * removed. The history query service pages a node's stored values with a cursor, and fails with a
 * silent query exception for a node it does not know.
 */
package pulse.storedtopic

import agent.index.InformationModelManager
import agent.index.Plant
import agent.index.Plant.Companion.DECIMAL
import agent.index.Plant.Companion.dp
import app.config.PulseConfig
import app.config.StorageMode
import app.history.GetHistoryRequest
import app.ids.UuidUtils
import app.persistence.rocksdb.PersistenceContext
import app.persistence.rocksdb.StoreListener
import app.pulse.persistence.PulseStorageFactory
import app.pulse.store.TopicName
import heu.history.HistoryQueryService
import java.io.File
import java.util.Base64
import java.util.UUID
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ExecutionException
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

class StoredTopicJobsTest {

    @TempDir
    lateinit var dir: File

    /**
     * Node properties with a history maxAmount, plus the decimal data settings.
     */
    private fun history(amount: Int) = """{"history":{"maxAmount":$amount},$DECIMAL}"""

    /** Records the store calls; the first retention call fails. */
    private class Recording : StoredTopicStore by NoOpStoredTopicStore {
        val calls = mutableListOf<String>()
        override fun applyRetention(topic: String, retention: RetentionConfig): CompletableFuture<Void> {
            calls += "$topic ${retention.maxAmount}"
            // Fails only the first call, so every later call succeeds.
            return if (calls.size == 1) CompletableFuture.failedFuture(IllegalStateException("full")) else CompletableFuture.completedFuture(null)
        }
        override fun removeTopic(topic: String): CompletableFuture<Void> {
            calls += "remove $topic"
            return CompletableFuture.completedFuture(null)
        }
    }

    @Test
    fun `node history settings become topic retentions, a failed one is retried, a removed one drops the topic`() {
        val p = Plant()
        val plain = p.model()
        // The same model, with node a given a history maxAmount of 5.
        val kept = plain.copy(nodes = plain.nodes.map { if (it == p.a) it.copy(properties = history(5)) else it })
        val index = InformationModelManager()
        val store = Recording()
        val executor = StoredTopicExecutor()
        index.addListener(StoredTopicSynchronizer(index, store, executor))

        // Version 1 asks for retention on plant/a, and the failing first call fails the update.
        assertThrows(ExecutionException::class.java) { index.updateModel(kept.copy(version = 1)).get() }
        // Version 2 drops the setting and records no call.
        index.updateModel(plain.copy(version = 2)).get()
        // Version 3 sets it again and the call now succeeds, then version 4 drops it and removes
        // the topic.
        index.updateModel(kept.copy(version = 3)).get()
        index.updateModel(plain.copy(version = 4)).get()

        assertEquals(listOf("plant/a 5", "plant/a 5", "remove plant/a"), store.calls)
        executor.shutdownExecutor()
    }

    @Test
    fun `history gives the latest values and a cursor to read on from, an unknown node fails quietly`() {
        val listener = StoreListener()
        val factory = PulseStorageFactory(PulseConfig.create(emptyMap(), StorageMode.IN_MEMORY, emptyMap()), listener, PersistenceContext(dir))
        listener.awaitStartup()
        val store = factory.pulseStore
        val p = Plant()
        val index = InformationModelManager()
        index.updateModel(p.model()).get()
        // Keeps up to 10 entries, so all the values published below stay.
        store.applyRetention("plant/a", RetentionConfig(10, null, null)).get()
        for (v in listOf("1", "2", "3")) store.sendPublish(TopicName("plant/a"), dp("plant/a", v)).get()
        val service = HistoryQueryService(index, store)
        // Reads a page of node a's history from the given cursor.
        fun page(cursor: String?) = service.queryHistory(GetHistoryRequest(1, cursor, p.a.id, 2, null)).get()

        val first = page(null)
        val second = page(first.cursor)
        store.sendPublish(TopicName("plant/a"), dp("plant/a", "4")).get()
        val third = page(second.cursor)

        // From 1, 2 and 3, the first page holds the newest two, and its cursor decodes to 3.
        assertEquals(listOf("2", "3"), first.tagHistories.map { it.value })
        assertEquals("3", String(Base64.getUrlDecoder().decode(first.cursor)))
        // With nothing new, the next page is empty and hands back the same cursor.
        assertEquals(emptyList<Any>(), second.tagHistories)
        assertEquals(first.cursor, second.cursor)
        // Only the value published after the cursor shows on the third page.
        assertEquals(listOf("4"), third.tagHistories.map { it.value })
        val unknown = GetHistoryRequest(2, null, UuidUtils(UUID.randomUUID()), 2, null)
        val failure = assertThrows(ExecutionException::class.java) { service.queryHistory(unknown).get() }
        // The exception class is compared by simple name only.
        assertEquals("SilentQueryException", failure.cause!!.javaClass.simpleName)
        factory.executor.shutdown()
        listener.shutdown()
    }
}
