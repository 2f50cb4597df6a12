/*
 * Provides a shared SLF4J logger, named after DeviationHandler, for deviation-check warnings.
 */
package pulse.governor

import org.slf4j.Logger
import org.slf4j.LoggerFactory

object DeviationLog {
    val logger: Logger = LoggerFactory.getLogger(DeviationHandler::class.java)
}
