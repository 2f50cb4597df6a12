package pulse.api

import java.util.function.Supplier
import pulse.computation.ComputationEngine
import pulse.computation.QueueDistributor
import heu.config.DeviationConfig
import pulse.deviationconfig.DeviationConfigBuilder
import discovery.DiscoveryConfig
import pulse.discovery.DiscoveryConfigBuilder
import agent.config.EventsConfig
import pulse.events.EventsConfigBuilder
import pulse.index.InformationIndex
import pulse.model.InformationModel
import app.config.ComputationProcessorConfig
import pulse.processor.ComputationProcessorConfigBuilder
import heu.config3.AgentMetricsConfig
import pulse.settings.AgentMetricsConfigBuilder
import heu.config3.TrafficConfig
import pulse.settings.TrafficConfigBuilder
import heu.config3.TrustStoreConfig
import pulse.settings.TrustStoreConfigBuilder
import quatenor.config.QuatenorConfig
import pulse.sparkplug.SparkplugConfigBuilder
import heu.topics.StoredTopicsConfig
import pulse.storedtopics.StoredTopicsConfigBuilder
import heu.config2.ComputeWorkerConfig
import pulse.worker.ComputeWorkerConfigBuilder

/**
 * Fluent builder where every setter returns the builder, so calls chain until build() produces the
 * Agent.
 */
interface AgentBuilder {
    /**
     * Sets the agent name.
     */
    fun withName(name: String): AgentBuilder

    /**
     * get() on the returned Typed builder yields this AgentBuilder, so the chain resumes after
     * setting the value.
     */
    fun gauge(): NumericBuilder.Typed<AgentBuilder>

    /**
     * The sub-builders below all take AgentBuilder as their type argument, tying each nested
     * builder to this chain.
     */
    fun histogram(): ComputationProcessorConfigBuilder.ResultProcessorBuilder<AgentBuilder>

    fun timer(): DiscoveryConfigBuilder.ValueBuilder<AgentBuilder>

    fun summary(): DeviationConfigBuilder.ValueBuilder<AgentBuilder>

    fun meter(): EventsConfigBuilder.ParentBuilder<AgentBuilder>

    fun distribution(): StoredTopicsConfigBuilder.ParentedBuilder<AgentBuilder>

    fun rate(): ComputeWorkerConfigBuilder.ValueBuilder<AgentBuilder>

    fun sum(): SparkplugConfigBuilder.ValueBuilder<AgentBuilder>

    fun bucket(): TrafficConfigBuilder.ValueTrafficBuilderApi<AgentBuilder>

    fun ratio(): AgentMetricsConfigBuilder.ValueConfigBuilder<AgentBuilder>

    fun range(): TrustStoreConfigBuilder.ValueTrustStoreBuilderApi<AgentBuilder>

    /**
     * Takes a Measurement, such as one made with Measurement.builder().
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

    fun withComputeWorkerConfig(config: ComputeWorkerConfig): AgentBuilder

    fun withQuatenorConfig(config: QuatenorConfig): AgentBuilder

    fun withLabels(config: TrafficConfig): AgentBuilder

    fun withFilter(config: AgentMetricsConfig): AgentBuilder

    fun withSink(config: TrustStoreConfig): AgentBuilder

    /**
     * The listener has the InformationIndex.ModelListener type.
     */
    fun withModelListener(listener: InformationIndex.ModelListener): AgentBuilder

    /**
     * Sets the distributor that forwards datapoints to the computation queues.
     */
    fun withQueueDistributor(distributor: QueueDistributor): AgentBuilder

    /**
     * Sets the computation engine for executing computation expressions.
     */
    fun withComputationEngine(engine: ComputationEngine): AgentBuilder

    /**
     * The model parameter is nullable, unlike the other with* setters.
     */
    fun withComputation(model: InformationModel?): AgentBuilder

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
