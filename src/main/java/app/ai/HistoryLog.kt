/*
 * Holds the shared logger for history handling, named after HistoryHandler.
 */
package app.ai

import org.slf4j.Logger
import org.slf4j.LoggerFactory

object HistoryLog {
    val logger: Logger = LoggerFactory.getLogger(HistoryHandler::class.java)
}
