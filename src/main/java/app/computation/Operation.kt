package app.computation

import app.ids.UuidUtils

/**
 * Holds object relations for computations and expressions.
 */
open class Operation(val identifier: String, val inputs: List<ComputationInput>, val output: ComputationOutput) {

    /**
     * New operations start INACTIVE. Assigning the current state again changes nothing and logs
     * nothing.
     */
    var state: State = State.INACTIVE
        set(value) = if (field == value) {
            // early exit if nothing has to be done
        } else {
            if (LoggerProvider.logger.isDebugEnabled) {
                LoggerProvider.logger.debug("Switched computation '{}' on topic '{}' from '{}' to '{}'", identifier, output.topic, field, value)
            }
            field = value
        }

    // Originating node ids of all inputs.
    val sourceIds: Set<UuidUtils> = inputs.map { input -> input.originatingNodeId }.toSet()

    enum class State {
        ACTIVE,
        INACTIVE,
        FAILED
    }
}
