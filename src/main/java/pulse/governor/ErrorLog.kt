/*
 * Provides a shared SLF4J logger, named after DatapointProcessor, for processing errors.
 */
package pulse.governor

import org.slf4j.Logger
import org.slf4j.LoggerFactory

object ErrorLog {
    val logger: Logger = LoggerFactory.getLogger(DatapointProcessor::class.java)
}
