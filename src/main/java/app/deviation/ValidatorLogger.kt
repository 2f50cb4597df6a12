/*
 * Shared SLF4J logger, named after DataTypeValidator, that holds its validation warnings.
 */
package app.deviation

import org.slf4j.Logger
import org.slf4j.LoggerFactory

val validatorLogger: Logger = LoggerFactory.getLogger(DataTypeValidator::class.java)
