/*
 * Exercises the discovery service end to end. Datapoints published through it are sampled into a
 * TopicCache, paged to a server over the ungoverned topics stream, and looked up by topic. They
 * are dropped once the information model governs their topic. The fields are built in order, from
 * config and metrics to the cache, the sample registry and then the service from DiscoveryContext.
 * After each test the service is pruned and the executor stopped.
 */
package governance

import agent.index.InformationModelManager
import agent.metrics.PulseMetrics
import app.ai.ServerSide
import app.ai.UngovernedDataPointHandler
import app.ai.UngovernedTopicsHandler
import app.datapoint.Datapoint
import app.graph.GetUngovernedDataPointRequestProto
import app.graph.GetUngovernedTopicsRequestProto
import app.graph.UngovernedDataPointServiceGrpc
import app.graph.UngovernedTopicsGrpc
import app.ids.UuidUtils
import app.topics.GetSampledDataBatchRequest
import com.codahale.metrics.MetricRegistry
import discovery.DiscoveryConfig
import discovery.metrics.SamplingMetrics
import discovery.sampling.SampleRegistry
import heu.model.InformationModel
import heu.model.Node
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.util.UUID
import java.util.concurrent.Executors

class DiscoveryTest {
    private val registry = MetricRegistry()
    private val model = InformationModelManager()
    private val config = DiscoveryConfig.builder().build()
    private val metrics = SamplingMetrics(registry)
    /**
     * The filter is derived from the model, which is what lets a governing tag remove a topic in
     * the last test.
     */
    private val cache = TopicCache(config.retentionConfig, metrics, 0L, TopicCache.defaultFilter(model))
    private val samples = SampleRegistry().addSource(cache)
    private val service = DiscoveryContext(config, metrics, model, samples).service
    private val executor = Executors.newSingleThreadScheduledExecutor()

    @AfterEach
    fun stop() {
        service.prune()
        executor.shutdownNow()
    }

    private fun publish(topic: String, payload: String) =
        service.addDatapoint(Datapoint.builder().withTopic(topic).withPayload(payload.toByteArray()).build())

    @Test
    fun `ungoverned datapoints are sampled and paged to the server`() {
        publish("a/b", "42")
        publish("a/a", "x")
        ServerSide(UngovernedTopicsGrpc.getOpenBidirectionalGetUngovernedTopicsStreamMethod()).use { server ->
            val handler = UngovernedTopicsHandler(UngovernedTopicsGrpc.newAsyncStub(server.channel), service, PulseMetrics(registry), executor)
            handler.reconnect()
            // "a/b" was published before "a/a", yet offset 1 returns "a/b", so pages do not follow
            // publish order. totalCount still counts both topics.
            val answer = server.ask(GetUngovernedTopicsRequestProto.newBuilder().setRequestId(7).setOffset(1).setLimit(10).build())
            // The reply echoes request id 7 so it can be paired with its request.
            assertEquals(7, answer.requestId)
            assertEquals(2, answer.response.totalCount)
            val topic = answer.response.ungovernedTopicsList.single()
            assertEquals("a/b", topic.topic)
            assertEquals("hivemq.datatypes.generic.integer", topic.suggestedDataTypeId)
            assertEquals("hivemq.serializations.generic.utf8", topic.suggestedSerializationFormatId)
            handler.shutdown()
        }
    }

    @Test
    fun `a topic's detail and sampled data, and the default answer for an unknown topic`() {
        publish("a/b", "42")
        publish("a/b", "43")
        val detail = service.fetchTopic("a/b").get()!!
        // Two datapoints on one topic give a count of 2. The !! on the future's value fails if the
        // topic is unknown.
        assertEquals(2, detail.count)
        assertTrue(detail.dataTypeSuggestions.all { it.data.isNotEmpty() })
        val sampled = service.query(GetSampledDataBatchRequest(3, setOf("a/b", "x"))).get()
        // Only "a/b" of the two requested topics is known, so "x" is left out, and its first
        // payload "42" is returned.
        assertEquals("a/b" to "42", sampled.sampledData.single().let { it.topic to it.data })

        ServerSide(UngovernedDataPointServiceGrpc.getOpenBidirectionalGetUngovernedDataPointStreamMethod()).use { server ->
            val handler = UngovernedDataPointHandler(UngovernedDataPointServiceGrpc.newStub(server.channel), service, PulseMetrics(registry), executor)
            handler.reconnect()
            // An unknown topic still gets an answer, echoing request id 4.
            val answer = server.ask(GetUngovernedDataPointRequestProto.newBuilder().setRequestId(4).setTopic("nope").build())
            assertEquals(4, answer.requestId)
            // The answer for an unknown topic is the response's default instance, not an error.
            assertEquals(answer.response, answer.response.defaultInstanceForType)
            handler.shutdown()
        }
    }

    @Test
    fun `a model that governs a topic drops it from the cache`() {
        publish("a/b", "42")
        publish("c", "1")
        // The tag's topicLevel "a/b" is what makes that topic governed.
        val tag = Node(UuidUtils(UUID.randomUUID()), "b", null, "hivemq.node.tag", null, topicLevel = "a/b")
        model.updateModel(InformationModel(UUID.randomUUID(), "m", null, 1, listOf(tag), emptyList(), emptyList())).get()
        val deadline = System.currentTimeMillis() + 5000
        // The topic may leave the cache only after updateModel completes, so the test polls every
        // 10 ms for up to 5 seconds.
        while (service.hasTopic("a/b") && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertFalse(service.hasTopic("a/b"))
        // The ungoverned topic "c" is kept.
        assertTrue(service.hasTopic("c"))
        publish("a/b", "42")
        // A new datapoint on the governed topic is not cached again, so filtering also applies as
        // datapoints arrive.
        assertFalse(service.hasTopic("a/b"))
    }
}
