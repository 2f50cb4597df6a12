/*
 * Holds the shared logger for delete-deviation handling, named after DeleteDeviationsHandler.
 */
package app.ai

import org.slf4j.Logger
import org.slf4j.LoggerFactory

object DeleteDeviationsLog {
    val logger: Logger = LoggerFactory.getLogger(DeleteDeviationsHandler::class.java)
}
