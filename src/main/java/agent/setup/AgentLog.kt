/*
 * Declares one top-level SLF4J logger for this package, registered under DefaultAgentBuilder's
 * class.
 */
package agent.setup

import org.slf4j.Logger
import org.slf4j.LoggerFactory

val logger: Logger = LoggerFactory.getLogger(DefaultAgentBuilder::class.java)
