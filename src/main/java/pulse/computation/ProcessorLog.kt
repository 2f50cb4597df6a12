/*
 * Holds one shared SLF4J logger, registered under ComputationManager's class name.
 */
package pulse.computation

import org.slf4j.Logger
import org.slf4j.LoggerFactory

object ProcessorLog {
    val log: Logger = LoggerFactory.getLogger(ComputationManager::class.java)
}
