/*
 * Plan-time error that carries the id of the failing operator.
 */
package heu.errors

import heu.ids.OperatorId

class PlanException(
    val operatorId: OperatorId,
    message: String,
    cause: Throwable? = null
) : RuntimeException(message, cause), PlanFailure
