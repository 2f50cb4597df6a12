/*
 * Wires the Pulse module together once, at construction. One pulse store backs topic history,
 * subscriptions, topic access, computation distribution and the publish handler factory. One
 * dispatcher serves both computation distribution and the agent manager's request handling. The
 * agent manager is built first because the publish handler factory and the asset provider both
 * take it, and the REST resource in turn wraps the asset provider.
 */
package com.hivemq.edge.modules.pulse

import com.codahale.metrics.MetricRegistry
import com.hivemq.configuration.info.SystemInformation
import com.hivemq.edge.modules.pulse.agent.api.PulseAgentApi
import pulse.PulseAssetProvider
import app.computation2.ComputationDistributor
import app.computation2.Dispatcher
import app.serial.InMemoryModelStore
import app.serial.ModelFileStore
import app.publish.PublishHandlerFactory
import app.rest.PulseAssetResource
import app.persistence.rocksdb.PersistenceContext
import heu.settings.ConnectionStringStore
import app.config.PulseConfig
import app.config.StorageMode
import app.pulse.persistence.PulseStorageFactory
import adapter.TopicClient
import adapter.TopicSubscriber
import heu.config2.ComputeWorkerConfig

class PulseComponents internal constructor(
    registry: MetricRegistry,
    systemInformation: SystemInformation,
    persistenceConfig: PulseConfig,
    connectionStore: ConnectionStringStore,
    storageFactory: PulseStorageFactory,
    persistenceContext: PersistenceContext,
    handler: Dispatcher
) {
    val agentManager: PulseAgentManager
    val pulseEventHandler: PublishHandlerFactory
    val connectionHandler: PulseAssetProvider
    val pulseAgentApi: PulseAgentApi

    init {
        val publishHandler = ComputationDistributor(storageFactory.pulseStore, handler)
        val workerConfig = ComputeWorkerConfig
            .builder()
            .withTopicSetup(TopicSubscriber(storageFactory.pulseStore))
            .withTopicAccess(TopicClient(storageFactory.pulseStore, handler))
            .buildConfig()

        // Model store is kept in memory or in files, depending on the configured persistence type
        val storageType = persistenceConfig.persistenceMode
        // Every mode other than IN_MEMORY gets the file-backed store tied to the persistence
        // context.
        val forActualStorage = if (storageType == StorageMode.IN_MEMORY) {
            InMemoryModelStore()
        } else {
            ModelFileStore(persistenceContext)
        }

        // The chosen model store is the one the agent manager both loads models from and saves
        // them to.
        agentManager = PulseAgentManager(
            registry,
            persistenceConfig,
            connectionStore,
            storageFactory.pulseStore,
            publishHandler,
            handler,
            forActualStorage,
            systemInformation,
            workerConfig
        )
        pulseEventHandler = PublishHandlerFactory(
            storageFactory.pulseStore,
            agentManager
        )
        connectionHandler = PulseAssetProvider(
            agentManager
        )
        pulseAgentApi = PulseAssetResource(connectionHandler)
    }
}
