package app.values

import expr.types.ScalarValue
import expr.types.Value
import expr.types.ValueType
import expr.types.WindowExpression
import java.math.BigInteger

/**
 * A window expression representation of an array of [BigInteger] values.
 *
 * This class handles arrays of `BigInteger`, allowing them to be used in windowed
 * expression computations.
 *
 * @property values The array of `BigInteger` values to be wrapped.
 * @see WindowExpression
 * @see ScalarValue
 */
class BigIntegerArrayValue(private val values: Array<BigInteger>) : WindowExpression() {
    /**
     * The array is stored without copying, so later changes to the caller's array show up here.
     */
    override fun size(): Int = values.size

    /**
     * Builds a new list on every call. An empty array gives an empty list.
     */
    override fun getElements(): List<Value> =
        values.map { ScalarValue.fromBigInteger(it) }

    override fun getElementType(): ValueType = ValueType.BIG_INT
}
