/*
 * Holds the shared SLF4J logger for model sync code, named after InfoModelSyncClient.
 */
package heu.sync

import org.slf4j.Logger
import org.slf4j.LoggerFactory

internal object InfoModelSyncLogs {
    val logger: Logger = LoggerFactory.getLogger(InfoModelSyncClient::class.java)
}
