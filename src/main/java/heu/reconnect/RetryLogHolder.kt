/*
 * Logger for reconnect attempts, logging under the ReconnectingStream class name.
 */
package heu.reconnect

import org.slf4j.Logger
import org.slf4j.LoggerFactory

object RetryLogHolder {
    val logger: Logger = LoggerFactory.getLogger(ReconnectingStream::class.java)
}
