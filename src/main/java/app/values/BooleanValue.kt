package app.values

import expr.types.ScalarExpression
import expr.types.ScalarValue
import expr.types.Value

/**
 * A scalar expression that wraps a boolean value.
 *
 * This class represents the scalar form of a boolean value. Its `evaluate()`
 * method returns a [ScalarValue] containing the boolean value.
 *
 * @property value The boolean value to be wrapped.
 * @see ScalarExpression
 */
class BooleanValue(private val value: Boolean) : ScalarExpression() {
    /**
     * The flag is fixed at construction, so every evaluate() call converts the same value.
     */
    override fun evaluate(): Value = ScalarValue.fromBoolean(value)
}
