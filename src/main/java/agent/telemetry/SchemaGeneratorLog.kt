/*
 * Holds the logger that SchemaGenerator writes to, named after that class.
 */
package agent.telemetry

import org.slf4j.Logger
import org.slf4j.LoggerFactory

object SchemaGeneratorLog {
    val logger: Logger = LoggerFactory.getLogger(SchemaGenerator::class.java)
}
