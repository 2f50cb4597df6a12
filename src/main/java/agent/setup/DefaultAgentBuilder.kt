package agent.setup

import heu.config3.AgentConfig
import heu.config3.AgentMetricsConfig
import heu.agentconfig.AgentMetricsConfigBuilder
import heu.config3.ConnectionParser
import heu.agentconfig.DefaultAgentMetricsConfigBuilder
import heu.agentconfig.DefaultTrafficConfigBuilder
import heu.agentconfig.DefaultTrustStoreConfigBuilder
import heu.config3.TrafficConfig
import heu.agentconfig.TrafficConfigBuilder
import heu.config3.TrustStoreConfig
import heu.agentconfig.TrustStoreConfigBuilder
import pulse.api.Agent
import heu.api.AgentBuilder
import pulse.api.Measurement
import heu.api.MeasurementBuilder
import pulse.computation.ComputationEngine
import pulse.computation.ExpressionEvaluator
import pulse.computation.NoOpQueueDistributor
import pulse.computation.PulseComputation
import pulse.computation.QueueDistributor
import heu.deviation.DefaultDeviationConfigBuilder
import heu.config.DeviationConfig
import heu.deviation.DeviationConfigBuilder
import heu.discovery.DefaultDiscoveryConfigBuilder
import discovery.DiscoveryConfig
import heu.discovery.DiscoveryConfigBuilder
import heu.events.DefaultEventsConfigBuilder
import agent.config.EventsConfig
import heu.events.EventsConfigBuilder
import heu.governor.ExecutorPool
import heu.index.InformationModel
import app.config.ComputationProcessorConfig
import heu.processing.ComputationProcessorConfigBuilder
import heu.processing.DefaultComputationProcessorConfigBuilder
import heu.sparkplug.DefaultSparkplugConfigBuilder
import quatenor.config.QuatenorConfig
import heu.sparkplug.SparkplugConfigBuilder
import pulse.storedtopic.NoOpStoredTopicStore
import pulse.storedtopic.StoredTopicStore
import heu.topics.DefaultStoredTopicsConfigBuilder
import heu.topics.StoredTopicsConfig
import heu.topics.StoredTopicsConfigBuilder
import heu.config2.ComputeWorkerConfig
import heu.worker.ComputeWorkerConfigBuilder
import heu.worker.DefaultComputeWorkerConfigBuilder
import java.util.function.Supplier

/**
 * Collects agent settings and builds the agent. Each setter keeps only the last value given.
 * build() requires the token, applicationVersion and computationService, and fills every other
 * config with a default.
 */
class DefaultAgentBuilder : AgentBuilder {
    private var token: String? = null
    private var applicationVersion: String? = null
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
    private var network: agent.index.InformationModel.ModelListener? = null
    /**
     * Starts as the no-op distributor. build() reports a queue distributor as registered only when
     * this has been replaced by a different object.
     */
    private var codec: QueueDistributor = NoOpQueueDistributor
    private var computationService: ComputationEngine? = null
    private var listener: InformationModel? = null
    private var runtime: TrustStoreConfig? = null

    /**
     * Required. build() fails without it. It is also parsed later for host, port, project id and
     * agent id.
     */
    override fun withName(token: String): AgentBuilder {
        this.token = token
        return this
    }

    /**
     * The nested builder hands its result to withEnvironment, replacing any earlier environment.
     */
    override fun gauge(): MeasurementBuilder.Parented<AgentBuilder> = DefaultMeasurementBuilder.Parented { withEnvironment(it) }
    override fun withNameSupplier(versionSupplier: Supplier<String>): AgentBuilder {
        this.versionSupplier = versionSupplier
        return this
    }

    /**
     * Required. build() fails if this was never set.
     */
    override fun withPrefix(applicationVersion: String): AgentBuilder {
        this.applicationVersion = applicationVersion
        return this
    }

    override fun withEnvironment(environment: Measurement): AgentBuilder {
        this.environment = environment
        return this
    }

    override fun histogram(): ComputationProcessorConfigBuilder.Parented<AgentBuilder> =
        DefaultComputationProcessorConfigBuilder.Parented { this.withExecutor(it) }

    override fun withExecutor(executor: ComputationProcessorConfig): AgentBuilder {
        this.executor = executor
        return this
    }

    override fun timer(): DiscoveryConfigBuilder.Parented<AgentBuilder> = DefaultDiscoveryConfigBuilder.Parented { this.withStorage(it) }

    override fun withStorage(storage: DiscoveryConfig): AgentBuilder {
        this.storage = storage
        return this
    }

    override fun summary(): DeviationConfigBuilder.Parented<AgentBuilder> = DefaultDeviationConfigBuilder.Parented { this.withCache(it) }

    override fun withCache(cache: DeviationConfig): AgentBuilder {
        this.cache = cache
        return this
    }

    override fun meter(): EventsConfigBuilder.Parented<AgentBuilder> = DefaultEventsConfigBuilder.Parented { this.withTransport(it) }

    override fun withTransport(transport: EventsConfig): AgentBuilder {
        this.transport = transport
        return this
    }

    override fun distribution(): StoredTopicsConfigBuilder.Parented<AgentBuilder> =
        DefaultStoredTopicsConfigBuilder.Parented { this.withTopicHistory(it) }

    override fun withTopicHistory(storedTopicsConfig: StoredTopicsConfig): AgentBuilder {
        this.topicHistory = storedTopicsConfig
        return this
    }

