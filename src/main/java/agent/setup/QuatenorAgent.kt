/*
 * Builds one agent whose constructor wires a shared information model manager, the Quatenor
 * discovery caches, a chain of event handlers, a datapoint dispatcher and a computation manager,
 * then opens a fresh connection on each start call. Datapoints reach the DatapointProcessor, which
 * passes them to the GovernedDispatcher; its QuatenorRouter sends births to the DiscoveryCache,
 * data to the AliasCache and other messages to the fanout, while the DeviationHandler records
 * deviations. Every model change rebuilds the snapshot and owner index references that the fanout
 * and cache read. The discoveryEnabled flag is shared by the router, the caches and the
 * connection, and the handshake may flip it. Properties and init blocks run top to bottom, so each
 * listener is in place before the initial model is loaded.
 */
package agent.setup

import com.codahale.metrics.MetricFilter
import com.codahale.metrics.MetricRegistry
import agent.connection.AgentConnection
import agent.events.EventDescriptor
import agent.handshake.InitialServerToAgentHandshakeResponse
import agent.index.AgentAssetView
import agent.index.GovernedDispatcher
import agent.index.InformationModel
import agent.index.InformationModelManager
import app.agent.discovery.AgentEventsRequest
import app.deviation.DeviationDetailService
import app.ids.UuidUtils
import app.report.DeviationDetailProvider
import app.report.DeviationProvider
import app.report.DiscoveryDetailProvider
import app.report.DiscoveryProvider
import app.quatenor.OwnerIndex
import app.quatenor.QuatenorRouter
import app.quatenor.QuatenorTopic
import app.quatenor.TopicSnapshot
import app.drarirex.AliasCache
import app.drarirex.DiscoveryCache
import app.drarirex.QuatenorRetentionConfig
import discovery.sources.SampleQueryHandler
import app.drarirex.QuatenorDiscoverySource
import app.drarirex.DiscoveryDetailTransporter
import app.drarirex.QuatenorFanout
import app.drarirex.QuatenorMemoryLimits
import discovery.metrics.SamplingMetrics
import discovery.sampling.SampleRegistry
import governance.DiscoveryContext
import governance.DiscoveryService
import governance.TopicCache
import discovery.sources.AgentEventsCollector
import discovery.sources.SourceRegistry
import agent.metrics.InformationModelMetrics
import heu.config3.AgentConfig
import heu.filter.AcceptingFilter
import heu.history.HistoryQueryService
import agent.config.QuatenorSettings
import pulse.api.Agent
import pulse.computation.ComputationEngine
import pulse.computation.ComputationManager
import pulse.computation.ExpressionEvaluator
import pulse.computation.NoOpQueueDistributor
import pulse.computation.PulseComputation
import pulse.computation.QueueDistributor
import pulse.governor.DatapointProcessor
import pulse.governor.DeviationHandler
import pulse.governor.ExecutorPool
import pulse.storedtopic.StoredTopicExecutor
import pulse.storedtopic.StoredTopicStore
import pulse.storedtopic.StoredTopicSynchronizer
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * [Agent] that wires Quatenor discovery, the information model, governance and the
 * computation engine together.
 *
 * Owns the shared state ([TopicCache], [SourceRegistry]) as fields and hands the shared
 * services to a new [AgentConnection] on each [start] call.
 */
