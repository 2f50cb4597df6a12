package heu.schema

/**
 * Returns true if this type is a numeric type (BigInt or Decimal).
 *
 * Note: Unknown is NOT included — use two-arg isAssignable when Unknown is involved.
 */
fun DataType.isNumeric(): Boolean {
    return this == DataType.BigIntType || this == DataType.DecimalType
}

/**
 * Returns true if source type can be assigned to target type.
 * This is directional: source → target returns true if source can be assigned to target.
 *
 * Either side being Unknown suppresses the mismatch check.
 */
fun isAssignable(source: DataType, target: DataType): Boolean {
    // If either side is Unknown, treat as compatible (can't statically verify)
    if(source == DataType.UnknownType || target == DataType.UnknownType) { return true }

    return when {
        // RecordType and ArrayType compare by data-class equality, so record fields must match in
        // order, type and description.
        source == target                                                     -> true
        // Widening goes one way only: BigInt may be assigned to Decimal, but Decimal to BigInt
        // returns false.
        source == DataType.BigIntType  && target == DataType.DecimalType    -> true
        else                                                                 -> false
    }
}
