/*
 * Holds one shared SLF4J logger, named after PulseModule, for the module's messages.
 */
package com.hivemq.edge.modules.pulse

import org.slf4j.Logger
import org.slf4j.LoggerFactory

object PulseModuleLogger {
    private val LOGGER = LoggerFactory.getLogger(PulseModule::class.java)
    fun getLogger(): Logger = LOGGER
}
