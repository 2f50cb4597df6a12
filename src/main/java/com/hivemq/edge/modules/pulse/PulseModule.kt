/*
 * Sets up the Pulse agent inside the edge host in two phases that must run in order:
 * initPersistence first, then bootstrapPulse. The first phase builds the file storage context,
 * token store and settings, and maps the host persistence mode onto a storage mode. It then
 * registers a shutdown hook, starts the store if it is a TopicPersistence and blocks until the
 * startup listener reports readiness. The second phase reads the lateinit fields set by the first,
 * so calling it first throws UninitializedPropertyAccessException. It picks a status provider,
 * builds the components and registers the module and its providers; if a connection string is
 * stored, it waits for the agent's scheduler before installing the pre-publish handler.
 */
package com.hivemq.edge.modules.pulse

import com.hivemq.configuration.service.PersistenceMode
import com.hivemq.pulse.asset.PulseAgentAssetChangedListener
import com.hivemq.pulse.status.PulseAgentStatusChangedListener
import com.hivemq.pulse.status.StatusProvider
import edgecore.module.ModuleBootstrapInput
import edgecore.module.ModuleRegistry
import edgecore.module.PersistenceBootstrapInput
import app.config.PulseConfig
import app.config.StorageMode
import pulse.config.TokenStore
import app.error.ExtensionException
import app.persistence.rocksdb.PersistenceContext
import app.persistence.rocksdb.StoreListener
import app.persistence.rocksdb.TopicPersistence
import app.publish.PublishSender
import app.pulse.persistence.PulseStorageFactory
import java.util.Optional
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

class PulseModule {

    private lateinit var fileStorage: PersistenceContext
    private lateinit var tokenStore: TokenStore
    private lateinit var settings: PulseConfig
    private lateinit var pulseService: PulseStorageFactory
    private lateinit var shutdownHook: PulseShutdownHook
    /**
     * Time in milliseconds of the last "waiting for an Information Model" log line. Starting at 0
     * makes the first loop pass log at once; later passes log at most once every 60 seconds.
     */
    private val lastWarningTime = AtomicLong(0)

    fun initPersistence(input: PersistenceBootstrapInput) {
        val configurationService = input.configurationService()
        val systemInformation = input.systemInformation()
        // Startup fails fast when a folder is missing: requireNotNull throws
        // IllegalArgumentException here, and the !! on the token folder below throws
        // NullPointerException.
        val dataFolder = requireNotNull(systemInformation.dataFolder)

        // persistence
        fileStorage = PersistenceContext(dataFolder)

        // token store
        tokenStore = TokenStore(systemInformation.pulseTokenFolder!!)

        // store
        val internalConfig = configurationService.internalConfigurationService()
        // Keeps only the Pulse keys that have a non-null value in the internal configuration, so
        // absent keys are left out of the map rather than stored as null.
        val connectionConfig = PulseConfig.allConfigurationKeys.mapNotNull {
            internalConfig.get(it)?.let { v -> it to v }
        }
            .toMap()

        val hiveMQMode = configurationService.persistenceConfigurationService()
            .mode
        // Any mode other than IN_MEMORY or FILE falls back to FILE and logs a warning.
        val storeType = when (hiveMQMode) {
            PersistenceMode.IN_MEMORY -> StorageMode.IN_MEMORY
            PersistenceMode.FILE -> StorageMode.FILE
            else -> {
                PulseModuleLogger.getLogger()
                    .warn("Unknown hivemq-edge persistence mode '{}', defaulting to FILE", hiveMQMode)
                StorageMode.FILE
            }
        }

        // settings
        settings = PulseConfig.create(
            configurationService.commercialModuleConfigurationService().allConfigs,
            storeType,
            connectionConfig,
        )

        // One listener instance is shared by the storage factory and the shutdown hook, so the
        // hook shuts down the same startup tracking that awaitStartup waits on below.
        val persistenceStartupListener = StoreListener()
        pulseService = PulseStorageFactory(settings, persistenceStartupListener, fileStorage)
        // The hook is registered before persistence starts, so its cleanup is already in place if
        // waiting for startup fails or is interrupted.
        shutdownHook = PulseShutdownHook(pulseService.executor, persistenceStartupListener)
        input.shutdownHooks()
            .add(shutdownHook)
        with(pulseService.pulseStorage) {
            // Only a TopicPersistence store is started here; any other store kind is left as the
            // factory created it.
            if (this is TopicPersistence) {
                start()
            }
        }
        try {
            persistenceStartupListener.awaitStartup()
        } catch (e: InterruptedException) {
            // Restores the interrupt flag before rethrowing, so code further up the stack can
            // still see the interrupt.
            Thread.currentThread().interrupt()
            throw RuntimeException("Interrupted while waiting for Pulse persistence startup", e)
        }
    }

