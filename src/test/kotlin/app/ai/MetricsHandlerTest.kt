/*
 * Drives MetricsHandler against a ServerSide fake of the bidirectional metrics stream. Every
 * MetricsConfig the handler receives is dropped into the configs queue, so the test thread can
 * wait for it with a timeout. A send before reconnect or after shutdown fails through its returned
 * future. Reconnecting opens a new call and cancels the previous one, and stop tears down handler,
 * server and executor after each test.
 */
package app.ai

import agent.metrics.PulseMetrics
import app.graph.MetricsConfigProto
import app.graph.MetricsServiceGrpc
import app.ids.UuidUtils
import app.ids.UuidValueTwo
import app.metrics.MetricsConfig
import app.metrics.MetricsConfigMapper
import app.metrics.MetricsReport
import com.codahale.metrics.MetricRegistry
import io.grpc.Status
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test
import java.time.Instant
import java.util.UUID
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

class MetricsHandlerTest {
    private val executor = Executors.newSingleThreadScheduledExecutor()
    private val configs = LinkedBlockingQueue<MetricsConfig>()
    private val server = ServerSide(MetricsServiceGrpc.getOpenBidirectionalMetricsStreamMethod())
    /**
     * The trailing lambda is the config listener; a blocking queue lets the test thread wait for
     * configs that arrive on another thread.
     */
    private val handler = MetricsHandler(MetricsServiceGrpc.newStub(server.channel), PulseMetrics(MetricRegistry()), executor) { configs.add(it) }
    private val report = MetricsReport(UuidUtils(UUID.randomUUID()), UuidValueTwo(UUID.randomUUID()), Instant.EPOCH,
        listOf(MetricsReport.CounterMetric("c", 2)), emptyList())

    @AfterEach
    fun stop() {
        handler.shutdown()
        server.close()
        executor.shutdownNow()
    }

    /**
     * Runs a blocking send that is expected to fail and returns the message of the cause wrapped
     * in ExecutionException, which is how a failed future surfaces through get().
     */
    private fun failure(send: () -> Unit) = assertThrows(ExecutionException::class.java) { send() }.cause!!.message

    @Test
    fun `the server's metrics config reaches the agent and reports go back`() {
        // Before reconnect there is no open call, so the send future completes exceptionally
        // instead of queuing the report.
        assertEquals("Metrics stream not connected", failure { handler.send(report).get() })
        handler.reconnect()
        val config = MetricsConfig(true, Instant.ofEpochSecond(60), 30, setOf("c"))
        server.push(MetricsConfigMapper.toProto(config))
        assertEquals(config, configs.poll(5, TimeUnit.SECONDS))
        handler.send(report).get()
        // The report carries one counter with value 2, so the server must receive exactly [2].
        assertEquals(listOf(2L), server.next().response.countersList.map { it.value })
    }

    @Test
    fun `a reconnect cancels the superseded call and a shut-down stream sends nothing`() {
        handler.reconnect()
        // Waits until the server has seen the first call, so the second reconnect has a call to
        // supersede.
        server.calls.poll(5, TimeUnit.SECONDS)
        handler.reconnect()
        // The superseded call ends on the server side through onError, and its status code must be
        // CANCELLED.
        assertEquals(Status.Code.CANCELLED, Status.fromThrowable(server.ended.poll(5, TimeUnit.SECONDS)).code)
        handler.shutdown()
        assertEquals("Metrics stream not connected", failure { handler.send(report).get() })
        // buildErrorEvent is expected to join the exception's simple class name and its message
        // with a colon.
        assertEquals("IllegalStateException:boom", handler.buildErrorEvent(IllegalStateException("boom")).message)
    }
}
