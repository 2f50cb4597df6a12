package heu.reconnect

import org.slf4j.Logger
import org.slf4j.LoggerFactory

object ReconnectLogHolder {
    /**
     * Log entries appear under the StreamSupervisor class name, not under this holder's name.
     */
    val logger: Logger = LoggerFactory.getLogger(StreamSupervisor::class.java)
}
