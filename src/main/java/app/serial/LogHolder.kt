/*
 * Package-wide logger, named after the ModelFileStore class.
 */
package app.serial

import org.slf4j.Logger
import org.slf4j.LoggerFactory

val logger: Logger = LoggerFactory.getLogger(ModelFileStore::class.java)
