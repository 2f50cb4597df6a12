/*
 * Exposes one shared logger, which PulseStorageFactory uses for its persistence-mode messages.
 */
package app.pulse.persistence

import org.slf4j.Logger
import org.slf4j.LoggerFactory

object PulseLogger {

    @JvmStatic
    val logger: Logger = LoggerFactory.getLogger(PulseStorageFactory::class.java)

}
