/*
 * Holds the shared logger for sampled-data handling, named after SampledDataHandler.
 */
package app.ai

import org.slf4j.Logger
import org.slf4j.LoggerFactory

object SampledDataLog {
    val logger: Logger = LoggerFactory.getLogger(SampledDataHandler::class.java)
}
