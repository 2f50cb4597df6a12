package app.values

import expr.types.ScalarExpression
import expr.types.ScalarValue
import expr.types.Value
import java.math.BigDecimal

/**
 * A scalar expression that wraps a [BigDecimal] value.
 *
 * This class provides a scalar expression representation for instances of [BigDecimal].
 * When evaluated, it returns a [ScalarValue] containing the wrapped BigDecimal.
 *
 * @property value The BigDecimal value to be wrapped
 * @see ScalarExpression
 * @see ScalarValue
 */
class DecimalValue(private val value: BigDecimal) : ScalarExpression() {
    /**
     * BigDecimal is immutable, so the wrapped value cannot change between evaluate() calls. A new
     * conversion is requested each time.
     */
    override fun evaluate(): Value = ScalarValue.fromBigDecimal(value)
}
