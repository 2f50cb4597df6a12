package heu.schema

/**
 * Represents data types within the HEU environment.
 *
 * The type system covers:
 * - Primitive types (BigInt, Decimal, Boolean, String, DateTime, Bytes)
 * - Complex types (Record, Array)
 * - Special types (Unknown)
 */
sealed interface DataType {
    /**
     * These identifiers are the only strings parse accepts; none of them maps to ArrayType or
     * UnknownType.
     */
    companion object {
        // DataType identifiers for parsing
        const val INTEGER_ID: String = "hivemq.datatypes.generic.integer"
        const val DECIMAL_ID: String = "hivemq.datatypes.generic.decimal"
        const val BOOLEAN_ID: String = "hivemq.datatypes.generic.boolean"
        const val STRING_ID: String = "hivemq.datatypes.generic.string"
        const val DATETIME_ID: String = "hivemq.datatypes.generic.datetime"
        const val BYTES_ID: String = "hivemq.datatypes.generic.bytes"
        const val OBJECT_ID: String = "hivemq.datatypes.generic.object"

        /**
         * Parses a data type identifier into a DataType instance.
         *
         * @throws IllegalArgumentException if the identifier is not known.
         */
        fun parse(s: String): DataType {
            // Matching is exact and case-sensitive, so any variation in spelling or case throws.
            return when (s) {
                STRING_ID -> StringType
                DECIMAL_ID -> DecimalType
                INTEGER_ID -> BigIntType
                DATETIME_ID -> DateTimeType
                BYTES_ID -> BytesType
                BOOLEAN_ID -> BoolType
                // The identifier carries no field list, so an object always parses to a record
                // with no fields. By data-class equality, that record equals only other empty
                // records.
                OBJECT_ID -> RecordType(emptyList())
                else ->
                    throw IllegalArgumentException("Unknown dataTypeId: $s")
            }
        }
    }
    /**
     * Represents an integer type.
     */
    data object BigIntType : DataType {
        override fun toString() = "bigint"
    }

    /**
     * Represents a decimal number.
     */
    data object DecimalType : DataType {
        override fun toString() = "decimal"
    }

    /**
     * Represents a boolean value (true/false).
     */
    data object BoolType : DataType {
        override fun toString() = "bool"
    }

    /**
     * Represents a string.
     */
    data object StringType : DataType {
        override fun toString() = "string"
    }

    /**
     * Represents a date and time.
     */
    data object DateTimeType : DataType {
        override fun toString() = "datetime"
    }

    /**
     * Represents a sequence of bytes.
     */
    data object BytesType : DataType {
        override fun toString() = "bytes"
    }

    /**
     * Represents a structured record with named fields.
     *
     * @property fields The list of fields defined in this record type.
     */
    data class RecordType(val fields: List<SchemaField>) : DataType {
        /**
         * Each field prints through SchemaField.toString, e.g. "{id: bigint, name: string}". A
         * record with no fields prints "{}".
         */
        override fun toString() = fields.joinToString(", ", prefix = "{", postfix = "}")
    }

    /**
     * Represents an ordered collection of values of a single type.
     *
     * @property elementType The type of elements in this array.
     */
    data class ArrayType(val elementType: DataType) : DataType {
        /**
         * Nesting shows in the brackets: an array of arrays of strings prints "[[string]]".
         */
        override fun toString() = "[$elementType]"
    }

    /**
     * Represents a type that could not be resolved.
     */
    data object UnknownType : DataType {
        override fun toString() = "?"
    }

}
