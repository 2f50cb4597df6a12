/*
 * Connects the agent to the Data Intelligence server over one gRPC channel and keeps that session
 * alive. The constructor builds the channel, either TLS or plaintext when a system property says
 * so. It wraps the channel with a JWT interceptor for every service stub and groups the stream
 * handlers into a ComponentLifecycle. A handshake can be started by channel state changes, by
 * heartbeat callbacks, by handshakeWithTimeout, or by a scheduled retry. The shared
 * handshakeInProgress flag lets only one of these run at a time. A successful handshake starts the
 * streams and the heartbeat, and a failure other than UNAUTHENTICATED schedules another attempt on
 * reconnectExecutor.
 */
package agent.connection

import com.codahale.metrics.MetricRegistry
import heu.config3.AgentConfig
import discovery.sources.AgentEventsCollector
import agent.metrics.PulseMetrics
import app.metrics.MetricsConfig
import app.graph.AgentEventsServiceGrpc
import app.graph.DeleteDeviationServiceGrpc
import app.graph.DeploymentServiceGrpc
import app.graph.DeviationDetailServiceGrpc
import app.graph.DeviationsServiceGrpc
import app.graph.HandshakeServiceGrpc
import app.graph.HeartbeatServiceGrpc
import app.graph.HistoryServiceGrpc
import app.graph.InformationModelServiceGrpc
import app.graph.MetricsServiceGrpc
import app.graph.SampledDataBatchServiceGrpc
import app.graph.UngovernedDataPointServiceGrpc
import app.graph.UngovernedTopicsGrpc
import heu.version.Version
import agent.handshake.AgentCapabilities
import agent.handshake.InitialAgentToServerHandshakeRequest
import agent.handshake.InitialServerToAgentHandshakeResponse
import agent.index.InformationModelManager
import governance.DiscoveryService
import heu.history.HistoryQueryService
import app.deviation.DeviationDetailService
import app.ai.AgentEventsStream
import app.ai.DeleteDeviationsHandler
import app.ai.DeploymentHandler
import app.ai.DeviationDetailHandler
import app.ai.DeviationsHandler
import app.ai.HistoryHandler
import app.ai.MetricsHandler
import app.ai.SampledDataHandler
import app.ai.UngovernedDataPointHandler
import app.ai.UngovernedTopicsHandler
import heu.sync.HandshakeClient
import heu.sync.HeartbeatClient
import heu.sync.InfoModelSyncClient
import heu.infoupdate.InfoUpdateSubscriber
import agent.telemetry.HeartbeatScheduler
import agent.telemetry.MetricsReporter
import heu.reconnect.StreamSupervisor
import io.grpc.ClientInterceptors
import io.grpc.ConnectivityState
import io.grpc.Grpc
import io.grpc.LoadBalancerRegistry
import io.grpc.ManagedChannel
import io.grpc.ManagedChannelBuilder
import io.grpc.NameResolverRegistry
import io.grpc.Status
import io.grpc.StatusRuntimeException
import io.grpc.TlsChannelCredentials
import io.grpc.internal.DnsNameResolverProvider
import io.grpc.internal.PickFirstLoadBalancerProvider
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.StandardOpenOption
import java.security.KeyStore
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CompletionException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import javax.net.ssl.TrustManagerFactory

/**
 * The remaining constructor arguments are used only while building the handlers in init; only
 * config and the two callbacks are kept as fields.
 */
