/*
 * Shares one SLF4J logger, named after StoredTopicSynchronizer's class.
 */
package pulse.storedtopic

import org.slf4j.Logger
import org.slf4j.LoggerFactory

object TopicResolver {
    private val logger: Logger = LoggerFactory.getLogger(StoredTopicSynchronizer::class.java)

    fun getLogger(): Logger {
        return logger
    }
}
