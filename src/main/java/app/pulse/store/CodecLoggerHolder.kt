/*
 * Holds one shared slf4j logger, registered under the PulseTopicStore class name.
 */
package app.pulse.store

import org.slf4j.Logger
import org.slf4j.LoggerFactory

object CodecLoggerHolder {
    val logger: Logger = LoggerFactory.getLogger(PulseTopicStore::class.java)
}
