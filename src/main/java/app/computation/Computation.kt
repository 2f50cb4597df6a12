/*
 * Describes a computation that runs a Function over its inputs into one output, adding a type
 * string and parameters to what Operation holds. Equality and hashing use identifier, type,
 * inputs, output and parameters, but never the function or state.
 */
package app.computation

import com.hivemq.pulse.im.functions.Function

/**
 * Holds computation metadata needed to run it.
 */
class Computation(
    identifier: String,
    val computationType: String,
    inputs: List<ComputationInput>,
    output: ComputationOutput,
    val function: Function,
    val parameters: List<Any> = emptyList()
) : Operation(identifier, inputs, output) {

    override fun equals(other: Any?): Boolean {
        if (other !is Computation) {
            return false
        }
        // Inputs compare without their lastValues windows, so arriving values never change
        // equality.
        return other.identifier == identifier && other.computationType == computationType && other.inputs == inputs && other.output == output && other.parameters == parameters
    }

    override fun hashCode(): Int {
        var result = identifier.hashCode()
        result = 31 * result + computationType.hashCode()
        result = 31 * result + inputs.hashCode()
        result = 31 * result + output.hashCode()
        result = 31 * result + parameters.hashCode()
        return result
    }

    override fun toString(): String {
        // runningMode prints the inherited state; parameters and function are left out.
        return "Computation{" + "identifier='" + identifier + '\''.toString() + ", computationType='" + computationType + '\''.toString() + ", inputs=" + inputs + ", output=" + output + ", runningMode=" + state + '}'.toString()
    }
}
