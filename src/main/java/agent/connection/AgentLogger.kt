/*
 * Shares one SLF4J logger, named after AgentConnection, across this package.
 */
package agent.connection

import org.slf4j.Logger
import org.slf4j.LoggerFactory

internal object AgentLogger {
    val logger: Logger = LoggerFactory.getLogger(AgentConnection::class.java)
}
