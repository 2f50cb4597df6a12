/*
 * Collects agent settings through chained setters and nested child builders, then assembles a
 * QuatenorAgent in build. Each nested builder method, such as gauge, histogram or timer, returns a
 * child builder whose callback stores its result through a matching with* setter, so both paths
 * fill the same field. build requires token, applicationVersion and computationService, and fills
 * every other missing configuration with the result of that type's empty builder, writing it back
 * into the field. It then parses the token in createAgentConfig for connection details and passes
 * the resulting AgentConfig, together with the runtime collaborators it creates, to QuatenorAgent.
 */
package agent.setup

import heu.config3.AgentConfig
import heu.config3.AgentMetricsConfig
import heu.config3.ConfigBuilder
import heu.config3.ConnectionParser
import heu.config3.MetricsBuilder
import heu.config3.TrafficBuilder
import heu.config3.TrustStoreBuilder
import heu.config3.TrafficConfig
import heu.config3.TrafficBuilderApi
import heu.config3.TrustStoreConfig
import heu.config3.TrustStoreBuilderApi
import pulse.api.Agent
import pulse.api.AgentBuilder
import pulse.api.Measurement
import pulse.api.NumericBuilder
import pulse.computation.ComputationEngine
import pulse.computation.ExpressionEvaluator
import pulse.computation.NoOpQueueDistributor
import pulse.computation.PulseComputation
import pulse.computation.QueueDistributor
import heu.config.DeviationConfig
import discovery.DiscoveryConfig
import agent.config.EventsConfig
import pulse.governor.ExecutorPool
import heu.model.InformationModel
import app.config.ComputationProcessorConfig
import app.config.ProcessorBuilder
import app.config.BaseProcessorBuilder
import quatenor.config.QuatenorConfig
import pulse.storedtopic.NoOpStoredTopicStore
import pulse.storedtopic.StoredTopicStore
import heu.topics.StoredTopicsConfig
import heu.config2.ComputeWorkerConfig
import java.util.function.Supplier

/**
 * Every setter overwrites its field and returns this, so a later call for the same setting
 * replaces an earlier one. build rewrites these fields with defaults, so a second build on the
 * same instance reuses the defaults filled in by the first.
 */
class DefaultAgentBuilder : AgentBuilder {
    /**
     * Set by withName; build rejects a null value, and createAgentConfig parses it for port, host,
     * project id and agent id.
     */
    private var token: String? = null
    /**
     * Set by withPrefix; build requires it and passes it to AgentConfig as the application
     * version.
     */
    private var applicationVersion: String? = null
    /**
     * Optional; passed to AgentConfig as is, including when null.
     */
    private var versionSupplier: Supplier<String>? = null
    private var executor: ComputationProcessorConfig? = null
    private var environment: Measurement? = null
    private var storage: DiscoveryConfig? = null
    private var cache: DeviationConfig? = null
    private var transport: EventsConfig? = null
    private var topicHistory: StoredTopicsConfig? = null
    private var queryCompute: ComputeWorkerConfig? = null
    private var topicsConfig: QuatenorConfig? = null
    private var queueFabric: TrafficConfig? = null
    private var limits: AgentMetricsConfig? = null
    /**
     * Optional; handed straight to QuatenorAgent, possibly null.
     */
    private var network: agent.index.InformationModel.ModelListener? = null
    /**
     * Starts as NoOpQueueDistributor; build compares against that object to decide
     * queueDistributorRegistered.
     */
    private var codec: QueueDistributor = NoOpQueueDistributor
    /**
     * Required: build throws if this is still null, since it has no default.
     */
    private var computationService: ComputationEngine? = null
    /**
     * Optional; handed straight to QuatenorAgent, possibly null.
     */
    private var listener: InformationModel? = null
    private var runtime: TrustStoreConfig? = null

    override fun withName(token: String): AgentBuilder {
        this.token = token
        return this
    }

    /**
     * gauge finishes into withHistogramOptions, so its result lands in environment, the
     * Measurement later read for thread pool size and reconnect delay.
     */
    override fun gauge(): NumericBuilder.Typed<AgentBuilder> = AgentBuilder2.ChildAgentBuilder { withHistogramOptions(it) }
    override fun withNameSupplier(versionSupplier: Supplier<String>): AgentBuilder {
        this.versionSupplier = versionSupplier
        return this
    }

    override fun withPrefix(applicationVersion: String): AgentBuilder {
        this.applicationVersion = applicationVersion
        return this
    }

    override fun withHistogramOptions(environment: Measurement): AgentBuilder {
        this.environment = environment
        return this
    }

    /**
     * histogram finishes into withCounterOptions and sets executor, the ComputationProcessorConfig
     * that build also uses to create PulseComputation.
     */
    override fun histogram(): ProcessorBuilder.ResultProcessorBuilder<AgentBuilder> =
        BaseProcessorBuilder.FunctionProcessorBuilder { this.withCounterOptions(it) }

