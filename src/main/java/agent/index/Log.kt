/*
 * Shared SLF4J logger, named after InformationModelManager, for this package.
 */
package agent.index

import org.slf4j.Logger
import org.slf4j.LoggerFactory

object Log {
    val logger: Logger = LoggerFactory.getLogger(InformationModelManager::class.java)
}
