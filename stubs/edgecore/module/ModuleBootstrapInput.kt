// Stand-in for the host broker's input to the module hook and its registries. Each registry keeps
// what the module registers, so the launcher and tests can use it.
package edgecore.module

import com.codahale.metrics.MetricRegistry
import com.hivemq.bootstrap.factories.PrePublishProcessorHandlingFactory
import com.hivemq.configuration.info.SystemInformation
import com.hivemq.configuration.service.ConfigurationService
import com.hivemq.extension.sdk.api.services.publish.PublishService
import com.hivemq.pulse.asset.ExternalAssetProvider
import com.hivemq.pulse.status.Status
import com.hivemq.pulse.status.StatusProvider
import java.util.concurrent.CopyOnWriteArrayList

class ModuleBootstrapInput(
    private val systemInformation: SystemInformation,
    val configurationService: ConfigurationService,
    val publishService: PublishService,
    val metricRegistry: MetricRegistry = MetricRegistry(),
) {
    val statusEventSink = StatusEventSink()
    val statusProviderRegistry = StatusProviderRegistry()
    val moduleRegistry = ModuleRegistry()
    val assetProviderRegistry = AssetProviderRegistry()
    val handlerService = HandlerService()
    val apiRegistry = ApiRegistry()

    fun systemInformation(): SystemInformation = systemInformation
}

/** Receives the module's status changes; prints each one. */
class StatusEventSink {
    val statuses: MutableList<Status> = CopyOnWriteArrayList()

    fun accept(status: Status) {
        statuses.add(status)
        println("status: ${status.activationStatus} ${status.connectionStatus}")
    }
}

class StatusProviderRegistry {
    val providers: MutableList<StatusProvider> = CopyOnWriteArrayList()

    fun registerStatusProvider(provider: StatusProvider) {
        providers.add(provider)
    }
}

class AssetProviderRegistry {
    val providers: MutableList<ExternalAssetProvider> = CopyOnWriteArrayList()

    fun registerAssetProvider(provider: ExternalAssetProvider) {
        providers.add(provider)
    }
}

/** Keeps the pre-publish factories by priority; the highest runs first. */
class HandlerService {
    val factories = java.util.concurrent.ConcurrentSkipListMap<Int, PrePublishProcessorHandlingFactory>(Comparator.reverseOrder())

    fun supplyPrePublishProcessorHandlingFactory(priority: Int, factory: PrePublishProcessorHandlingFactory) {
        factories[priority] = factory
    }
}

/** Holds the REST resources the module adds; nothing serves them over HTTP here. */
class ApiRegistry {
    val resources: MutableList<Any> = CopyOnWriteArrayList()

    fun add(resource: Any) {
        resources.add(resource)
    }
}