    override fun withCounterOptions(executor: ComputationProcessorConfig): AgentBuilder {
        this.executor = executor
        return this
    }

    /**
     * timer finishes into withDiscoveryConfig and fills storage.
     */
    override fun timer(): discovery.ConfigBuilder.ValueBuilder<AgentBuilder> = discovery.AbstractConfigBuilder.ScopedConfigBuilder { this.withDiscoveryConfig(it) }

    override fun withDiscoveryConfig(storage: DiscoveryConfig): AgentBuilder {
        this.storage = storage
        return this
    }

    /**
     * summary finishes into withDeviationConfig and fills cache.
     */
    override fun summary(): heu.config.ConfigBuilder.ValueBuilder<AgentBuilder> = heu.config.AbstractConfigBuilder.ValueConfigBuilder { this.withDeviationConfig(it) }

    override fun withDeviationConfig(cache: DeviationConfig): AgentBuilder {
        this.cache = cache
        return this
    }

    /**
     * meter finishes into withEventsConfig and fills transport.
     */
    override fun meter(): agent.config.ConfigBuilder.ParentBuilder<AgentBuilder> = agent.config.AbstractConfigBuilder.FunctionBuilder { this.withEventsConfig(it) }

    override fun withEventsConfig(transport: EventsConfig): AgentBuilder {
        this.transport = transport
        return this
    }

    /**
     * This storage() builder finishes into withStoredTopicsConfig and fills topicHistory, not the
     * storage field; its supported flag later chooses the history store.
     */
    override fun storage(): heu.topics.ConfigBuilder.ParentedBuilder<AgentBuilder> =
        heu.topics.AbstractBuilder.ParentedBuilderImpl { this.withStoredTopicsConfig(it) }

    override fun withStoredTopicsConfig(storedTopicsConfig: StoredTopicsConfig): AgentBuilder {
        this.topicHistory = storedTopicsConfig
        return this
    }

    /**
     * rate finishes into withWorkerConfig and fills queryCompute, the one configuration build
     * leaves null when never set.
     */
    override fun rate(): heu.config2.ConfigBuilder.ValueBuilder<AgentBuilder> =
        heu.config2.AbstractConfigBuilder.ParentBuilderImpl { this.withWorkerConfig(it) }

    override fun withWorkerConfig(computeWorker: ComputeWorkerConfig): AgentBuilder {
        this.queryCompute = computeWorker
        return this
    }

    /**
     * sum finishes into withQuatenorConfig; only the supported flag of that config reaches
     * AgentConfig.
     */
    override fun sum(): quatenor.config.ConfigBuilder.ValueBuilder<AgentBuilder> = quatenor.config.AbstractConfigBuilder.ValueConfigBuilder { withQuatenorConfig(it) }

    override fun withQuatenorConfig(topicsConfig: QuatenorConfig): AgentBuilder {
        this.topicsConfig = topicsConfig
        return this
    }

    /**
     * bucket finishes into withLabels and fills queueFabric.
     */
    override fun bucket(): TrafficBuilderApi.ValueTrafficBuilderApi<AgentBuilder> = TrafficBuilder.Child { withLabels(it) }

    override fun withLabels(settings: TrafficConfig): AgentBuilder {
        this.queueFabric = settings
        return this
    }

    /**
     * range finishes into withSink and fills runtime, passed to AgentConfig as the truststore.
     */
    override fun range(): TrustStoreBuilderApi.ValueTrustStoreBuilderApi<AgentBuilder> = TrustStoreBuilder.Child { withSink(it) }

    override fun withSink(runtime: TrustStoreConfig): AgentBuilder {
        this.runtime = runtime
        return this
    }

    /**
     * metrics finishes into withFilter and fills limits.
     */
    override fun metrics(): ConfigBuilder.ValueConfigBuilder<AgentBuilder> = MetricsBuilder.Child { withFilter(it) }

    override fun withFilter(limits: AgentMetricsConfig): AgentBuilder {
        this.limits = limits
        return this
    }

    /**
     * Setting anything other than NoOpQueueDistributor makes build pass queueDistributorRegistered
     * as true; passing NoOpQueueDistributor itself keeps it false.
     */
    override fun withRequestHandler(codec: QueueDistributor): AgentBuilder {
        this.codec = codec
        return this
    }

    override fun withComputation(computationService: ComputationEngine): AgentBuilder {
        this.computationService = computationService
        return this
    }

    /**
     * Accepts null, which clears a model set earlier.
     */
    override fun withModels(listener: InformationModel?): AgentBuilder {
        this.listener = listener
        return this
    }

    override fun withModelListener(network: agent.index.InformationModel.ModelListener): AgentBuilder {
        this.network = network
        return this
    }

