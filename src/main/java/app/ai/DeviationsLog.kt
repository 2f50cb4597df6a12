/*
 * Holds the shared logger for deviation-page handling, named after DeviationsHandler.
 */
package app.ai

import org.slf4j.Logger
import org.slf4j.LoggerFactory

object DeviationsLog {
    val logger: Logger = LoggerFactory.getLogger(DeviationsHandler::class.java)
}
