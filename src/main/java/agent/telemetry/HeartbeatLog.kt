/*
 * Holds the logger that HeartbeatScheduler writes to, named after that class.
 */
package agent.telemetry

import org.slf4j.Logger
import org.slf4j.LoggerFactory

object HeartbeatLog {
    val logger: Logger = LoggerFactory.getLogger(HeartbeatScheduler::class.java)
}
