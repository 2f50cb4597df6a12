/*
 * Describes an operation defined by an expression string rather than a Function, over the inputs
 * and output that Operation holds. equals and hashCode cover identifier, expression, inputs and
 * output but not state, and toString prints state under the name runningMode.
 */
package app.computation

/**
 * Holds computation metadata needed to run it.
 */
class Expression(
    identifier: String,
    inputs: List<ComputationInput>,
    output: ComputationOutput,
    val expression: String
) : Operation(identifier, inputs, output) {

    override fun equals(other: Any?): Boolean {
        if (other !is Expression) {
            return false
        }
        return other.identifier == identifier && other.expression == expression && other.inputs == inputs && other.output == output
    }

    override fun hashCode(): Int {
        var result = identifier.hashCode()
        result = 31 * result + expression.hashCode()
        result = 31 * result + inputs.hashCode()
        result = 31 * result + output.hashCode()
        return result
    }

    override fun toString(): String {
        return "Expression{" + "identifier='" + identifier + '\''.toString() + ", expression='" + expression + '\''.toString() + ", inputs=" + inputs + ", output=" + output + ", runningMode=" + state + '}'.toString()
    }
}
