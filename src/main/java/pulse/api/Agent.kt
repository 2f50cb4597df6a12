package pulse.api

import agent.events.EventDescriptor
import app.agent.discovery.AgentEventsRequest
import app.deviation.DeviationDetailService
import governance.DiscoveryService
import agent.setup.DefaultAgentBuilder
import heu.model.InformationModel
import java.util.concurrent.CompletableFuture
import pulse.governor.DatapointProcessor

/**
 * Pulse Agent API.
 *
 * Use the builder() method to create an instance with the fluent builder API.
 */
interface Agent {

    /**
     * Starts the agent and returns a CompletableFuture that completes when started.
     */
    fun start(): CompletableFuture<Void?>

    /**
     * Stops the agent and returns a CompletableFuture that completes when stopped.
     */
    fun stop(): CompletableFuture<Void?>

    /**
     * Resets the state of this agent.
     */
    fun reset()

    /**
     * Exposes the agent's DatapointProcessor; the accessor name does not match the returned type.
     */
    fun getConfig(): DatapointProcessor

    fun getScheduler(): agent.index.InformationModel

    fun getStore(): DiscoveryService

    fun getTransport(): DeviationDetailService

    /**
     * Runs a query.
     */
    fun query(request: AgentEventsRequest): List<EventDescriptor>?

    /**
     * Agent metric counter values.
     */
    fun getCounters(): Map<String, Long>

    /**
     * Returns whether a query request matches this agent.
     */
    fun matches(request: AgentEventsRequest): Boolean?

    /**
     * Whether the agent is running.
     */
    fun isRunning(): Boolean

    /**
     * Agent name.
     */
    fun getName(): String

    /**
     * Hands an InformationModel to the running agent and returns a future for the outcome.
     */
    fun submit(model: InformationModel): CompletableFuture<Void?>

    /**
     * Drain the agent.
     */
    fun drain(): CompletableFuture<Void?>

    companion object {
        /**
         * Returns a new builder for creating an Agent instance.
         */
        @JvmStatic
        fun builder(): AgentBuilder {
            // Each call creates a new DefaultAgentBuilder, so separate agents never share builder
            // state.
            return DefaultAgentBuilder()
        }
    }
}