class QuatenorAgent(
    private val config: AgentConfig,
    listener: InformationModel.ModelListener?,
    storedTopicStore: StoredTopicStore,
    model: heu.model.InformationModel?,
    injectedEngine: ComputationEngine,
    private val closeables: PulseComputation,
    expressionEvaluator: ExpressionEvaluator,
    private val commandSink: ExecutorPool,
    queueDistributor: QueueDistributor = NoOpQueueDistributor,
) : Agent {

    /**
     * Null when stored topics are unsupported; the synchronizer registration and the executor
     * shutdown in reset both check for null.
     */
    private val diskBuffer: StoredTopicExecutor? =
        if (config.storedTopicsSupported) StoredTopicExecutor() else null

    /**
     * Every discovery, deviation, computation and history component below shares this one manager.
     */
    private val messageBus: InformationModelManager =
        InformationModelManager(config.agentId.value)
    private val metrics: MetricRegistry = config.metricsConfig.metricRegistry
    /**
     * Lambdas read this flag at call time, so a handshake that changes it takes effect without
     * rebuilding any component.
     */
    private val discoveryEnabled = AtomicBoolean(config.eventsConfig.quatenorDiscoveryEnabled)
    /**
     * Set by stop and cleared by start; reset uses it to skip shutting down a runner that stop
     * already shut down.
     */
    private val paused = AtomicBoolean(false)

    /**
     * Must stay below the messageBus declaration, because init blocks run in declaration order.
     */
    init { InformationModelMetrics.registerVersionGauge(metrics, messageBus) }

    // -- Discovery machinery (grouped) --
    private val samplingMetrics = SamplingMetrics(metrics)
    /**
     * The default filter is built from messageBus, so topic filtering follows the current model.
     */
    private val topicCache: TopicCache = TopicCache(
        config.discoveryConfig.retentionConfig,
        samplingMetrics,
        config.discoveryConfig.cleanupIntervalMillis,
        TopicCache.defaultFilter(messageBus),
    )
    /**
     * Handlers run in registration order: the four discovery handlers first, then the two
     * deviation handlers added further down.
     */
    private val handlerChain: SourceRegistry = SourceRegistry()
    private val sampleRegistry: SampleRegistry = SampleRegistry()

    // Rebuilt from the information model whenever it changes.
    private val snapshot: AtomicReference<TopicSnapshot> =
        AtomicReference(TopicSnapshot.empty())
    /**
     * Held in an AtomicReference so the fanout's supplier sees the index swapped in by the model
     * listener without locking.
     */
    private val ownerIndex: AtomicReference<OwnerIndex> =
        AtomicReference(OwnerIndex.FACTORY.empty())
    /**
     * Each lambda reads current state on every call rather than capturing a value at construction.
     */
    private val fanout = QuatenorFanout(
        ownerIndex = { ownerIndex.get() },
        rootResolver = { value: UuidUtils -> messageBus.getTagOfNode(value.value) },
        rootExists = { s: String -> messageBus.containsTag(s) },
        queueDistributor = { payload -> queueDistributor.distributeToQueues(payload) },
        queuePublishCounter = metrics.counter("com.hivemq.pulse.agent.quatenor.fanout.published.counter"),
    )
    // On with a real queue distributor, or when the Quatenor settings enable it.
    private val aliasResolutionEnabled =
        queueDistributor !== NoOpQueueDistributor || QuatenorSettings.isAliasResolutionEnabled()
    /**
     * A failed fanout publish is only logged at debug level; the error does not reach the caller
     * of the sink.
     */
    private val fanoutPublisher: AliasCache = AliasCache.create(
        registry = metrics,
        enabledSupplier = { discoveryEnabled.get() },
        sink = { f ->
            fanout.publishMetrics(f.topic, f.metrics).whenComplete { _, e ->
                if (e != null) log.debug(
                    "Quatenor fanout publish failed for {}",
                    f.topic,
                    e,
                )
            }
        },
        aliasEnabled = aliasResolutionEnabled,
    )
    private val retention: QuatenorRetentionConfig = QuatenorMemoryLimits.loadConfig()
    /**
     * expectedMetrics looks a topic up in whatever snapshot is current when it is called.
     */
    private val discoveryCache: DiscoveryCache = DiscoveryCache(
        retention,
        metrics,
        { discoveryEnabled.get() },
        fanoutPublisher,
        expectedMetrics = { s: String -> snapshot.get().entriesFor(s) },
    )
    init {
        // The discovery cache is added as a sample source before the topic cache.
        sampleRegistry.addSource(discoveryCache)
        handlerChain.register(QuatenorDiscoverySource(discoveryCache))
            .register(DiscoveryDetailTransporter(discoveryCache))
            .register(DiscoveryProvider(topicCache))
            .register(DiscoveryDetailProvider(topicCache))
        sampleRegistry.addSource(topicCache)
    }
    /**
     * A collector supplied by the config takes precedence over one built on handlerChain.
     */
    private val handlerDispatch: AgentEventsCollector =
        config.eventsConfig.agentEventsCollector ?: SampleQueryHandler(handlerChain)
    /**
     * Only the service is kept from the DiscoveryContext.
     */
    private val subscriptionManager: DiscoveryService = DiscoveryContext(
        config.discoveryConfig,
        samplingMetrics,
        messageBus,
        sampleRegistry,
    ).service

    init {
        // The listener returns an already completed future, so all its work finishes before it
        // returns.
        messageBus.addListener {
            // Both rebuilds read the same current graph, keeping snapshot and owner index in step
            // after each change.
            snapshot.set(TopicSnapshot.of(messageBus.graph))
            ownerIndex.set(OwnerIndex.FACTORY.fromUserProperties(messageBus.graph))
            // Runs after the new snapshot is set, so any expectedMetrics lookup made while pruning
            // sees the new model.
            discoveryCache.pruneMismatched()
            CompletableFuture.completedFuture(null)
        }
    }

    // -- Network & event I/O (grouped) --
    private val sessionHolder = DeviationDetailService(metrics, config.deviationConfig, messageBus)

    init {
        // Appended after the discovery handlers.
        handlerChain.register(DeviationProvider(sessionHolder))
            .register(DeviationDetailProvider(sessionHolder))
    }
    /**
     * Passed only to the DeviationHandler below.
     */
    private val eventLog: AcceptingFilter = AcceptingFilter()

    // Hands each datapoint to the Quatenor router and the deviation handler.
    private val dispatcher: GovernedDispatcher = GovernedDispatcher(
        listOf(
            QuatenorRouter(
                birthHandler = { p -> discoveryCache.handle(p) },
                dataHandler = { p -> fanoutPublisher.handleMessage(p.topic, p.payload, p.createdAtTimestamp) },
                asyncHandler = { p ->
                    if (dataMessageTypes.contains(QuatenorTopic.PARSER.parse(p.topic)?.messageType) &&
                        aliasResolutionEnabled
                    ) {
                        // No direct fan-out for data messages while alias resolution is on.
                        CompletableFuture.completedFuture(null)
                    } else {
                        // Reached for non-data message types, for topics the parser cannot read (a
                        // null type is not in the set), and for NDATA or DDATA when alias
                        // resolution is off.
                        fanout.fanOut(p)
                    }
                },
                enabledCheck = { discoveryEnabled.get() },
            ),
            DeviationHandler(eventLog, sessionHolder, commandSink),
        ),
    )

    // -- Computation engine (grouped) --
    private val commandRouter: DatapointProcessor = DatapointProcessor(
        metrics,
        messageBus,
        subscriptionManager,
        dispatcher,
        commandSink,
    )
    init {
        // Registered only when a listener is supplied, and after the snapshot listener.
        if (listener != null) messageBus.addListener(listener)
    }
    /**
     * reset calls stopAll on this manager before the computation and executor shutdowns.
     */
    private val discoveryService: ComputationManager = ComputationManager(
        metrics,
        closeables,
        expressionEvaluator,
        messageBus,
        injectedEngine,
    )
    private val infoProvider: InformationModel = AgentAssetView(messageBus, config.agentId)
    init {
        if (diskBuffer != null) {
            // Registered before the initial model is loaded, so the synchronizer also sees that
            // first update.
            messageBus.addListener(StoredTopicSynchronizer(messageBus, storedTopicStore, diskBuffer))
        }
    }
    private val aliasCache: HistoryQueryService = HistoryQueryService(messageBus, storedTopicStore)
    init {
        if (model != null) {
            // Blocks the constructor up to 10 seconds; a timeout or failed update makes Future.get
            // throw, so construction fails.
            messageBus.updateModel(model).get(10, TimeUnit.SECONDS)
        }
    }

    // -- Session-stable state --
    private var sessionRunner: AgentConnection? = null

    override fun start(): CompletableFuture<Void?> {
        // Shares the lock with stop, so a start and a stop never interleave.
        synchronized(this) {
            paused.set(false)
            // Each call builds a new connection from the same shared services and replaces
            // sessionRunner with it.
            val runner = AgentConnection(
                config,
                messageBus,
                subscriptionManager,
                aliasCache,
                sessionHolder,
                handlerDispatch,
                { discoveryEnabled.get() },
                this::applyHandshakeFeatureFlags,
                metrics,
            )
            sessionRunner = runner
            // The returned future completes with the handshake result or fails after the 30 second
            // timeout.
            return runner.handshakeWithTimeout(30, TimeUnit.SECONDS)
        }
    }

    // Discovery stays on when configured; otherwise it follows the server's feature flags.
    private fun applyHandshakeFeatureFlags(response: InitialServerToAgentHandshakeResponse) {
        // Configured discovery wins. Example: config disabled and the flags contain
        // "di-quatenor-feature" gives enabled; the same flags without that entry give disabled.
        val enabled = config.eventsConfig.quatenorDiscoveryEnabled ||
            response.enabledFeatureFlags.contains("di-quatenor-feature")
        // getAndSet returns the previous value, so a message is logged only when the state
        // actually changes.
        val wasEnabled = discoveryEnabled.getAndSet(enabled)
        if (wasEnabled != enabled) {
            log.debug("Quatenor discovery is now {} for this agent.", if (enabled) "enabled" else "disabled")
        }
    }

    override fun stop(): CompletableFuture<Void?> {
        synchronized(this) {
            val runner = sessionRunner
            // With no runner there is nothing to shut down; both paths return an already completed
            // future.
            if (runner != null) {
                // Set before shutdown so reset sees the runner as already stopped.
                paused.set(true)
                runner.shutdown()
                return CompletableFuture.completedFuture(null)
            }
            return CompletableFuture.completedFuture(null)
        }
    }

    override fun reset() {
        val runner = sessionRunner
        // Example: after stop, paused is true and the shutdown is skipped; before any start the
        // runner is null and it is skipped as well.
        if (!paused.get() && runner != null) {
            runner.shutdown()
        }
        // The remaining steps run whether or not the runner was shut down here.
        messageBus.reset()
        subscriptionManager.prune()
        fanoutPublisher.shutdown()
        // The engine outlives this agent: its reads of this agent's computations end here.
        discoveryService.stopAll()
        closeables.shutdown()
        commandSink.shutdownAll()
        diskBuffer?.shutdownExecutor()
        // Removes every metric whose name has this prefix, including the fanout publish counter
        // registered at construction.
        metrics.removeMatching(MetricFilter.startsWith("com.hivemq.pulse.agent."))
    }

    /**
     * Returns the DatapointProcessor that feeds the dispatcher.
     */
    override fun getConfig(): DatapointProcessor = commandRouter

    /**
     * Returns the asset view built on messageBus and the agent id.
     */
    override fun getScheduler(): InformationModel = infoProvider

    /**
     * Goes straight to messageBus, so the model listeners fire as for any other update.
     */
    override fun submit(model: heu.model.InformationModel): CompletableFuture<Void?> = messageBus.updateModel(model)

    /**
     * False before the first start; otherwise it reports the readiness of the latest runner.
     */
    override fun isRunning(): Boolean = sessionRunner?.isReady() ?: false

    override fun getName(): String = config.agentId.toString()

    /**
     * Returns the manager's init future without waiting on it.
     */
    override fun drain(): CompletableFuture<Void?> = messageBus.getInitFuture()

    /**
     * Returns the same discovery service given to every connection.
     */
    override fun getStore(): DiscoveryService = subscriptionManager

    /**
     * Returns the deviation service that backs the deviation handlers.
     */
    override fun getTransport(): DeviationDetailService = sessionHolder

    override fun query(request: AgentEventsRequest): List<EventDescriptor>? {
        val filterIds = request.eventIds
        // An empty id list means all samples of the event type, with no filtering.
        if (filterIds.isEmpty()) {
            return handlerChain.getSamples(request.eventTypeId)
        }
        return handlerChain.getFilteredSamples(request.eventTypeId, filterIds)
    }

    /**
     * Counts come from the handler chain, not from the metric registry.
     */
    override fun getCounters(): Map<String, Long> = handlerChain.getActiveCounts()

    /**
     * Uses the same type id and id list as query, passed to the handler chain.
     */
    override fun matches(request: AgentEventsRequest): Boolean? =
        handlerChain.matchesFilter(request.eventTypeId, request.eventIds)
}
