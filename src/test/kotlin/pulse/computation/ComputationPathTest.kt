/*
 * Drives computations through the real store, index and distributor, with in-memory storage per
 * test. Each test builds a plant model, installs it through start and publishes inputs into the
 * store. It then watches either the results the dispatcher records or the entry counts of input
 * topics. An unchanged count after a publish is taken to show that nothing reads that topic
 * anymore. Two further tests call the static selector helpers of ComputationManager directly on
 * JSON payloads.
 */
package pulse.computation

import agent.index.InformationModelManager
import agent.index.Plant
import agent.index.Plant.Companion.SUM
import agent.index.Plant.Companion.dp
import agent.index.Plant.Companion.expression
import app.computation.ComputationInput
import app.computation2.ComputationDistributor
import app.computation2.Dispatcher
import app.config.ComputationProcessorConfig
import app.config.PulseConfig
import app.config.StorageMode
import app.datapoint.Datapoint
import app.ids.UuidUtils
import app.persistence.rocksdb.PersistenceContext
import app.persistence.rocksdb.StoreListener
import app.pulse.persistence.PulseStorageFactory
import app.pulse.store.TopicName
import com.codahale.metrics.MetricRegistry
import heu.model.Selector
import heu.model.Selector.SelectorLevel.ArrayLevel
import heu.model.Selector.SelectorLevel.ObjectLevel
import java.io.File
import java.util.LinkedList
import java.util.UUID
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ExecutionException
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.time.Instant
import org.json.JSONObject
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import pulse.storedtopic.RetentionConfig

class ComputationPathTest {

    @TempDir
    lateinit var dir: File

    private val listener = StoreListener()
    private lateinit var factory: PulseStorageFactory
    /**
     * Shared by the managers built in a test and shut down in close after each test.
     */
    private val executors = PulseComputation(ComputationProcessorConfig(2, 1))
    /**
     * Every datapoint the dispatcher is given lands here, so tests can poll for results with a
     * timeout.
     */
    private val published = LinkedBlockingQueue<Datapoint>()
    private val dispatcher = object : Dispatcher {
        override fun dispatch(dp: Datapoint): CompletableFuture<Void> {
            published += dp
            return CompletableFuture.completedFuture(null)
        }
    }

    @BeforeEach
    fun open() {
        // A fresh factory per test keeps entries from carrying over between tests, and the store
        // is used only after startup is awaited.
        factory = PulseStorageFactory(PulseConfig.create(emptyMap(), StorageMode.IN_MEMORY, emptyMap()), listener, PersistenceContext(dir))
        listener.awaitStartup()
    }

    @AfterEach
    fun close() {
        executors.shutdown()
        factory.executor.shutdown()
        listener.shutdown()
    }

    /** Joins index, computation manager and engine as the agent does, and installs the model. */
    private fun start(p: Plant): Pair<InformationModelManager, ComputationManager> {
        val index = InformationModelManager()
        val manager = ComputationManager(MetricRegistry(), executors, ExpressionEvaluator(), index, ComputationDistributor(factory.pulseStore, dispatcher))
        // The model goes in only after the manager is built, and the returned pair lets tests
        // change the model or stop all computations later.
        index.updateModel(p.model()).get(10, TimeUnit.SECONDS)
        return index to manager
    }

    /**
     * Number of entries the store holds for the topic.
     */
    private fun stored(topic: String) = factory.pulseStore.countEntries(TopicName(topic)).get()

    /**
     * Publishes straight into the store and waits until the store accepts the publish.
     */
    private fun publish(topic: String, payload: String) = factory.pulseStore.sendPublish(TopicName(topic), dp(topic, payload)).get()

    @Test
    fun `publishes on the inputs give one result on the output topic by expression`() {
        val p = Plant()
        p.computation(expression("a + b"))
        start(p)
        // With a = 1.5 and b = 2, the expression a + b gives 3.5 on plant/out.
        publish("plant/a", "1.5")
        publish("plant/b", "2")

        val result = published.poll(5, TimeUnit.SECONDS)!!
        assertEquals("plant/out", result.topic)
        assertEquals("3.5", String(result.payload))
        // No second result arrives, so the two publishes produced exactly one.
        assertNull(published.poll(200, TimeUnit.MILLISECONDS))
    }

    @Test
    fun `a computation gone from the model stops reading its inputs`() {
        val p = Plant()
        p.computation(SUM)
        val (index, _) = start(p)
        publish("plant/a", "1")
        // Entry count taken while the sum still reads the topic.
        val before = stored("plant/a")

        // Removes every computation node, and the next line installs the result as version 2.
        p.nodes.removeIf { it.type == "hivemq.node.computation" }
        index.updateModel(p.model(2)).get(10, TimeUnit.SECONDS)
        publish("plant/a", "2")

        // The publish after the removal adds no entry, so the input is no longer read.
        assertEquals(before, stored("plant/a"))
    }

    @Test
    fun `stopping all computations ends their reads`() {
        val p = Plant()
        p.computation(SUM)
        val (_, manager) = start(p)
        // Count taken before stopping; neither publish afterwards may change it or produce a
        // result.
        val before = stored("plant/b")

        manager.stopAll().get(10, TimeUnit.SECONDS)
        publish("plant/a", "1")
        publish("plant/b", "2")

        assertEquals(before, stored("plant/b"))
        assertNull(published.poll(200, TimeUnit.MILLISECONDS))
    }

