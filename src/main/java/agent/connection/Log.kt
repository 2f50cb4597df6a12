/*
 * Holds a shared logger named after the AgentTransportFilter class.
 */
package agent.connection

import org.slf4j.Logger
import org.slf4j.LoggerFactory

object Log {

    val logger: Logger = LoggerFactory.getLogger(AgentTransportFilter::class.java)

}