    fun bootstrapPulse(input: ModuleBootstrapInput) {
        try {
            // Dev mode is on only when a regular file with the DEV_MODE_FILE_NAME name exists in
            // the config folder; a directory with that name does not count.
            val file = input.systemInformation().configFolder!!.toPath().resolve(DEV_MODE_FILE_NAME).toFile()
            val devMode = file.exists() && file.isFile

            // Loaded once here; the wait loop below loads it again on each pass to notice when it
            // has been removed.
            val storedConnectionString: Optional<String> = tokenStore.load()

            val statusProvider: StatusProvider =
                if (devMode) {
                    SimpleStatusProvider()
                } else {
                    PulseStatusManager(tokenStore)
                }
            statusProvider.addStatusChangedListener(PulseAgentStatusChangedListener(input.statusEventSink))
            input.statusProviderRegistry.registerStatusProvider(statusProvider)

            val components =
                PulseComponents(
                    input.metricRegistry,
                    input.systemInformation(),
                    settings,
                    tokenStore,
                    pulseService,
                    fileStorage,
                    PublishSender(input.publishService, input.configurationService),
                )

            val pulseAgentManager = components.agentManager
            // The host's shutdown stops the agent before the store it writes to.
            shutdownHook.agentManager = pulseAgentManager
            if (statusProvider is PulseStatusManager) {
                statusProvider.setAgentManager(pulseAgentManager)
            }
            input.moduleRegistry.register(
                ModuleRegistry.ModuleInfo(
                    "PULSE_AGENT_MODULE",
                    "HiveMQ Pulse Module for HiveMQ Edge",
                    input.systemInformation().hiveMQVersion!!,
                )
            )

            components.connectionHandler.addAssetChangedListener(
                PulseAgentAssetChangedListener(
                    input.configurationService.assetMappingExtractor(),
                    input.configurationService.pulseExtractor(),
                )
            )

            input.assetProviderRegistry.registerAssetProvider(components.connectionHandler)

            if (storedConnectionString.isPresent) {
                // An invalid stored string aborts the bootstrap with ExtensionException, which the
                // outer catch rethrows unwrapped.
                if (!pulseAgentManager.isEdgeConnectionString(storedConnectionString.get())) {
                    PulseModuleLogger.getLogger()
                        .error(
                            "Configured pulse connection string is not valid, pulse agent cannot not be started."
                        )
                    throw ExtensionException("Configured pulse connection string is not valid.")
                }
                // block the startup until the agent's scheduler is ready or the connection string is removed
                pulseAgentManager.awaitStart()
                // Polls every 100 ms while an agent exists and its scheduler is not ready. If
                // getAgent returns null, the loop ends without waiting.
                while (pulseAgentManager.getAgent() != null && !pulseAgentManager.getAgent()!!.getScheduler().isReady) {
                    // Example: with lastWarningTime at 0, the check passes on the first pass and
                    // the time is set to now. The next message then comes only after more than
                    // 60000 ms have passed.
                    if (lastWarningTime.get() + TimeUnit.SECONDS.toMillis(60) < System.currentTimeMillis()) {
                        PulseModuleLogger.getLogger()
                            .info(
                                "Pulse Agent is waiting for an Information Model and is blocking the Edge startup. Remove the connection string in the config to stop this."
                            )
                        lastWarningTime.set(System.currentTimeMillis())
                    }
                    // honor connection string removal
                    if (tokenStore.load().isEmpty) {
                        PulseModuleLogger.getLogger()
                            .info(
                                "Stopping to wait for information model from Pulse Server as the connection string was removed. HiveMQ Pulse will not be started."
                            )
                        // The agent started above is stopped; publishes pass through while none exists.
                        pulseAgentManager.stopAgent()
                        break
                    }
                    // An interrupt during sleep throws InterruptedException, which the general
                    // catch below wraps in a RuntimeException.
                    TimeUnit.MILLISECONDS.sleep(100)
                }
            } else {
                PulseModuleLogger.getLogger()
                    .debug("No connection string is configured, pulse agent will not be started.")
            }
            val pulseEventHandler = components.pulseEventHandler
            // Installed whether or not an agent was started or the wait was broken off.
            input.handlerService.supplyPrePublishProcessorHandlingFactory(PRE_PUBLISH_PRIORITY, pulseEventHandler)
            if (devMode) {
                PulseModuleLogger.getLogger()
                    .error(
                        "Pulse Agent is started in DEV mode. DEV mode is for testing purposes only and must not be used in production!"
                    )
                // The agent API is registered only in dev mode.
                input.apiRegistry.add(components.pulseAgentApi)
            }
            PulseModuleLogger.getLogger().debug("Pulse Module started.")
        } catch (e: ExtensionException) {
            throw e
        } catch (e: Exception) {
            PulseModuleLogger.getLogger().error("Exception thrown at bootstrapPulse: ", e)
            throw RuntimeException("Failed to bootstrap Pulse Agent", e)
        }
    }

    companion object {
        /**
         * Priority given to the handler service for the Pulse pre-publish processor factory.
         */
        const val PRE_PUBLISH_PRIORITY = 2000

        private const val DEV_MODE_FILE_NAME = "dev-mode"
    }
}
