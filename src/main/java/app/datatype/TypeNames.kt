/*
 * Holds the exact strings that DataTypes matches on. Data-type URIs choose the value class and the
 * group of codecs, and serialization URIs choose the codec within that group. They are compared as
 * whole strings, so changing a value changes which inputs DataTypes accepts.
 */
package app.datatype

object TypeNames {

    /**
     * Data-type identifiers; each one is a key in DataTypes.classByDataType and a branch in
     * getSerializer.
     */
    const val DATA_TYPE_BYTES = "hivemq.datatypes.generic.bytes"
    const val DATA_TYPE_INTEGER = "hivemq.datatypes.generic.integer"
    const val DATA_TYPE_DECIMAL = "hivemq.datatypes.generic.decimal"
    const val DATA_TYPE_BOOLEAN = "hivemq.datatypes.generic.boolean"
    const val DATA_TYPE_STRING = "hivemq.datatypes.generic.string"
    const val DATA_TYPE_OBJECT = "hivemq.datatypes.generic.object"
    const val DATA_TYPE_DATETIME = "hivemq.datatypes.generic.datetime"

    /**
     * Serialization-format identifiers; which of them is valid depends on the data type they are
     * paired with.
     */
    const val SER_BYTES = "hivemq.serializations.generic.bytes"
    const val SER_JSON_OBJECT = "hivemq.serializations.generic.json.object"
    const val SER_JSON_ARRAY = "hivemq.serializations.generic.json.array"
    const val SER_UTF8 = "hivemq.serializations.generic.utf8"
    const val SER_ISO88591 = "hivemq.serializations.generic.iso88591"

    const val SER_FLOAT = "hivemq.serializations.generic.float"
    const val SER_DOUBLE = "hivemq.serializations.generic.double"

    const val SER_INT8 = "hivemq.serializations.generic.int8"
    const val SER_INT16 = "hivemq.serializations.generic.int16"
    const val SER_INT32 = "hivemq.serializations.generic.int32"
    const val SER_INT64 = "hivemq.serializations.generic.int64"
    const val SER_UINT8 = "hivemq.serializations.generic.uint8"
    const val SER_UINT16 = "hivemq.serializations.generic.uint16"
    const val SER_UINT32 = "hivemq.serializations.generic.uint32"
    const val SER_UINT64 = "hivemq.serializations.generic.uint64"

    /**
     * The millisecond and second identifiers differ only by the letter m, so a slip in either
     * string silently selects the other unit.
     */
    const val SER_UNIX_TIMESTAMP_MILLIS = "hivemq.serializations.generic.unixtimestampinms"
    const val SER_UNIX_TIMESTAMP_SECONDS = "hivemq.serializations.generic.unixtimestampins"
    const val SER_ISO8601 = "hivemq.serializations.generic.iso8601"

}
