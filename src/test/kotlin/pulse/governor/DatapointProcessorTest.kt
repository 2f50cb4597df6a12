/*
 * Runs three publishes through a datapoint processor and checks where each one goes. Topics the
 * model governs go to the first handler of the governed dispatcher that accepts them, and each
 * adds to the governed counter. Other topics reach discovery and the ungoverned counter. A
 * governed publish that no handler accepts fails the returned future.
 */
package pulse.governor

import agent.index.GovernanceStatus
import agent.index.GovernedDispatcher
import agent.index.GovernedMessageHandler
import agent.index.InformationModelManager
import agent.index.Plant
import agent.index.Plant.Companion.dp
import agent.index.Plant.Companion.node
import app.datapoint.Datapoint
import com.codahale.metrics.MetricRegistry
import discovery.DiscoveryConfig
import discovery.metrics.SamplingMetrics
import discovery.sampling.SampleRegistry
import governance.DiscoveryService
import governance.LocalDiscoverySource
import governance.TopicCache
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ExecutionException
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class DatapointProcessorTest {

    /**
     * Accepts topics starting with its prefix and records each one it handles, so an empty prefix
     * accepts all topics.
     */
    private class Recording(val prefix: String) : GovernedMessageHandler {
        val seen = mutableListOf<String>()
        override fun accepts(datapoint: Datapoint) = datapoint.topic.startsWith(prefix)
        override fun handle(governed: GovernanceStatus.Governed): CompletableFuture<Void> {
            seen += governed.datapoint.topic
            return CompletableFuture.completedFuture(null)
        }
    }

    @Test
    fun `governed publishes reach the first accepting handler, ungoverned ones reach discovery`() {
        val p = Plant()
        // Edge node g/e in the model makes the topic spBv1.0/g/NDATA/e governed.
        val edge = node("hivemq.node.quatenor-edge-node", props = """{"groupId":"g","edgeNodeId":"e"}""")
        p.nodes += edge
        val index = InformationModelManager()
        index.updateModel(p.model()).get()
        val metrics = MetricRegistry()
        val registry = SampleRegistry().addSource(TopicCache(DiscoveryConfig.RetentionConfig.builder().build(), SamplingMetrics(metrics)) { true })
        val discovery = DiscoveryService(SamplingMetrics(metrics), index, LocalDiscoverySource(registry), registry)
        val quatenor = Recording("spBv1.0/")
        // Listed after the edge-node handler, so it only gets the governed publishes that the
        // edge-node handler refuses.
        val deviations = Recording("")
        val pool = ExecutorPool()
        val processor = DatapointProcessor(metrics, index, discovery, GovernedDispatcher(listOf(quatenor, deviations)), pool)

        // plant/a belongs to the plant model, while plant/x does not.
        for (topic in listOf("spBv1.0/g/NDATA/e", "plant/a", "plant/x")) processor.process(dp(topic), "client").get()

        assertEquals(listOf("spBv1.0/g/NDATA/e"), quatenor.seen)
        assertEquals(listOf("plant/a"), deviations.seen)
        assertTrue(discovery.hasTopic("plant/x"))
        // The governed topic plant/a is not recorded by discovery.
        assertFalse(discovery.hasTopic("plant/a"))
        assertEquals(2, metrics.counter("com.hivemq.pulse.agent.governor.traffic.governed.counter").count)
        assertEquals(1, metrics.counter("com.hivemq.pulse.agent.governor.traffic.ungoverned.counter").count)

        // Without the catch-all handler, plant/a is governed yet accepted by no handler, so
        // processing fails with IllegalStateException.
        val unhandled = DatapointProcessor(metrics, index, discovery, GovernedDispatcher(listOf(quatenor)), pool)
        val failure = assertThrows(ExecutionException::class.java) { unhandled.process(dp("plant/a"), null).get() }
        assertTrue(failure.cause is IllegalStateException)
        pool.shutdownAll()
    }
}
