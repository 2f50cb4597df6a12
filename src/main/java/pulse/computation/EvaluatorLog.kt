/*
 * Holds one shared SLF4J logger, registered under ExpressionEvaluator's class name.
 */
package pulse.computation

import org.slf4j.Logger
import org.slf4j.LoggerFactory

object EvaluatorLog {
    val log: Logger = LoggerFactory.getLogger(ExpressionEvaluator::class.java)
}
