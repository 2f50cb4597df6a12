/*
 * Holds the logger that MetricsReporter writes to, named after that class.
 */
package agent.telemetry

import org.slf4j.Logger
import org.slf4j.LoggerFactory

object MetricsReporterLog {
    val logger: Logger = LoggerFactory.getLogger(MetricsReporter::class.java)
}
