/*
 * Holds one shared SLF4J logger, named after LinkFactory, for link building.
 */
package agent.index

import org.slf4j.Logger
import org.slf4j.LoggerFactory

internal object LoggerHolder {
    val logger: Logger = LoggerFactory.getLogger(LinkFactory::class.java)
}
