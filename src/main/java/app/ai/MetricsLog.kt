/*
 * Holds the shared logger for metrics handling, named after MetricsHandler.
 */
package app.ai

import org.slf4j.Logger
import org.slf4j.LoggerFactory

object MetricsLog {
    val logger: Logger = LoggerFactory.getLogger(MetricsHandler::class.java)
}
