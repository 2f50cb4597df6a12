/*
 * Owns the lifecycle of one Pulse agent: it builds the agent from the stored connection string,
 * the saved models and the injected services, then starts, rebuilds and stops it, and tells
 * registered listeners when the current agent changes. Start, await and stop lock on the manager,
 * and the stop callback takes the same lock, so the agent field is swapped only under that lock.
 * Each listener failure is logged on its own, so one bad listener does not stop the rest.
 */
package com.hivemq.edge.modules.pulse

import com.codahale.metrics.MetricRegistry
import com.hivemq.configuration.info.SystemInformation
import pulse.api.Agent
import app.computation2.Dispatcher
import heu.config3.ConnectionParser
import app.datapoint.Datapoint
import pulse.computation.ComputationEngine
import app.serial.ModelStore
import heu.settings.ConnectionStringStore
import app.config.PulseConfig
import pulse.storedtopic.StoredTopicStore
import heu.config2.ComputeWorkerConfig
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.TimeUnit
import java.util.function.BiConsumer

class PulseAgentManager(
    private val metricRegistry: MetricRegistry,
    private val persistenceConfig: PulseConfig,
    private val connectionStore: ConnectionStringStore,
    private val agentFactory: StoredTopicStore,
    private val connectorFactory: ComputationEngine,
    private val requestExecutor: Dispatcher,
    private val stopHandler: ModelStore,
    systemInformation: SystemInformation,
    private val agentConfig: ComputeWorkerConfig
) {

    /**
     * Copy-on-write set, so listeners can be added while a notification loop iterates, and each
     * listener instance is held at most once.
     */
    private val listeners = CopyOnWriteArraySet<AgentChangedListener>()
    @Suppress("MemberVisibilityCanBePrivate")
    private val hiveMQVersion = systemInformation.hiveMQVersion!!
    // Null until the agent has been started, and again after it has been stopped
    private var agent: Agent? = null

    fun getAgent(): Agent? =
        agent

    fun addAgentListener(listener: AgentChangedListener) {
        listeners.add(listener)
    }

    /**
     * Blocks for at most 30 seconds. A timeout, a failed start or an exception thrown by
     * createAgent is only logged and never rethrown, so the caller always continues.
     */
    fun awaitStart(): Unit = synchronized(this) {
        try {
            startAgent().get(30, TimeUnit.SECONDS)
        } catch (e: Exception) {
            PulseLogger.logger.warn("Initial connection to Pulse Server failed. Connection will be retried.")
            PulseLogger.logger.debug("Original exception: ", e)
        }
    }

    fun startAgent(): CompletableFuture<Void> = synchronized(this) {
        if (agent == null) createAgent() else restartAgent()
        // Listeners are notified only after start completes normally, and they receive whatever
        // agent is current at that moment.
        agent!!.start().thenRun { notifyAgentChanged(this) }
    }

    private fun missingConnectionStringError(): IllegalStateException {
        return IllegalStateException(
            "Pulse Agent cannot be started without a valid connection string."
        )
    }

    /**
     * Throws IllegalStateException when the store is empty, the string is blank or it is not an
     * EDGE string; the agent field then keeps its old value.
     */
    private fun createAgent() {
        // Use the connection String retrieved from the store.
        val connectionString = connectionStore.load().orElseThrow(::missingConnectionStringError)!!
        if (connectionString.isBlank() || !isEdgeConnectionString(connectionString)) {
            throw missingConnectionStringError()
        }
        val configBuilder = Agent.builder()
            .metrics()
            .withMetricRegistry(metricRegistry)
            .value
            .storage()
            .withTopicHistoryService(agentFactory)
            .done()
            .withWorkerConfig(agentConfig)
            .withComputation(connectorFactory)
            .withRequestHandler(this::runRequest)
            .withModels(stopHandler.load())
            .withName(connectionString)
            .withPrefix(hiveMQVersion)
            .range()
            .withTrustStorePath(persistenceConfig.persistence())
            .getValue()
        agent = configBuilder.build()

        // On every model change the current model is saved to the same model store that
        // createAgent loads it from, so the next agent resumes with it.
        agent!!.getScheduler().addListener(this::runAgentShutdown)
    }

    private fun runRequest(d: Datapoint): CompletableFuture<Void> {
        return requestExecutor.dispatch(d)
    }

    /**
     * The old agent is reset before its replacement is built. The guard makes this a no-op when no
     * agent exists.
     */
    private fun restartAgent() {
        if (agent != null) {
            agent!!.reset()
            createAgent()
        }
    }

    /**
     * Saves the graph of whichever agent is current when the scheduler calls back, and maps the
     * result to null to fit the Void? type.
     */
    private fun runAgentShutdown(): CompletableFuture<Void?> =
        stopHandler.save(agent!!.getScheduler().graph).thenApply { null }

    fun stopAgent(): CompletableFuture<Void?> = synchronized(this) {
        // The stopped agent is captured so the callback can tell whether another agent was started
        // meanwhile. A successful stop clears the field and notifies listeners only while the
        // field still holds this same agent; a failure is always handled.
        val current = agent ?: throw IllegalStateException("Pulse Agent is not started, cannot stop.")
        current
            .stop()
            .whenComplete(BiConsumer { o: Void?, throwable: Throwable? ->
                synchronized(this) {
                    if (throwable != null || agent === current) onAgentStopped(o, throwable)
                }
            })
    }

    private fun onAgentStopped(o: Void?, throwable: Throwable?) {
        if (throwable != null) {
            throw RuntimeException("Failed to stop Pulse Agent", throwable)
        } else {
            agent = null
            listeners.forEach {
                try {
                    it.onAgentChanged(null)
                } catch (agentChangeError: Throwable) {
                    PulseLogger.logger.error("Error while notifying pulse change listener", agentChangeError)
                }
            }
        }
    }

    fun isEdgeConnectionString(connectionString: String): Boolean {
        return try {
            // Any parse exception counts as not EDGE, so a malformed string yields false after a
            // trace log.
            ConnectionParser.parse(connectionString).agentType == "EDGE"
        } catch (e: Exception) {
            PulseLogger.logger.trace("Not able to parse connection string", e)
            false
        }
    }

    private fun notifyAgentChanged(manager: PulseAgentManager) {
        manager.listeners.forEach {
            try {
                it.onAgentChanged(manager.agent)
            } catch (agentChangeError: Throwable) {
                PulseLogger.logger.error("Error while notifying pulse change listener", agentChangeError)
            }
        }
    }

    fun interface AgentChangedListener {
        fun onAgentChanged(agent: Agent?)
    }
}
