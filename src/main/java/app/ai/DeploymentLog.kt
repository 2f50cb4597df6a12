/*
 * Holds the shared logger for deployment handling, named after DeploymentHandler.
 */
package app.ai

import org.slf4j.Logger
import org.slf4j.LoggerFactory

object DeploymentLog {
    val logger: Logger = LoggerFactory.getLogger(DeploymentHandler::class.java)
}
