/*
 * Holds one shared SLF4J logger, named after PulseShutdownHook, for shutdown-step messages.
 */
package com.hivemq.edge.modules.pulse

import org.slf4j.Logger
import org.slf4j.LoggerFactory

object PulseShutdownLogger {
    private val LOGGER = LoggerFactory.getLogger(PulseShutdownHook::class.java)
    fun getLogger(): Logger = LOGGER
}