    override fun rate(): ComputeWorkerConfigBuilder.Parented<AgentBuilder> =
        DefaultComputeWorkerConfigBuilder.Parented { this.withComputeWorker(it) }

    override fun withComputeWorker(computeWorker: ComputeWorkerConfig): AgentBuilder {
        this.queryCompute = computeWorker
        return this
    }

    override fun sum(): SparkplugConfigBuilder.Parented<AgentBuilder> = DefaultSparkplugConfigBuilder.Parented { withTopicsConfig(it) }

    override fun withTopicsConfig(topicsConfig: QuatenorConfig): AgentBuilder {
        this.topicsConfig = topicsConfig
        return this
    }

    override fun bucket(): TrafficConfigBuilder.Parented<AgentBuilder> = DefaultTrafficConfigBuilder.Parented { withSettings(it) }

    override fun withSettings(settings: TrafficConfig): AgentBuilder {
        this.queueFabric = settings
        return this
    }

    override fun range(): TrustStoreConfigBuilder.Parented<AgentBuilder> = DefaultTrustStoreConfigBuilder.Parented { withRuntime(it) }

    override fun withRuntime(runtime: TrustStoreConfig): AgentBuilder {
        this.runtime = runtime
        return this
    }

    override fun ratio(): AgentMetricsConfigBuilder.Parented<AgentBuilder> = DefaultAgentMetricsConfigBuilder.Parented { withLimits(it) }

    override fun withLimits(limits: AgentMetricsConfig): AgentBuilder {
        this.limits = limits
        return this
    }

    override fun withQueueDistributor(codec: QueueDistributor): AgentBuilder {
        this.codec = codec
        return this
    }

    override fun withComputation(computationService: ComputationEngine): AgentBuilder {
        this.computationService = computationService
        return this
    }

    /**
     * Accepts null, so an earlier listener can be cleared. It is passed to the agent as is.
     */
    override fun withListener(listener: InformationModel?): AgentBuilder {
        this.listener = listener
        return this
    }

    override fun withNetwork(network: agent.index.InformationModel.ModelListener): AgentBuilder {
        this.network = network
        return this
    }

    /**
     * build() writes the defaults back into the fields. A later call on the same builder therefore
     * reuses those instances rather than creating new ones.
     */
    override fun build(): Agent {
        // requireNotNull throws IllegalArgumentException with this message when the token is
        // missing.
        token = requireNotNull(token) { "token must be set" }
        applicationVersion = requireNotNull(applicationVersion) { "applicationVersion must be set" }

        // Checked before any default config is created, so a missing engine fails fast.
        computationService = computationService ?: throw IllegalArgumentException("computationService must be set")
        executor = executor ?: ComputationProcessorConfig.builder().build()
        environment = environment ?: Measurement.builder().build()
        storage = storage ?: DiscoveryConfig.builder().build()
        cache = cache ?: DeviationConfig.builder().build()
        transport = transport ?: EventsConfig.builder().build()
        limits = limits ?: AgentMetricsConfig.builder().build()
        // The non-null assertion holds because executor was defaulted just above.
        val pipeline = PulseComputation(executor!!)
        val executorPool = ExecutorPool()
        val evaluator = ExpressionEvaluator()

        topicHistory = topicHistory ?: StoredTopicsConfig.builder().build()
        topicsConfig = topicsConfig ?: QuatenorConfig.builder().build()
        queueFabric = queueFabric ?: TrafficConfig.builder().build()
        runtime = runtime ?: TrustStoreConfig.builder().build()
        // These flags are read after the defaults are filled in, so an unset config reports what
        // its default instance supports.
        val topicHistoryEnabled = topicHistory!!.isSupported()
        val topicsConfigEnabled = topicsConfig!!.isSupported()

        // When history is supported, the config must carry its own service, or build() throws.
        // When it is not supported, the no-op store is used and the service is never read.
        val historyStore: StoredTopicStore = if (topicHistoryEnabled) {
            topicHistory!!.topicHistoryService ?: throw IllegalArgumentException("storedTopicHistoryService must be set in storedTopicsConfig")
        } else {
            NoOpStoredTopicStore
        }
        // No default exists for the compute worker. A null value only logs here and is passed on
        // as null.
        if (queryCompute == null) {
            logger.info("Data Intelligence compute worker is not configured; this agent will not execute distributed queries")
        }

        // The environment must also implement TopicResolver; otherwise this cast throws
        // ClassCastException. versionSupplier, queryCompute, network and listener may all be null
        // here.
        return QuatenorAgent(
            createAgentConfig(
                token!!,
                executor!!,
                environment!! as TopicResolver,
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
        environment: TopicResolver,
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
        // Host and port come from the token and are applied to the environment before AgentConfig
        // is built. Any host or port already set on the environment is passed to withPort and
        // withHost again from the token.
        val connection = ConnectionParser.parse(workerUrl)
        environment.withPort(connection.port)
        environment.withHost(connection.host)
        // The token is stored whole alongside the ids parsed from it. The arguments are
        // positional, so their order must match the AgentConfig constructor.
        return AgentConfig(workerUrl, connection.projectId, connection.agentId, environment, executor, storage, cache, transport, limits,
            truststore, applicationVersion, versionSupplier, storedTopicHistoryEnabled, topicsConfigEnabled, queryCompute, queueFabric,
            queueDistributorRegistered)
    }
}
