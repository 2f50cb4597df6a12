/*
 * Boolean connectives with operand counts; NOT alone is unary.
 */
package heu.expr

enum class LogicalOp(override val arity: Int) : Arity {
    AND(2),
    OR(2),
    NOT(1)
}
