package heu.expr

/**
 * Operator sets whose operand count is a fixed property of each operator.
 */
interface Arity {
    /**
     * Number of operands the operator takes, fixed per constant.
     */
    val arity: Int
}
