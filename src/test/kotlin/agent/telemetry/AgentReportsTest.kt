/*
 * Exercises two periodic senders: MetricsReporter, which reads requested metrics from a registry
 * and hands reports to a callback, and a StreamSupervisor running EventSender against a local
 * CentralServer over gRPC. The first test starts the reporter, disables it through applyConfig and
 * enables it again, watching a queue of reports. The second sets the events cadence through a
 * system property before anything starts, changes the counts the collector returns, and reads the
 * lines the server prints. Both tests release their threads, channels and the property in finally
 * blocks, so a failed assertion does not leak them into other tests.
 */
package agent.telemetry

import agent.connection.EventSender
import agent.events.EventDescriptor
import agent.connection.JwtAuthInterceptor
import agent.metrics.PulseMetrics
import app.agent.discovery.AgentEventsRequest
import app.graph.AgentEventsServiceGrpc
import app.ids.UuidUtils
import app.ids.UuidValueTwo
import app.metrics.MetricsConfig
import app.metrics.MetricsReport
import com.codahale.metrics.MetricRegistry
import discovery.sources.AgentEventsCollector
import heu.config3.RegistryMetricsFetcher
import heu.reconnect.StreamSupervisor
import io.grpc.ClientInterceptors
import io.grpc.ManagedChannelBuilder
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import standin.CentralServer
import java.io.File
import java.time.Instant
import java.util.UUID
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

class AgentReportsTest {

    @Test
    fun `metrics reports carry the requested counters, stop when disabled and resume when enabled again`() {
        // Only the counter named in the config is expected in a report, with its value 3; other is
        // registered to show that unrequested counters are left out.
        val registry = MetricRegistry().apply { counter("requested").inc(3); counter("other").inc() }
        val reports = LinkedBlockingQueue<MetricsReport>()
        // The send callback queues each report and completes at once.
        val reporter = MetricsReporter({ reports.add(it); CompletableFuture.completedFuture(null) },
            RegistryMetricsFetcher(registry), UuidUtils(UUID.randomUUID()), UuidValueTwo(UUID.randomUUID()))
        val config = MetricsConfig(true, Instant.now(), 1, setOf("requested"))
        try {
            reporter.start(config)
            assertEquals(listOf(MetricsReport.CounterMetric("requested", 3)), reports.poll(5, TimeUnit.SECONDS)!!.counters)

            reporter.applyConfig(config.copy(enabled = false))
            Thread.sleep(200) // a report already on its way may still arrive
            reports.clear()
            // After the clear, no report may arrive within 1.5 seconds while reporting is
            // disabled.
            assertNull(reports.poll(1500, TimeUnit.MILLISECONDS))

            reporter.applyConfig(config)
            // Applying the enabled config again restarts the reports.
            assertNotNull(reports.poll(5, TimeUnit.SECONDS))
        } finally {
            reporter.shutdown()
        }
    }

    @Test
    fun `event counts are sent to the server once per change`() {
        // Set before anything starts, with a 50 ms cadence, so that many sends fit into the
        // half-second sleeps.
        System.setProperty("HIVEMQ_PULSE_AGENT_EVENTS_NOTIFICATION_CADENCE_MS", "50")
        val seen = CopyOnWriteArrayList<String>()
        val server = CentralServer(File("stubs/standin/example-model.json"), out = { seen.add(it) })
        val port = server.start(0)
        val channel = ManagedChannelBuilder.forAddress("127.0.0.1", port).usePlaintext().build()
        // Calls go through a JwtAuthInterceptor built from the server's own connection string for
        // that port.
        val stub = AgentEventsServiceGrpc.newBlockingStub(ClientInterceptors.intercept(channel, JwtAuthInterceptor(server.connectionString(port))))
        // The collector reads its counts from this reference, so the test can change them while
        // the supervisor runs.
        val counts = AtomicReference(mapOf("quatenor-discovery" to 2L, "default-deviations" to 1L))
        val collector = object : AgentEventsCollector {
            override fun collect(request: AgentEventsRequest) = CompletableFuture.completedFuture<List<EventDescriptor>?>(null)
            override fun delete(request: AgentEventsRequest) = CompletableFuture.completedFuture<Boolean?>(null)
            override fun getSampleCounts() = CompletableFuture.completedFuture(counts.get())
        }
        val executor = Executors.newSingleThreadScheduledExecutor()
        val supervisor = StreamSupervisor(EventSender(stub, PulseMetrics(MetricRegistry())), collector, executor)
        try {
            supervisor.start()
            Thread.sleep(500)
            counts.set(mapOf("quatenor-discovery" to 3L))
            Thread.sleep(500)

            // Many cadence ticks pass, yet each set of counts is expected only once: unchanged
            // counts are not sent again, and the second line carries only the key left in the new
            // map.
            assertEquals(listOf("event counts quatenor-discovery=2 default-deviations=1", "event counts quatenor-discovery=3"),
                seen.filter { it.startsWith("event counts") })
        } finally {
            supervisor.stop()
            executor.shutdownNow()
            channel.shutdownNow()
            server.stop()
            System.clearProperty("HIVEMQ_PULSE_AGENT_EVENTS_NOTIFICATION_CADENCE_MS")
        }
    }
}
