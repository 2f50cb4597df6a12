/*
 * One shared SLF4J logger, named after the OversizedBirthReporter class.
 */
package app.drarirex

import org.slf4j.Logger
import org.slf4j.LoggerFactory

object LoggerHolder {
    val logger: Logger = LoggerFactory.getLogger(OversizedBirthReporter::class.java)
}
