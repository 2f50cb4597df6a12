/*
 * Tests how agent event sources are registered, counted, queried, filtered and emptied. The first
 * test caches one topic in a TopicCache and registers the discovery providers over it. It then
 * serves them through a SampleQueryHandler behind an AgentEventsStream that talks to a ServerSide
 * endpoint, and asks by event type id to check batches, failures and deletion. The second test
 * fills a DeviationDetailService and a DiscoveryCache from datapoints and reads the deviation and
 * birth events straight from a SourceRegistry.
 */
package discovery

import agent.events.AgentEventChunker
import agent.events.DefaultDeviationDetailEvent
import agent.events.DefaultDeviationEvent
import agent.events.Definition
import agent.events.QuatenorDiscoveryDetailEvent
import agent.index.InformationModelManager
import app.datapoint.Datapoint
import app.deviation.DeviationDetailService
import app.drarirex.DiscoveryCache
import app.drarirex.DiscoveryDetailTransporter
import app.drarirex.QuatenorDiscoverySource
import app.drarirex.QuatenorRetentionConfig
import app.ids.UuidUtils
import app.report.DeviationDetailProvider
import app.report.DeviationProvider
import heu.codec2.ChunkCodec
import heu.config.DeviationConfig
import heu.dataset.Metric2
import heu.dataset.QuatenorBv1_0Payload
import heu.model.Node
import java.math.BigInteger
import agent.events.DefaultDiscoveryEvent
import agent.events.EventResult
import agent.metrics.PulseMetrics
import app.agent.discovery.AgentEventsMapper
import app.agent.discovery.AgentEventsRequest
import app.ai.AgentEventsStream
import app.ai.ServerSide
import app.graph.AgentEventsServiceGrpc
import app.report.DiscoveryDetailProvider
import app.report.DiscoveryProvider
import com.codahale.metrics.MetricRegistry
import discovery.metrics.SamplingMetrics
import discovery.sources.SampleQueryHandler
import discovery.sources.SourceRegistry
import governance.TopicCache
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import java.util.UUID
import java.util.concurrent.Executors

class AgentEventsTest {

    @Test
    fun `the server collects and deletes agent events by type`() {
        val registry = MetricRegistry()
        // The trailing filter lambda accepts every topic, so nothing put here is ignored.
        val cache = TopicCache(DiscoveryConfig.builder().build().retentionConfig, SamplingMetrics(registry)) { true }
        // The last argument is the time the datapoint is seen at.
        cache.put("a/b", "42".toByteArray(), 1)
        val collector = SampleQueryHandler(SourceRegistry().register(DiscoveryProvider(cache)).register(DiscoveryDetailProvider(cache)))
        // The one cached topic gives a count of 1 under each of the two registered event type ids.
        assertEquals(mapOf("default-discovery" to 1L, "default-discovery-detail" to 1L), collector.getSampleCounts().get())
        val executor = Executors.newSingleThreadScheduledExecutor()
        // `use` closes the server when the block ends, even when an assertion in it fails.
        ServerSide(AgentEventsServiceGrpc.getOpenBidirectionalAgentEventsStreamMethod()).use { server ->
            val stream = AgentEventsStream(AgentEventsServiceGrpc.newStub(server.channel), collector, PulseMetrics(registry), executor)
            // Opens the client stream that the asks below are answered over.
            stream.reconnect()
            // Each ask packs a fresh random request id, the type id, the ids to act on and the
            // delete flag into one proto request. It sends the request through the server and
            // reassembles the single reply chunk into an EventResult.
            fun ask(type: String, delete: Boolean = false, ids: Set<String> = emptySet()) =
                AgentEventChunker.unchunkReply(listOf(server.ask(AgentEventsMapper.toProto(AgentEventsRequest(UUID.randomUUID(), type, ids, delete)))))

            // The payload "42" of the only cached topic is reported with an integer type and utf8
            // format.
            val found = ask("default-discovery") as EventResult.Batch
            assertEquals(listOf(DefaultDiscoveryEvent("a/b", "hivemq.datatypes.generic.integer", "hivemq.serializations.generic.utf8")), found.items)
            // An unregistered type id comes back as a Failure carrying a message, not as an
            // exception.
            assertEquals("Unknown event type id 'x'", (ask("x") as EventResult.Failure).message)
            // The detail source refuses deletes, so this request fails before the topic is deleted
            // below.
            assertEquals("Delete not supported for event type id 'default-discovery-detail'",
                (ask("default-discovery-detail", delete = true, ids = setOf("a/b")) as EventResult.Failure).message)
            // Deleting "a/b" through the discovery source answers with an empty batch.
            assertEquals(emptyList<Any>(), (ask("default-discovery", delete = true, ids = setOf("a/b")) as EventResult.Batch).items)
            stream.shutdown()
        }
        // The test does not assume the delete has already reached the cache, so it polls every 10
        // ms for up to 5 seconds.
        val deadline = System.currentTimeMillis() + 5000
        while (cache.size() > 0 && System.currentTimeMillis() < deadline) Thread.sleep(10)
        // Once the cache is empty, no type id appears at all, rather than appearing with a zero
        // count.
        assertEquals(emptyMap<String, Long>(), collector.getSampleCounts().get())
        cache.shutdown()
        executor.shutdownNow()
    }