class AgentConnection(
    private val config: AgentConfig,
    modelManager: InformationModelManager,
    discovery: DiscoveryService,
    history: HistoryQueryService,
    deviationDetail: DeviationDetailService,
    eventsCollector: AgentEventsCollector,
    private val reconnectCondition: () -> Boolean,
    private val onConnectedListener: (InitialServerToAgentHandshakeResponse) -> Unit,
    registry: MetricRegistry
) {

    companion object {
        /**
         * Each wait in pollUntilReady lasts up to 1000 ms, so 30 polls wait at most about 30
         * seconds when no state change arrives.
         */
        private const val WAIT_MILLIS = 1000
        private const val MAX_STATE_POLLS = 30
        private const val MAX_SHUTDOWN_POLLS = 30
        /**
         * Also used as the keepalive ping interval in init, so an idle channel is pinged every 30
         * seconds and the ping must be answered within 15.
         */
        private const val IDLE_TIMEOUT_SECONDS = 30L
        private const val KEEPALIVE_TIMEOUT_SECONDS = 15L
        private const val RETRY_DELAY_SECONDS = 10L
        const val COMPRESSION = "gzip"
        private val providersRegistered = java.util.concurrent.atomic.AtomicBoolean(false)
        /**
         * Daemon threads, so a pending retry or reconnect task does not keep the JVM from exiting.
         */
        private fun newReconnectThread(runnable: Runnable): Thread {
            val thread = Thread(runnable, "stream-reconnect-thread")
            thread.isDaemon = true
            return thread
        }

        private fun newNotificationThread(runnable: Runnable): Thread {
            val thread = Thread(runnable, "agent-events-notification-thread")
            thread.isDaemon = true
            return thread
        }

        /**
         * Loads a PKCS12 store and returns a factory whose trust managers accept only the
         * certificates in that store. A null password is passed to KeyStore.load as a null char
         * array.
         */
        fun createTrustManagerFactory(truststorePath: Path, truststorePassword: String?): TrustManagerFactory {
            try {
                val keyStore = KeyStore.getInstance("PKCS12")
                val password = truststorePassword?.toCharArray()

                truststorePath.let { Files.newInputStream(it, StandardOpenOption.READ).use { keyStore.load(it, password) } }

                val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                trustManagerFactory.init(keyStore)

                return trustManagerFactory
            } catch (e: Exception) {
                // Any failure, such as a missing file, a wrong format or a bad password, is logged
                // and rethrown as RuntimeException. When called from init, this aborts
                // construction of the connection.
                AgentLogger.logger.error("Error while creating trust manager factory.", e)
                throw RuntimeException(e)
            }
        }
    }

    private val channel: ManagedChannel
    private val agentClient: HandshakeClient
    /**
     * Counts consecutive failed handshakes, for logging only; it is reset to 0 on success and does
     * not change the retry delay.
     */
    private val retryAttempts = AtomicInteger(0)
    /**
     * Set when a handshake starts. It is cleared on success, on an authentication failure, or just
     * before a scheduled retry runs. During the 10-second wait after other failures it stays set,
     * so other triggers are refused.
     */
    private val handshakeInProgress = AtomicBoolean(false)
    private val streamManager: HeartbeatScheduler
    private val commandStream: MetricsReporter
    private val reconnectExecutor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor(::newReconnectThread)
    private val eventExecutor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor(::newNotificationThread)
    private val stateMonitor: ChannelStateMonitor
    private val streams: ComponentLifecycle

    init {
        val host: String? = config.pulseServerConnectionConfig.host
        val port: Int = config.pulseServerConnectionConfig.port

        // Only the host is checked; the port is taken as configured.
        if (host == null) {
            throw IllegalArgumentException("Host address cannot be null")
        }

        AgentLogger.logger.debug("Establishing Data Intelligence server connection to {}:{}", host, port)

        // These registries are process-wide, so this registration affects every channel in the
        // JVM, not just this one; it is done once per process.
        if (providersRegistered.compareAndSet(false, true)) {
            LoadBalancerRegistry.getDefaultRegistry().register(PickFirstLoadBalancerProvider())
            NameResolverRegistry.getDefaultRegistry().register(DnsNameResolverProvider())
        }

        // Plaintext is used only when the property parses as "true", in any letter case. A missing
        // property falls back to "false", which means TLS.
        val parseBoolean = java.lang.Boolean.parseBoolean(System.getProperty("PULSE_AGENT_TLS_DISABLED", "false"))
        val channelBuilder =
            if (!parseBoolean) {
                createChannelBuilder(config, host, port)
            } else {
                AgentLogger.logger.warn("Data Intelligence Agent does not use TLS.")
                ManagedChannelBuilder.forAddress(host, port).usePlaintext()
            }
        channelBuilder.addTransportFilter(AgentTransportFilter())
        channelBuilder.idleTimeout(IDLE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        channelBuilder.keepAliveTime(IDLE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        channelBuilder.keepAliveTimeout(KEEPALIVE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        channelBuilder.keepAliveWithoutCalls(true)
        channel = channelBuilder.build()
        val metrics = PulseMetrics(registry)

        // Every state change reported by the monitor calls performHandshake. Repeated
        // notifications while a handshake or retry is pending are turned away by the
        // handshakeInProgress check.
        stateMonitor = ChannelStateMonitor(channel).also {
            it.addListener { startHandshake(this) }
            it.watchState()
        }

        // Create auth interceptor
        val jwtInterceptor = JwtAuthInterceptor(config.token)

        val commandServiceStub = MetricsServiceGrpc.newStub(ClientInterceptors.intercept(channel, jwtInterceptor))
            .withCompression(COMPRESSION)
        // The callback passes each metrics configuration received on this stream to
        // handleStreamEvent, which starts or reconfigures the MetricsReporter.
        val metricsHandler =
            MetricsHandler(
                commandServiceStub,
                metrics,
                reconnectExecutor,
            ) { config ->
                handleStreamEvent(this, config)
            }

        commandStream =
            MetricsReporter(
                metricsHandler,
                config.metricsConfig.metricsReportCollector,
                config.agentId,
                config.projectId,
            )

        val heartbeatStub = HeartbeatServiceGrpc.newStub(ClientInterceptors.intercept(channel, jwtInterceptor))
        val heartbeatClient = HeartbeatClient(heartbeatStub, metrics)
        // Both callbacks start a fresh handshake, which stops the heartbeat first and, on success,
        // restarts streams and heartbeat.
        streamManager = HeartbeatScheduler(
            modelManager,
            registry,
            heartbeatClient,
            {
                reconnectAfterStreamEnd(this)
            },
            {
                reconnectAfterEvents(this)
            },
        )

        val serviceStub = HandshakeServiceGrpc.newStub(ClientInterceptors.intercept(channel, jwtInterceptor)).withCompression(COMPRESSION)
        agentClient = HandshakeClient(serviceStub, metrics)

        // Create stream handlers
        val historyServiceStub = HistoryServiceGrpc.newStub(ClientInterceptors.intercept(channel, jwtInterceptor)).withCompression(COMPRESSION)
        val historyHandler =
            HistoryHandler(
                historyServiceStub,
                history,
                metrics,
                reconnectExecutor,
            )

        val asyncStub = InformationModelServiceGrpc.newStub(ClientInterceptors.intercept(channel, jwtInterceptor)).withCompression(COMPRESSION)
        val infoModelSyncClient = InfoModelSyncClient(asyncStub, modelManager, metrics)
        val infoUpdateSubscriber =
            InfoUpdateSubscriber(
                config,
                asyncStub,
                modelManager,
                infoModelSyncClient,
                metrics,
                reconnectExecutor,
            )
        val ungovernedTopicsSubscriber =
            UngovernedTopicsHandler(
                UngovernedTopicsGrpc.newAsyncStub(ClientInterceptors.intercept(channel, jwtInterceptor)).withCompression(COMPRESSION),
                discovery,
                metrics,
                reconnectExecutor,
            )
        val ungovernedDataPointSubscriber =
            UngovernedDataPointHandler(
                UngovernedDataPointServiceGrpc.newStub(ClientInterceptors.intercept(channel, jwtInterceptor)).withCompression(COMPRESSION),
                discovery,
                metrics,
                reconnectExecutor,
            )
        val sampledDataBatchSubscriber =
            SampledDataHandler(
                SampledDataBatchServiceGrpc.newStub(ClientInterceptors.intercept(channel, jwtInterceptor)).withCompression(COMPRESSION),
                discovery,
                metrics,
                reconnectExecutor,
            )

        // Deviation services
        val deviationsServiceStub = DeviationsServiceGrpc.newStub(ClientInterceptors.intercept(channel, jwtInterceptor)).withCompression(COMPRESSION)
        val deviationsHandler =
            DeviationsHandler(
                deviationsServiceStub,
                deviationDetail,
                metrics,
                reconnectExecutor,
            )

        val deviationDetailServiceStub = DeviationDetailServiceGrpc.newStub(ClientInterceptors.intercept(channel, jwtInterceptor)).withCompression(COMPRESSION)
        val deviationDetailHandler =
            DeviationDetailHandler(
                deviationDetailServiceStub,
                deviationDetail,
                metrics,
                reconnectExecutor,
            )

        val deleteDeviationServiceStub = DeleteDeviationServiceGrpc.newAsyncStub(ClientInterceptors.intercept(channel, jwtInterceptor)).withCompression(COMPRESSION)
        val deleteDeviationHandler =
            DeleteDeviationsHandler(
                deleteDeviationServiceStub,
                deviationDetail,
                metrics,
                reconnectExecutor,
            )

        // Both event stubs share one intercepted channel
        val eventsChannel = ClientInterceptors.intercept(channel, jwtInterceptor)
        // The streaming stub feeds AgentEventsStream, while the blocking stub on the same
        // intercepted channel is used by EventSender for unary calls driven from eventExecutor.
        val eventsBidiStub = AgentEventsServiceGrpc.newStub(eventsChannel).withCompression(COMPRESSION)
        val eventsStreamHandler = AgentEventsStream(eventsBidiStub, eventsCollector, metrics, reconnectExecutor)
        val eventsUnaryStub = AgentEventsServiceGrpc.newBlockingStub(eventsChannel).withCompression(COMPRESSION)
        val eventSender = EventSender(eventsUnaryStub, metrics)
        val streamSupervisor = StreamSupervisor(eventSender, eventsCollector, eventExecutor)

        // Deployment stub, wired into ComponentLifecycle for stream lifecycle management.
        val deploymentServiceStub = DeploymentServiceGrpc.newStub(ClientInterceptors.intercept(channel, jwtInterceptor)).withCompression(COMPRESSION)
        val deploymentHandler = DeploymentHandler(deploymentServiceStub, reconnectExecutor, metrics, config.computeWorkerConfig)

        // The lambda lets the lifecycle ask isReconnectNeeded at the moment it decides, so changes
        // in reconnectCondition are seen without rebuilding anything.
        streams = ComponentLifecycle(
            historyHandler,
            ungovernedTopicsSubscriber,
            ungovernedDataPointSubscriber,
            sampledDataBatchSubscriber,
            deviationsHandler,
            deviationDetailHandler,
            deleteDeviationHandler,
            infoUpdateSubscriber,
            metricsHandler,
            eventsStreamHandler,
            streamSupervisor,
            { isReconnectNeeded(this) },
            deploymentHandler,
        )
    }

    fun awaitReady(): CompletableFuture<Boolean> {
        // No executor is given, so the polling runs on the common ForkJoin pool. The future
        // completes with true only if the channel reaches READY within the poll budget.
        return CompletableFuture.supplyAsync {
            pollUntilReady(this)
        }
    }

    fun shutdown() {
        AgentLogger.logger.info("Shutting down agent connection.")

        // The heartbeat, the metrics reporter and the streams are stopped before the executors and
        // the channel. This way they stop scheduling work and making calls while both are still
        // usable.
        streamManager.shutdown()
        commandStream.shutdown()
        streams.stop()

        reconnectExecutor.shutdown()
        eventExecutor.shutdown()

        // Each executor gets up to 5 seconds to finish queued tasks before being forced down. On
        // interrupt both are forced down and the interrupt flag is restored for the caller.
        try {
            if (!reconnectExecutor.awaitTermination(5, TimeUnit.SECONDS)) {
                reconnectExecutor.shutdownNow()
            }
            if (!eventExecutor.awaitTermination(5, TimeUnit.SECONDS)) {
                eventExecutor.shutdownNow()
            }
        } catch (e: InterruptedException) {
            reconnectExecutor.shutdownNow()
            eventExecutor.shutdownNow()
            Thread.currentThread().interrupt()
        }

        // The channel closes last, with the same 5-second grace period followed by shutdownNow.
        channel.shutdown()

        try {
            if (!channel.awaitTermination(5, TimeUnit.SECONDS)) {
                channel.shutdownNow()
            }
        } catch (e: InterruptedException) {
            channel.shutdownNow()
            Thread.currentThread().interrupt()
        }
    }

    fun isReady(): Boolean {
        // Passing true asks an IDLE channel to start connecting, so this check can itself trigger
        // a connection attempt and a state-change handshake.
        return ConnectivityState.READY == channel.getState(true)
    }

    private fun createChannelBuilder(
        config: AgentConfig,
        host: String,
        port: Int,
    ): ManagedChannelBuilder<*> {
        val trustStorePath: String? = config.trustStoreConfig.trustStorePath

        // With a truststore path, the server certificate must chain to that store. Without one,
        // useTransportSecurity relies on the JVM's default trust store.
        return if (trustStorePath != null) {
            val builder: TlsChannelCredentials.Builder = TlsChannelCredentials.newBuilder()
            val trustManagers =
                createTrustManagerFactory(Path.of(trustStorePath), null).trustManagers

            Grpc.newChannelBuilderForAddress(
                host,
                port,
                builder.trustManager(*trustManagers).build(),
            )
        } else {
            ManagedChannelBuilder.forAddress(host, port).useTransportSecurity()
        }
    }

    fun performHandshake(): CompletableFuture<InitialServerToAgentHandshakeResponse> {
        // The request is built before the in-progress check, so the cluster id provider is called
        // even when this attempt is then skipped.
        val request: InitialAgentToServerHandshakeRequest = buildHandshakeRequest()

        // Atomic check-and-set to prevent race condition
        if (!handshakeInProgress.compareAndSet(false, true)) {
            AgentLogger.logger.debug("Handshake already in progress or scheduled, skipping")
            return CompletableFuture.failedFuture(
                IllegalStateException("Handshake already in progress or scheduled"),
            )
        }
        // Stop the heartbeat before a new handshake
        streamManager.stop()
        AgentLogger.logger.debug("Sending handshake to Data Intelligence server")
        // whenComplete returns a future with the same result as the client's. By the time a caller
        // sees it, the success or failure handling has already run.
        return agentClient.performHandshake(request)
            .whenComplete { response, error -> onHandshakeComplete(this, response, error) }
    }

    fun buildHandshakeRequest(): InitialAgentToServerHandshakeRequest {
        // A failing cluster id provider does not block the handshake; the request then carries a
        // null cluster id.
        val clusterId: String? = try {
            config.clusterIdProvider?.get()
        } catch (e: Exception) {
            AgentLogger.logger.error("Failed to resolve cluster id for handshake; proceeding without it", e)
            null
        }
        // Arguments are positional, so their order must match the request and capability
        // constructors. The literal 3.4.3 is also the version compared in onHandshakeSuccess.
        return InitialAgentToServerHandshakeRequest(
            "3.4.3",
            config.applicationVersion,
            config.agentId,
            config.projectId,
            clusterId,
            AgentCapabilities(
                config.storedTopicsSupported,
                config.quatenorSupported,
                config.eventsConfig.discoveryEventsSupported,
                config.eventsConfig.deviationEventsSupported,
                true,
                config.trafficConfig.discoverySupported,
                config.trafficConfig.governanceSupported,
                config.quatenorFanoutSupported,
            ),
        )
    }

    private fun onHandshakeSuccess(response: InitialServerToAgentHandshakeResponse) {
        // The flag is cleared before the listener and the streams are started, so a handshake
        // triggered from there is not refused.
        retryAttempts.set(0)
        handshakeInProgress.set(false)

        AgentLogger.logger.info(
            "Agent connected to Data Intelligence server: agentId={}, projectId={}",
            config.agentId,
            config.projectId,
        )

        onConnectedListener(response)

        AgentLogger.logger.debug("Starting Data Intelligence streams.")
        streams.start()

        // The heartbeat interval comes from the server's response, not from local config.
        streamManager.start(response.heartbeatIntervalSeconds)

        // The version check only logs; it has no effect on the connection.
        if (isNewerVersion("3.4.3", response.latestAgentVersion)) {
            AgentLogger.logger.info(
                "There is a newer version '{}' of the Data Intelligence agent available.",
                response.latestAgentVersion,
            )
        }
    }

    private fun onHandshakeFailure(error: Throwable) {
        val cause = unwrapCompletion(error)

        // An authentication failure ends the retry loop. Another handshake happens only when
        // something else calls performHandshake, such as a channel state change or a heartbeat
        // callback.
        if (cause is StatusRuntimeException && cause.status.code == Status.UNAUTHENTICATED.code) {
            AgentLogger.logger.error(
                "Data Intelligence handshake failed because of an invalid connection string",
            )
            handshakeInProgress.set(false)
        } else {
            val message: String? = cause.message
            // For example, the third failure in a row logs attempt 3 and still waits the fixed 10
            // seconds.
            val attempt: Int = retryAttempts.incrementAndGet()
            AgentLogger.logger.warn(
                "Data Intelligence handshake failed: {} — scheduling retry in {} seconds (attempt {})",
                message,
                RETRY_DELAY_SECONDS,
                attempt,
            )
            scheduleRetry()
        }
    }

    private fun scheduleRetry() {
        // The retry runs on the single reconnect thread, so retries never overlap with each other
        // or with other tasks on that executor.
        reconnectExecutor.schedule(Runnable {
            retryHandshakeIfOpen(this)
        }, RETRY_DELAY_SECONDS, TimeUnit.SECONDS)
    }

    /**
     * Returns true only when ownVersion is strictly lower. For example, 3.4.3 against 3.5.0 gives
     * true, and 3.4.3 against 3.4.3 gives false. Any parse or compare error also gives false.
     */
    fun isNewerVersion(ownVersion: String, otherVersion: String): Boolean {
        AgentLogger.logger.debug("Comparing latest version '{}' to current '{}'", otherVersion, ownVersion)
        try {
            return Version.parse(ownVersion)
                .compareVersion(Version.parse(otherVersion)) < 0
        } catch (e: Exception) {
            AgentLogger.logger.debug(
                "Unable to compare latest version {} to current version {}",
                otherVersion,
                ownVersion,
                e,
            )
        }
        return false
    }

    private fun unwrapCompletion(error: Throwable): Throwable =
        if (error is CompletionException) error.cause ?: error else error

    /**
     * awaitReady starts the connect attempt. A channel that does not turn READY gets a handshake
     * anyway, so its failure starts the retry loop. The timeout covers just getReady, which fails
     * with TimeoutException when it expires.
     */
    fun handshakeWithTimeout(
        timeout: Int,
        unit: TimeUnit,
    ): CompletableFuture<Void?> {
        // If the channel is already READY, no handshake is sent from here, and the state monitor's
        // handshake is relied on instead. The future from performHandshake is discarded, since its
        // failures already drive retries.
        awaitReady().thenAccept { ready -> if (!ready) performHandshake() } // Pre-warm channel
        return agentClient.getReady().orTimeout(timeout.toLong(), unit)
    }

    private fun startHandshake(connection: AgentConnection) {
        connection.performHandshake()
    }

    private fun handleStreamEvent(connection: AgentConnection, metricsConfig: MetricsConfig): Unit {
        // If the reporter is stopped, it starts only when the new config is enabled, so a disabled
        // config changes nothing. If it is running, every config, enabled or not, goes to
        // applyConfig.
        if (!connection.commandStream.isRunning) {
            if (metricsConfig.enabled) {
                connection.commandStream.start(metricsConfig)
            }
        } else {
            connection.commandStream.applyConfig(metricsConfig)
        }
    }

    private fun reconnectAfterStreamEnd(connection: AgentConnection) {
        connection.performHandshake()
    }

    private fun reconnectAfterEvents(connection: AgentConnection) {
        connection.performHandshake()
    }

    private fun isReconnectNeeded(connection: AgentConnection): Boolean {
        // True when the external condition holds or either events feature is on. For example, with
        // discovery events supported, reconnection is needed even if reconnectCondition returns
        // false.
        return connection.reconnectCondition() ||
            connection.config.eventsConfig.discoveryEventsSupported ||
            connection.config.eventsConfig.deviationEventsSupported
    }

    private fun releaseLatch(latch: CountDownLatch) {
        latch.countDown()
    }

    private fun pollUntilReady(connection: AgentConnection): Boolean {
        var i = 0
        while (i < MAX_STATE_POLLS) {
            // Passing true nudges an IDLE channel to connect, so polling also drives the
            // connection forward.
            val state: ConnectivityState = connection.channel.getState(true)
            if (state == ConnectivityState.READY) {
                return true
            }
            // A shut-down channel can never become READY, so waiting would only use up the budget.
            if (state == ConnectivityState.SHUTDOWN) {
                return false
            }

            try {
                val latch = CountDownLatch(1)
                // The callback fires once, on the first change away from the state just read, and
                // releases the latch so the loop reads the new state at once.
                connection.channel.notifyWhenStateChanged(state) { releaseLatch(latch) }
                // A timed-out wait and an observed change each use one of the 30 polls. A channel
                // that keeps changing between CONNECTING and TRANSIENT_FAILURE can therefore run
                // out of polls in less than 30 seconds.
                if (!latch.await(WAIT_MILLIS.toLong(), TimeUnit.MILLISECONDS)) {
                    i++
                    continue
                }
            } catch (e: InterruptedException) {
                // The interrupt flag is restored so the pool thread's owner can see it, and the
                // wait counts as not ready.
                Thread.currentThread().interrupt()
                return false
            }
            i++
        }
        return false
    }

    private fun onHandshakeComplete(
        connection: AgentConnection,
        response: InitialServerToAgentHandshakeResponse?,
        error: Throwable?,
    ) {
        // whenComplete passes either an error or a response, so this picks the failure path
        // whenever an error is present.
        if (error != null) {
            connection.onHandshakeFailure(error)
        } else {
            connection.onHandshakeSuccess(response!!)
        }
    }

    private fun retryHandshakeIfOpen(connection: AgentConnection) {
        // Check if channel is still valid before retrying
        if (connection.channel.isShutdown || connection.channel.isTerminated) {
            AgentLogger.logger.debug("Channel is shutdown, not retrying handshake")
            connection.handshakeInProgress.set(false)
        } else {
            // Reset flag to allow retry
            connection.handshakeInProgress.set(false)
            connection.performHandshake()
        }
    }
}
