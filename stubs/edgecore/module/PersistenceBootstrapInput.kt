// Stand-in for the host broker's input to the persistence hook: configuration, system information
// and the list of shutdown hooks the host runs when it stops.
package edgecore.module

import com.hivemq.common.shutdown.HiveMQShutdownHook
import com.hivemq.configuration.info.SystemInformation
import com.hivemq.configuration.service.ConfigurationService
import java.util.concurrent.CopyOnWriteArrayList

class PersistenceBootstrapInput(
    private val configurationService: ConfigurationService,
    private val systemInformation: SystemInformation,
) {
    private val shutdownHooks = CopyOnWriteArrayList<HiveMQShutdownHook>()

    fun configurationService(): ConfigurationService = configurationService

    fun systemInformation(): SystemInformation = systemInformation

    fun shutdownHooks(): MutableList<HiveMQShutdownHook> = shutdownHooks
}
