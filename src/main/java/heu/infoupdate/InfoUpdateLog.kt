/*
 * Holds the logger, named after the update subscriber, that the subscriber writes to.
 */
package heu.infoupdate

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Logger of [InfoUpdateSubscriber].
 */
internal object InfoUpdateLog {
    val log: Logger = LoggerFactory.getLogger(InfoUpdateSubscriber::class.java)
}
