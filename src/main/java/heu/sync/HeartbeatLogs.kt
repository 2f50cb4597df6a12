/*
 * Holds the shared SLF4J logger for heartbeat code, named after HeartbeatClient.
 */
package heu.sync

import org.slf4j.Logger
import org.slf4j.LoggerFactory

internal object HeartbeatLogs {
    val logger: Logger = LoggerFactory.getLogger(HeartbeatClient::class.java)
}
