/*
 * Holds the shared SLF4J logger for channel code, named after ChannelStateMonitor.
 */
package agent.connection

import org.slf4j.Logger
import org.slf4j.LoggerFactory

internal object ChannelLogs {
    val logger: Logger = LoggerFactory.getLogger(ChannelStateMonitor::class.java)
}
