/*
 * Shared logger for the history package, named after HistoryQueryService's class.
 */
package heu.history

import org.slf4j.Logger
import org.slf4j.LoggerFactory

internal object HistoryLogHolder {
    val LOGGER: Logger = LoggerFactory.getLogger(HistoryQueryService::class.java)
}
