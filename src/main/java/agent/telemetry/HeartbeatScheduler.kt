/*
 * Sends a heartbeat carrying the current topology graph version on one dedicated thread, and
 * reacts to each reply through two optional callbacks. start schedules sendHeartbeat with a fixed
 * delay between runs. Each send hands the request to the client, and the client's asynchronous
 * result is handled in handleResponse. The running flag is shared by all of these steps: once stop
 * or shutdown clears it, queued sends return early and late replies no longer fire callbacks.
 * shutdown ends the executor, so the scheduler cannot be started again afterwards.
 */
package agent.telemetry

import agent.heartbeat.HeartbeatRequest
import agent.heartbeat.HeartbeatResponse
import agent.index.TopologyView
import com.codahale.metrics.Counter
import com.codahale.metrics.MetricRegistry
import heu.error.ValidationException
import heu.sync.HeartbeatClient
import io.netty.util.concurrent.DefaultThreadFactory
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class HeartbeatScheduler(
    private val session: TopologyView,
    registry: MetricRegistry,
    private val stub: HeartbeatClient,
    private val onConnectionLost: Runnable? = null,
    private val onRehandshakeNeeded: Runnable? = null
) {

    /**
     * A single thread runs every scheduled send. The send does not wait for its reply, so
     * handleResponse runs whenever the client's future completes.
     */
    private val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor(

        DefaultThreadFactory("pulse-agent-heartbeat")

    )
    private val running = AtomicBoolean(false)
    private val sentCounter: Counter = registry.counter("com.hivemq.pulse.agent.heartbeat.sent.counter")
    private val successCounter: Counter = registry.counter("com.hivemq.pulse.agent.heartbeat.success.counter")
    private val failedCounter: Counter = registry.counter("com.hivemq.pulse.agent.heartbeat.failed.counter")
    private var scheduledTask: ScheduledFuture<*>? = null

    fun start(intervalSeconds: Int) {
        // compareAndSet turns a second start into a no-op while running, so a new interval has no
        // effect until stop is called.
        if (running.compareAndSet(false, true)) {
            HeartbeatLog.logger.debug("Scheduling Data Intelligence heartbeat every {} seconds", intervalSeconds)
            // The first send runs after one second. Each later one starts intervalSeconds after
            // the previous sendHeartbeat returns, not after its response arrives.
            // An interval of 0 or less (none given by the server) falls back to the default.
            scheduledTask = scheduler.scheduleWithFixedDelay(
                { sendHeartbeat() },
                1,
                if (intervalSeconds > 0) intervalSeconds.toLong() else DEFAULT_INTERVAL_SECONDS,
                TimeUnit.SECONDS
            )
        }
    }

    fun stop() {
        // The flag is cleared before the task is cancelled. cancel(false) lets a send that is
        // already running finish, and a reply that arrives after stop still updates counters but
        // fires no callback. The executor stays alive for a later start.
        running.set(false)
        scheduledTask?.let {
            it.cancel(false)
            scheduledTask = null
        }
    }

    fun shutdown() {
        // When still running, compareAndSet clears the flag and stop cancels the task. When
        // already stopped, only the executor is shut down.
        if (running.compareAndSet(true, false)) {
            stop()
        }
        // shutdownNow interrupts a send in progress and leaves this scheduler unusable for a later
        // start.
        scheduler.shutdownNow()
    }

    private fun sendHeartbeat() {
        try {
            HeartbeatLog.logger.trace("Sending Data Intelligence heartbeat")
            if (!running.get()) {
                return
            }
            // With no graph yet, the request reports version 0.
            val version = session.graph?.version ?: 0L
            val response = stub.sendHeartbeat(HeartbeatRequest(version))
            // Counted only when the client call returns. A throw from that call is caught below
            // and counted by neither the sent nor the failed counter.
            sentCounter.inc()
            response.whenComplete { heartbeatResponse, throwable ->
                this.handleResponse(heartbeatResponse, throwable)
            }
        } catch (t: Throwable) {
            // Catching everything keeps the repeating task alive, because an exception escaping a
            // fixed-delay task suppresses all of its later runs.
            HeartbeatLog.logger.debug("Error while sending heartbeat", t)
        }
    }

    private fun handleResponse(response: HeartbeatResponse?, t: Throwable?) {
        if (t != null) {
            failedCounter.inc()
            // A ValidationException still counts as failed, but it is not treated as a lost
            // connection.
            if (t !is ValidationException) {
                HeartbeatLog.logger.debug("Heartbeat request failed: {}", t.message)
                if (running.get()) {
                    onConnectionLost?.run()
                }
            }
        } else {
            successCounter.inc()
            HeartbeatLog.logger.trace("Received heartbeat response from Data Intelligence server")
            // A null response or a null requiresHandshake is treated as false.
            if (response?.requiresHandshake == true && running.get()) {

                HeartbeatLog.logger.info(
                        "Server has no session capture for this transport connection \u2014 triggering re-handshake"
                )
                if (onRehandshakeNeeded != null) {
                    onRehandshakeNeeded.run()
                }
            }
        }
    }

    companion object {
        private const val DEFAULT_INTERVAL_SECONDS = 30L
    }
}
