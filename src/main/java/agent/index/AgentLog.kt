/*
 * Shared SLF4J logger, named after AgentAssetView, for package-internal debug logging.
 */
package agent.index

import org.slf4j.Logger
import org.slf4j.LoggerFactory

internal object AgentLog {
    val logger: Logger = LoggerFactory.getLogger(AgentAssetView::class.java)
}
