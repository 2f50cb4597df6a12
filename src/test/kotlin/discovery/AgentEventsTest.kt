package discovery

import agent.events.AgentEventChunker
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
        val cache = TopicCache(DiscoveryConfig.builder().build().retentionConfig, SamplingMetrics(registry)) { true }
        cache.put("a/b", "42".toByteArray(), 1)
        val collector = SampleQueryHandler(SourceRegistry().register(DiscoveryProvider(cache)).register(DiscoveryDetailProvider(cache)))
        assertEquals(mapOf("default-discovery" to 1L, "default-discovery-detail" to 1L), collector.getSampleCounts().get())
        val executor = Executors.newSingleThreadScheduledExecutor()
        ServerSide(AgentEventsServiceGrpc.getOpenBidirectionalAgentEventsStreamMethod()).use { server ->
            val stream = AgentEventsStream(AgentEventsServiceGrpc.newStub(server.channel), collector, PulseMetrics(registry), executor)
            stream.reconnect()
            fun ask(type: String, delete: Boolean = false, ids: Set<String> = emptySet()) =
                AgentEventChunker.unchunkReply(listOf(server.ask(AgentEventsMapper.toProto(AgentEventsRequest(UUID.randomUUID(), type, ids, delete)))))

            val found = ask("default-discovery") as EventResult.Batch
            assertEquals(listOf(DefaultDiscoveryEvent("a/b", "hivemq.datatypes.generic.integer", "hivemq.serializations.generic.utf8")), found.items)
            assertEquals("Unknown event type id 'x'", (ask("x") as EventResult.Failure).message)
            assertEquals("Delete not supported for event type id 'default-discovery-detail'",
                (ask("default-discovery-detail", delete = true, ids = setOf("a/b")) as EventResult.Failure).message)
            assertEquals(emptyList<Any>(), (ask("default-discovery", delete = true, ids = setOf("a/b")) as EventResult.Batch).items)
            stream.shutdown()
        }
        val deadline = System.currentTimeMillis() + 5000
        while (cache.size() > 0 && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertEquals(emptyMap<String, Long>(), collector.getSampleCounts().get())
        cache.shutdown()
        executor.shutdownNow()
    }
}
