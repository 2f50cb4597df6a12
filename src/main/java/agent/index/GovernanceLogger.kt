/*
 * Package-level logger named after ModelDeltaApplier's class, which uses it for debug output.
 */
package agent.index

import org.slf4j.Logger
import org.slf4j.LoggerFactory

val logger: Logger = LoggerFactory.getLogger(ModelDeltaApplier::class.java)
