/*
 * Holds one shared SLF4J logger, named after the ProcessingBuilder class.
 */
package agent.index

import org.slf4j.Logger
import org.slf4j.LoggerFactory

internal object SupportLoggerHolder {
    val logger: Logger = LoggerFactory.getLogger(ProcessingBuilder::class.java)
}
