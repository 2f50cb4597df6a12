/*
 * Comparison operators, each taking exactly two operands through its arity.
 */
package heu.expr

enum class ComparisonOp(override val arity: Int) : Arity {
    EQ(2),
    NEQ(2),
    GT(2),
    GTE(2),
    LT(2),
    LTE(2)
}
