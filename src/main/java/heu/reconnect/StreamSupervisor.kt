package heu.reconnect

import agent.config.AgentEventsEnv
import agent.connection.EventSender
import agent.events.EventType
import app.graph.AgentEventNotificationProto
import discovery.sources.AgentEventsCollector
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * Tells the server, at a fixed cadence, how many agent events wait per event type. A notification
 * goes out only when the counts differ from the last ones the server accepted; a failed send is
 * tried again on the next tick. Started on every successful handshake, stopped with the streams.
 */
class StreamSupervisor(
    private val sender: EventSender,
    private val collector: AgentEventsCollector,
    private val executor: ScheduledExecutorService,
) {
    private var task: ScheduledFuture<*>? = null

    @Volatile
    private var lastSent: Map<String, Long>? = null

    @Synchronized
    fun start() {
        if (task != null) return
        val configured = AgentEventsEnv.readLongSetting(AgentEventsEnv.NOTIFICATION_CADENCE_ENV, DEFAULT_CADENCE_MS)
        val cadence = if (configured > 0) configured else DEFAULT_CADENCE_MS
        task = executor.scheduleAtFixedRate({ tick() }, cadence, cadence, TimeUnit.MILLISECONDS)
    }

    @Synchronized
    fun stop() {
        task?.cancel(false)
        task = null
        lastSent = null
    }

    private fun tick() {
        // An exception escaping here would end the fixed-rate task, so every one is caught.
        try {
            val counts = collector.getSampleCounts().get(COUNT_TIMEOUT_MS, TimeUnit.MILLISECONDS)
            if (counts == lastSent) return
            val notification = AgentEventNotificationProto.newBuilder()
                .setQuatenorDiscovery(counts[EventType.QUATENOR_DISCOVERY.identifier] ?: 0L)
                .setEmittedAtEpochMillis(System.currentTimeMillis())
                .apply {
                    counts[EventType.DEFAULT_DISCOVERY.identifier]?.let { setDefaultDiscovery(it) }
                    counts[EventType.DEFAULT_DEVIATIONS.identifier]?.let { setDefaultDeviations(it) }
                }
                .build()
            if (sender.send(notification)) lastSent = counts
        } catch (e: Exception) {
            ReconnectLogHolder.logger.debug("Agent event notification failed: {}", e.message)
        }
    }

    companion object {
        private const val DEFAULT_CADENCE_MS = 10_000L
        private const val COUNT_TIMEOUT_MS = 5_000L
    }
}