    @Test
    fun `registering an id again replaces its reads, unregistering ends them`() {
        // Uses the distributor directly, without a model or a manager.
        val engine = ComputationDistributor(factory.pulseStore, dispatcher)
        val seen = LinkedBlockingQueue<String>()
        // Each callback tags what it sees with its name, so the test can tell which registration
        // got the datapoint.
        fun callback(name: String) = object : ComputationEngine.ComputationCallback {
            override fun onStart() {}
            override fun onStop() {}
            override fun initialize(map: Map<String, List<Datapoint>>) = CompletableFuture.completedFuture<Void?>(null)
            override fun dispatch(datapoint: Datapoint): CompletableFuture<ComputationEngine.ComputationCallback.CallbackResult> {
                seen += name + ":" + String(datapoint.payload)
                return CompletableFuture.completedFuture(ComputationEngine.ComputationCallback.CallbackResult.EmptyResult("seen"))
            }
        }
        val inputs = listOf(ComputationEngine.ComputationInput("t", 1))
        engine.register("c", inputs, "out", callback("old")).get()
        // The second register with id c replaces the first, so only the new callback hears
        // publishes on t.
        engine.register("c", inputs, "out", callback("new")).get()
        publish("t", "1")
        assertEquals("new:1", seen.poll(5, TimeUnit.SECONDS))

        // After unregister, nothing reaches any callback within 200 ms.
        engine.unregister("c").get()
        publish("t", "2")
        assertNull(seen.poll(200, TimeUnit.MILLISECONDS))
        // A blank id fails the returned future, and the cause is IllegalArgumentException.
        val blank = assertThrows(ExecutionException::class.java) { engine.register(" ", inputs, "out", callback("blank")).get() }
        assertTrue(blank.cause is IllegalArgumentException)
    }

    @Test
    fun `a computation added later starts its window with the stored values`() {
        val p = Plant()
        val (index, _) = start(p)
        // Stored as the stored topic synchronizer has it for a tag with history settings.
        factory.pulseStore.applyRetention("plant/a", RetentionConfig(maxAmount = 10, maxBytes = null, maxAgeSeconds = null)).get()
        // Three values are stored on plant/a before any computation reads it.
        listOf("1", "2", "3").forEach { publish("plant/a", it) }
        val sum = Plant.node("hivemq.node.computation",
            props = """{"processingType":"processing.type.computation","computationType":"hivemq.computation.aggregation.sum"}""")
        p.nodes += sum
        // The sum reads plant/a with a window of three and writes to plant/out.
        p.relations += listOf(Plant.rel("hivemq.relation.input", p.a, sum, """{"window":{"size":3}}"""), Plant.rel("hivemq.relation.output", sum, p.out))
        index.updateModel(p.model(2)).get(10, TimeUnit.SECONDS)
        publish("plant/a", "4")

        // The window is filled from the stored 1, 2 and 3, and publishing 4 pushes out 1, giving 2
        // + 3 + 4 = 9.
        assertEquals("9", String(published.poll(5, TimeUnit.SECONDS)!!.payload))
    }

    /**
     * Builds an input on topic t with random ids, the given data type and format, and a selector
     * path into a JSON object payload.
     */
    private fun input(type: String, format: String, vararg levels: Selector.SelectorLevel) = ComputationInput(
        UuidUtils(UUID.randomUUID()), UuidUtils(UUID.randomUUID()), "t", false, Selector(levels.toList()),
        type, "hivemq.serializations.generic.json.object", format, 0, LinkedList(), 1,
    )

    @Test
    fun `values are picked by selector and datetimes read in each format`() {
        val payload = dp("t", """{"m":[{"v":2.5},{"at":1700000000}],"iso":"2024-01-02T03:04:05Z","ms":1700000000123}""")
        val decimal = "hivemq.datatypes.generic.decimal"
        val datetime = "hivemq.datatypes.generic.datetime"
        // Reads the value that the input's selector points at, typed by the input's data type and
        // format.
        val pick = { i: ComputationInput -> ComputationManager.extractValue(i.selector, i, payload) }

        // Key m, then element 0, then key v gives 2.5 as a BigDecimal.
        assertEquals(2.5.toBigDecimal(), pick(input(decimal, "", ObjectLevel("m"), ArrayLevel(0), ObjectLevel("v"))))
        // With the unix seconds format, the number is read as seconds.
        assertEquals(Instant.fromEpochSeconds(1700000000), pick(input(datetime, "hivemq.serializations.generic.unixtimestampins", ObjectLevel("m"), ArrayLevel(1), ObjectLevel("at"))))
        assertEquals(Instant.parse("2024-01-02T03:04:05Z"), pick(input(datetime, "hivemq.serializations.generic.iso8601", ObjectLevel("iso"))))
        // With no format, a number is read as epoch milliseconds.
        assertEquals(Instant.fromEpochMilliseconds(1700000000123), pick(input(datetime, "", ObjectLevel("ms"))))
        // A missing key and an index past m's two elements fail with different exceptions.
        assertThrows(IllegalStateException::class.java) { pick(input(decimal, "", ObjectLevel("missing"))) }
        assertThrows(IndexOutOfBoundsException::class.java) { pick(input(decimal, "", ObjectLevel("m"), ArrayLevel(5), ObjectLevel("v"))) }
    }

    @Test
    fun `a result is set into a JSON template by selector`() {
        val target = JSONObject("""{"keep":1}""")
        // Objects missing along the selector path are created, and keys already in the target
        // stay.
        ComputationManager.setValue(Selector(listOf(ObjectLevel("r"), ObjectLevel("v"))), target, 3)
        assertTrue(JSONObject("""{"keep":1,"r":{"v":3}}""").similar(target))
    }
}
