/*
 * Shared logger whose entries appear under the AgentEventsStream class name.
 */
package app.ai

import org.slf4j.Logger
import org.slf4j.LoggerFactory

object AgentEventsLogHolder {
    val logger: Logger = LoggerFactory.getLogger(AgentEventsStream::class.java)
}
