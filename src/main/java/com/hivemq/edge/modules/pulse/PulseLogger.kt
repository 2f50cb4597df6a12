/*
 * Gives the Pulse classes one shared SLF4J logger, named after PulseAgentManager.
 */
package com.hivemq.edge.modules.pulse

import org.slf4j.Logger
import org.slf4j.LoggerFactory

object PulseLogger {
    @JvmStatic val logger: Logger = LoggerFactory.getLogger(PulseAgentManager::class.java)
}
