package app.values

import expr.types.ScalarExpression
import expr.types.ScalarValue
import expr.types.Value
import java.math.BigInteger

/**
 * A scalar expression that wraps a [BigInteger] value.
 *
 * This class provides a scalar expression representation for instances of [BigInteger].
 * When evaluated, it returns a [ScalarValue] containing the `BigInteger` value.
 *
 * @property value The `BigInteger` value to be wrapped.
 * @see ScalarExpression
 * @see ScalarValue
 */
class BigIntegerValue(private val value: BigInteger) : ScalarExpression() {
    /**
     * BigInteger is immutable, so the wrapped value cannot change between evaluate() calls. A new
     * conversion is requested each time.
     */
    override fun evaluate(): Value = ScalarValue.fromBigInteger(value)
}
