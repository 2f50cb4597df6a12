package app.values

import expr.types.ScalarExpression
import expr.types.ScalarValue
import expr.types.Value
import kotlin.time.Instant

/**
 * A scalar expression that wraps an `Instant` value.
 *
 * This class is a scalar expression representation for instances of `Instant`.
 * When evaluated, it returns a `ScalarValue` containing the `Instant`.
 *
 * @property value The `Instant` value to be wrapped.
 * @see ScalarExpression
 * @see ScalarValue
 */
class InstantValue(private val value: Instant) : ScalarExpression() {
    /**
     * Instant is immutable and fixed at construction, so every evaluate() call converts the same
     * moment.
     */
    override fun evaluate(): Value = ScalarValue.fromInstant(value)
}
