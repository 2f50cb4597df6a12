/*
 * Holds process-wide shared values: a logger and a RetentionConfig built with three zero
 * arguments.
 */
package app.pulse.persistence

import pulse.storedtopic.RetentionConfig
import org.slf4j.Logger
import org.slf4j.LoggerFactory

object PulseDefaults {
    @JvmStatic
    val logger: Logger = LoggerFactory.getLogger(StoredTopicManager::class.java)

    @JvmStatic
    val defaults: RetentionConfig = RetentionConfig(0, 0, 0)
}
