/*
 * Holds the shared SLF4J logger for sync code, named after HandshakeClient.
 */
package heu.sync

import org.slf4j.Logger
import org.slf4j.LoggerFactory

internal object HandshakeLogs {
    val logger: Logger = LoggerFactory.getLogger(HandshakeClient::class.java)
}
