/*
 * Arithmetic operators with operand counts; only NEGATE takes one operand.
 */
package heu.expr

enum class ArithmeticOp(override val arity: Int) : Arity {
    ADD(2),
    SUBTRACT(2),
    MULTIPLY(2),
    DIVIDE(2),
    MODULO(2),
    NEGATE(1)
}
