/*
 * Holds the shared logger for deviation-detail handling, named after DeviationDetailHandler.
 */
package app.ai

import org.slf4j.Logger
import org.slf4j.LoggerFactory

object DeviationDetailLog {
    val logger: Logger = LoggerFactory.getLogger(DeviationDetailHandler::class.java)
}
