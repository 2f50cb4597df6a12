/*
 * Shared SLF4J logger for the pulse package, named after PulseAssetProvider.
 */
package pulse

import org.slf4j.Logger
import org.slf4j.LoggerFactory

object PulseLog {
    val logger: Logger = LoggerFactory.getLogger(PulseAssetProvider::class.java)
}
