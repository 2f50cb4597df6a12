/*
 * Shared logger for the deviation code's warnings, named after DeviationDetector.
 */
package app.deviation

import org.slf4j.Logger
import org.slf4j.LoggerFactory

val logger: Logger = LoggerFactory.getLogger(DeviationDetector::class.java)
