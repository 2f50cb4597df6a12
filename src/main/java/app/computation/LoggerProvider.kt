/*
 * Holds one shared SLF4J logger, named after Operation.
 */
package app.computation

import org.slf4j.Logger
import org.slf4j.LoggerFactory

object LoggerProvider {

    val logger: Logger = LoggerFactory.getLogger(Operation::class.java)
}
