/*
 * Holds one logger, named after the topics handler, for that handler's messages.
 */
package app.ai

import org.slf4j.Logger
import org.slf4j.LoggerFactory

internal object TopicsLogHolder {
    val log: Logger = LoggerFactory.getLogger(UngovernedTopicsHandler::class.java)
}
