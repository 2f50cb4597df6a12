/*
 * Package-level logger, named after ComputationDistributor, used by its read loops.
 */
package app.computation2

import org.slf4j.Logger
import org.slf4j.LoggerFactory

val logger: Logger = LoggerFactory.getLogger(ComputationDistributor::class.java)
