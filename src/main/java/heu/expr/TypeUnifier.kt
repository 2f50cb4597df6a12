package heu.expr

import heu.schema.DataType
import heu.schema.DataType.BigIntType
import heu.schema.DataType.DecimalType
import heu.schema.DataType.UnknownType
import heu.schema.isNumeric

/**
 * Returns the unified type for a binary operand pair:
 * - Two numeric types → Decimal if either is Decimal, else BigInt
 * - All else → Unknown
 */
fun unify(left: DataType, right: DataType): DataType {
    return when {
        // Decimal paired with any numeric type gives Decimal. Any other numeric pair, such as
        // BigInt with BigInt, gives BigInt.
        left.isNumeric() && right.isNumeric() -> if (left == DecimalType || right == DecimalType) DecimalType else BigIntType
        else -> UnknownType
    }
}

/**
 * Merges two types:
 * - If identical, unchanged
 * - Unknown on either side → Unknown
 * - BigInt/Decimal pair → [unify]
 * - All else → Unknown (conflict)
 */
fun merge(left: DataType, right: DataType): DataType {
    return when {
        // Checked first, so identical types, including non-numeric ones, are kept instead of being
        // treated as a conflict.
        left == right -> left
        left == UnknownType || right == UnknownType -> UnknownType
        (left == BigIntType || left == DecimalType) && (right == BigIntType || right == DecimalType) -> unify(left, right)
        else -> UnknownType
    }
}
