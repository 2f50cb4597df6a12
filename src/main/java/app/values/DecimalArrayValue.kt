package app.values

import expr.types.ScalarValue
import expr.types.Value
import expr.types.ValueType
import expr.types.WindowExpression
import java.math.BigDecimal

/**
 * A window expression representation of an array of [BigDecimal] values.
 *
 * This class handles arrays of [BigDecimal], enabling them to be used in windowed
 * expression computations.
 *
 * @property values The array of [BigDecimal] values to be wrapped.
 * @see WindowExpression
 * @see ScalarValue
 */
class DecimalArrayValue(private val values: Array<BigDecimal>) : WindowExpression() {
    /**
     * The array is stored without copying, so later changes to the caller's array show up here.
     */
    override fun size(): Int = values.size

    /**
     * Builds a new list on every call. An empty array gives an empty list.
     */
    override fun getElements(): List<Value> =
        values.map { ScalarValue.fromBigDecimal(it) }

    override fun getElementType(): ValueType = ValueType.BIG_DECIMAL
}