    @Test
    fun `deviation and Quatenor birth events come from their stores`() {
        val registry = MetricRegistry()
        // The service is built with the default deviation config and an empty model manager.
        val deviations = DeviationDetailService(registry, DeviationConfig.newBuilder().build(), InformationModelManager())
        // The node's properties declare an integer data type with utf8 serialization.
        val node = Node(UuidUtils(UUID.randomUUID()), "n", null, "hivemq.node.tag",
            """{"dataTypeId":"hivemq.datatypes.generic.integer","dataSerializationFormatId":"hivemq.serializations.generic.utf8"}""")
        // The payload "x" does not fit the node's declared integer type, which yields the
        // UNEXPECTED_FORMAT deviation checked below.
        deviations.evaluate(Datapoint.builder().withTopic("t").withPayload("x".toByteArray()).build(), node, InformationModelManager.NodeTree(node, emptyList()))
        val births = DiscoveryCache(QuatenorRetentionConfig(1 shl 20, 16L shl 20, 10), registry)
        // A birth datapoint on topic "spBv1.0/g/NBIRTH/n" with one metric "temp" of datatype 4,
        // encoded by ChunkCodec, fills the birth cache.
        births.handle(Datapoint.builder().withTopic("spBv1.0/g/NBIRTH/n")
            .withPayload(ChunkCodec.toBytes(QuatenorBv1_0Payload(BigInteger.ONE, listOf(Metric2("temp", datatype = BigInteger.valueOf(4)))))).build())
        val sources = SourceRegistry().register(QuatenorDiscoverySource(births)).register(DiscoveryDetailTransporter(births))
            .register(DeviationProvider(deviations)).register(DeviationDetailProvider(deviations))
        // All four sources have entries, so each of their type ids appears in the active counts.
        assertEquals(setOf("quatenor-discovery", "quatenor-discovery-detail", "default-deviations", "default-deviations-detail"), sources.getActiveCounts().keys)

        // The !! fails if the type id is not registered, and single() fails unless exactly one
        // event was recorded.
        val deviation = sources.getSamples("default-deviations")!!.single() as DefaultDeviationEvent
        assertEquals(DefaultDeviationEvent.DeviationType.UNEXPECTED_FORMAT to node.id.toString(), deviation.deviationType to deviation.nodeId)
        // The detail is looked up by the deviation's own id and carries that same deviation plus
        // the last payload text that deviated.
        val detail = sources.getFilteredSamples("default-deviations-detail", setOf(deviation.id))!!.single() as DefaultDeviationDetailEvent
        assertEquals(deviation to "x", detail.deviation to detail.lastDeviatedData)
        val birth = sources.getSamples("quatenor-discovery-detail")!!.single() as QuatenorDiscoveryDetailEvent
        // The metric's datatype number 4 passes unchanged into a scalar definition.
        assertEquals(listOf(Definition.ScalarDef("temp", 4)), birth.metrics)

        // The extra "not-a-uuid" id does not keep the filter from matching the real deviation id.
        assertEquals(true, sources.matchesFilter("default-deviations", setOf(deviation.id, "not-a-uuid")))
        assertEquals(true, sources.matchesFilter("quatenor-discovery", setOf("spBv1.0/g/NBIRTH/n")))
        // After the two matches, no source reports active entries, including the two detail
        // sources that read the same stores.
        assertEquals(emptyMap<String, Long>(), sources.getActiveCounts())
        deviations.shutdown()
    }
}