    override fun build(): Agent {
        // requireNotNull throws IllegalArgumentException with this message when withName was never
        // called; the value is stored back, and the fields are still read with !! below because
        // they are mutable properties.
        token = requireNotNull(token) { "token must be set" }
        applicationVersion = requireNotNull(applicationVersion) { "applicationVersion must be set" }

        // Same exception type as requireNotNull, but computationService has no fallback.
        computationService = computationService ?: throw IllegalArgumentException("computationService must be set")
        // Each missing config becomes its empty builder's result and is stored back, so the !!
        // reads further down cannot fail for these fields.
        executor = executor ?: ComputationProcessorConfig.builder().buildConfig()
        environment = environment ?: Measurement.builder().build()
        storage = storage ?: DiscoveryConfig.builder().build()
        cache = cache ?: DeviationConfig.newBuilder().build()
        transport = transport ?: EventsConfig.newBuilder().build()
        limits = limits ?: AgentMetricsConfig.builder().build()
        // executor is settled by this point, so PulseComputation gets either the caller's config
        // or the default.
        val pipeline = PulseComputation(executor!!)
        val executorPool = ExecutorPool()
        val evaluator = ExpressionEvaluator()

        // These defaults are filled before the supported flags are read, so an unset config
        // contributes the default builder's flag.
        topicHistory = topicHistory ?: StoredTopicsConfig.builder().build()
        topicsConfig = topicsConfig ?: QuatenorConfig.builder().build()
        queueFabric = queueFabric ?: TrafficConfig.builder().build()
        runtime = runtime ?: TrustStoreConfig.builder().build()
        val topicHistoryEnabled = topicHistory!!.supported
        val topicsConfigEnabled = topicsConfig!!.supported

        // Example: topicHistory with supported true but no storedTopicHistoryService makes build
        // throw; with supported false any service set there is ignored and NoOpStoredTopicStore is
        // used.
        val historyStore: StoredTopicStore = if (topicHistoryEnabled) {
            topicHistory!!.storedTopicHistoryService ?: throw IllegalArgumentException("storedTopicHistoryService must be set in storedTopicsConfig")
        } else {
            NoOpStoredTopicStore
        }
        // A missing compute worker only logs; build continues and AgentConfig receives
        // queryCompute as null.
        if (queryCompute == null) {
            logger.info("Data Intelligence compute worker is not configured; this agent will not execute distributed queries")
        }

        // Fresh settings are made from the environment, so a caller's object is never written.
        // versionSupplier, queryCompute, network and listener may all be null here.
        return QuatenorAgent(
            createAgentConfig(
                token!!,
                executor!!,
                AgentSettings(environment!!.threadPoolSize, environment!!.reconnectDelayMillis),
                storage!!,
                cache!!,
                transport!!,
                limits!!,
                runtime!!,
                applicationVersion!!,
                versionSupplier,
                topicHistoryEnabled,
                topicsConfigEnabled,
                queryCompute,
                queueFabric!!,
                codec != NoOpQueueDistributor,
            ),
            network,
            historyStore,
            listener,
            computationService!!,
            pipeline,
            evaluator,
            executorPool,
            codec,
        )
    }

    /**
     * Creates an AgentConfig from the agent token and the given configurations.
     * The port and host parsed from the token are applied to the environment first.
     *
     * @param workerUrl Agent token, parsed for port, host, project id and agent id
     * @param executor Executor configuration parameters
     * @param storage Storage configuration parameters
     * @param cache Cache configuration parameters
     * @param transport Transport configuration parameters
     * @param limits Agent metrics and limits
     * @param applicationVersion Version of the application
     * @param versionSupplier Version supplier (optional)
     * @param storedTopicHistoryEnabled Flag indicating if stored topic history is enabled
     * @param topicsConfigEnabled Flag indicating if QuateNor topics configuration is enabled
     * @return AgentConfig with all required values provided.
     */
    private fun createAgentConfig(
        workerUrl: String,
        executor: ComputationProcessorConfig,
        environment: AgentSettings,
        storage: DiscoveryConfig,
        cache: DeviationConfig,
        transport: EventsConfig,
        limits: AgentMetricsConfig,

        truststore: TrustStoreConfig,
        applicationVersion: String,
        versionSupplier: Supplier<String>?,
        storedTopicHistoryEnabled: Boolean,
        topicsConfigEnabled: Boolean,
        queryCompute: ComputeWorkerConfig?,
        queueFabric: TrafficConfig,
        queueDistributorRegistered: Boolean,
    ): AgentConfig {
        // The token is the only input to the parser; its port and host go into the settings, and
        // its project and agent ids go into AgentConfig.
        val connection = ConnectionParser.parse(workerUrl)
        // The results of withPort and withHost are not used; AgentConfig receives the same
        // environment instance these calls were made on.
        environment.withPort(connection.port)
        environment.withHost(connection.host)
        // The unparsed token is kept as AgentConfig's first argument, next to the ids parsed from
        // it.
        return AgentConfig(workerUrl, connection.projectId, connection.agentId, environment, executor, storage, cache, transport, limits,
            truststore, applicationVersion, versionSupplier, storedTopicHistoryEnabled, topicsConfigEnabled, queryCompute, queueFabric,
            queueDistributorRegistered)
    }
}
