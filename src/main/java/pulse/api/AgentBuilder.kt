/*
 * Declares the fluent interface for assembling an Agent. Every with* setter returns an
 * AgentBuilder, so calls chain, and build() ends the chain with the Agent. Each accessor method
 * returns a nested builder typed on AgentBuilder. For gauge(), the
 * NumericBuilder.Typed<AgentBuilder> takes int or long values, and its get() returns an
 * AgentBuilder so the outer chain can go on. Agent.builder() supplies a DefaultAgentBuilder as the
 * starting point.
 */
package pulse.api

import java.util.function.Supplier
import pulse.computation.ComputationEngine
import pulse.computation.QueueDistributor
import heu.config.DeviationConfig
import discovery.DiscoveryConfig
import agent.config.EventsConfig
import heu.model.InformationModel
import app.config.ComputationProcessorConfig
import app.config.ProcessorBuilder
import heu.config3.AgentMetricsConfig
import heu.config3.TrafficConfig
import heu.config3.TrafficBuilderApi
import heu.config3.TrustStoreConfig
import heu.config3.TrustStoreBuilderApi
import quatenor.config.QuatenorConfig
import heu.topics.StoredTopicsConfig
import heu.config2.ComputeWorkerConfig

interface AgentBuilder {
    /**
     * Sets the agent name.
     */
    fun withName(name: String): AgentBuilder

    /**
     * withIntValue and withLongValue each return a Typed<AgentBuilder>, so numeric settings chain
     * on the nested builder until get() yields the AgentBuilder again.
     */
    fun gauge(): NumericBuilder.Typed<AgentBuilder>

    fun histogram(): ProcessorBuilder.ResultProcessorBuilder<AgentBuilder>

    fun timer(): discovery.ConfigBuilder.ValueBuilder<AgentBuilder>

    fun summary(): heu.config.ConfigBuilder.ValueBuilder<AgentBuilder>

    fun meter(): agent.config.ConfigBuilder.ParentBuilder<AgentBuilder>

    fun storage(): heu.topics.ConfigBuilder.ParentedBuilder<AgentBuilder>

    fun rate(): heu.config2.ConfigBuilder.ValueBuilder<AgentBuilder>

    fun sum(): quatenor.config.ConfigBuilder.ValueBuilder<AgentBuilder>

    fun bucket(): TrafficBuilderApi.ValueTrafficBuilderApi<AgentBuilder>

    fun metrics(): heu.config3.ConfigBuilder.ValueConfigBuilder<AgentBuilder>

    fun range(): TrustStoreBuilderApi.ValueTrustStoreBuilderApi<AgentBuilder>

    /**
     * Takes a Measurement, which Measurement.builder() creates through NumericBuilder.Measured; it
     * exposes threadPoolSize and reconnectDelayMillis.
     */
    fun withHistogramOptions(histogramOptions: Measurement): AgentBuilder

    /**
     * Sets the computation processor configuration.
     */
    fun withCounterOptions(config: ComputationProcessorConfig): AgentBuilder

    fun withDiscoveryConfig(config: DiscoveryConfig): AgentBuilder

    fun withDeviationConfig(config: DeviationConfig): AgentBuilder

    fun withEventsConfig(config: EventsConfig): AgentBuilder

    fun withStoredTopicsConfig(config: StoredTopicsConfig): AgentBuilder

    fun withWorkerConfig(config: ComputeWorkerConfig): AgentBuilder

    fun withQuatenorConfig(config: QuatenorConfig): AgentBuilder

    fun withLabels(config: TrafficConfig): AgentBuilder

    fun withFilter(config: AgentMetricsConfig): AgentBuilder

    fun withSink(config: TrustStoreConfig): AgentBuilder

    /**
     * The listener has the agent.index.InformationModel.ModelListener type.
     */
    fun withModelListener(listener: agent.index.InformationModel.ModelListener): AgentBuilder

    /**
     * Sets the distributor that forwards datapoints to the computation queues.
     */
    fun withRequestHandler(distributor: QueueDistributor): AgentBuilder

    /**
     * Sets the computation engine for executing computation expressions.
     */
    fun withComputation(engine: ComputationEngine): AgentBuilder

    /**
     * This is the only setter here whose parameter is nullable, so the signature accepts null for
     * the model.
     */
    fun withModels(model: InformationModel?): AgentBuilder

    /**
     * Sets the prefix for the agent.
     */
    fun withPrefix(prefix: String): AgentBuilder

    /**
     * Sets the name supplier.
     */
    fun withNameSupplier(nameSupplier: Supplier<String>): AgentBuilder

    /**
     * Builds the agent instance.
     */
    fun build(): Agent
}
