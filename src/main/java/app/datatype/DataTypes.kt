/*
 * Maps a data-type URI to the Java class that holds its values, and a data-type and
 * serialization-format pair to the codec that turns such values into bytes. getJavaClass looks the
 * URI up in a fixed table. getSerializer branches first on the data type and then on the format,
 * and throws UnsupportedOperationException for any pair it doesn't list. serialize hands a value
 * to a codec through an unchecked cast, so the value's class has to suit that codec. The object
 * keeps no mutable state, and its lookups can be called in any order.
 */
package app.datatype

import app.codec.bigdecimal.BooleanCodec
import app.codec.bigdecimal.ByteArrayCodec
import app.codec.bigdecimal.DecimalStringCodec
import app.codec.bigdecimal.DoubleBigIntegerCodec
import app.codec.bigdecimal.DoubleCodec
import app.codec.bigdecimal.EpochMillisCodec
import app.codec.bigdecimal.EpochSecondsCodec
import app.codec.bigdecimal.FloatCodec
import app.codec.bigdecimal.Float32Codec
import app.codec.bigdecimal.InstantIsoCodec
import app.codec.bigdecimal.Int16Codec
import app.codec.bigdecimal.Int16Codec2
import app.codec.bigdecimal.Int32Codec
import app.codec.bigdecimal.Int32Codec2
import app.codec.bigdecimal.Int64Codec
import app.codec.bigdecimal.Int64Codec2
import app.codec.bigdecimal.Int8Codec
import app.codec.bigdecimal.Int8Codec2
import app.codec.bigdecimal.Latin1Codec
import app.codec.bigdecimal.Latin1IntegerCodec
import app.codec.bigdecimal.Latin1StringCodec
import app.codec.bigdecimal.UInt16Codec2
import app.codec.bigdecimal.UInt32Codec2
import app.codec.bigdecimal.UInt64Codec2
import app.codec.bigdecimal.UInt8Codec2
import app.codec.bigdecimal.Utf8Codec
import app.codec.bigdecimal.Utf8IntegerCodec
import app.codec.bigdecimal.Utf8StringCodec
import app.codec.bigdecimal.Utf8TextCodec
import app.codec.bigdecimal.Utf8TextCodec2
import app.codec.bigdecimal.JsonArrayCodec
import app.codec.bigdecimal.JsonObjectCodec
import app.codec.bigdecimal.UInt16Codec
import app.codec.bigdecimal.UInt32Codec
import app.codec.bigdecimal.UInt64Codec
import app.codec.bigdecimal.UInt8Codec
import java.math.BigDecimal
import java.math.BigInteger
import kotlin.time.Instant
import org.json.JSONObject

object DataTypes {

    /**
     * The boolean entry is java.lang.Boolean, not the primitive boolean class. Instant here is
     * kotlin.time.Instant, not java.time.Instant.
     */
    private val classByDataType: Map<String, Class<out Any>> = mapOf(
        TypeNames.DATA_TYPE_BYTES to ByteArray::class.java,
        TypeNames.DATA_TYPE_INTEGER to BigInteger::class.java,
        TypeNames.DATA_TYPE_DECIMAL to BigDecimal::class.java,
        TypeNames.DATA_TYPE_BOOLEAN to Boolean::class.javaObjectType,
        TypeNames.DATA_TYPE_STRING to String::class.java,
        TypeNames.DATA_TYPE_OBJECT to JSONObject::class.java,
        TypeNames.DATA_TYPE_DATETIME to Instant::class.java,
    )

    fun <T : Any> serialize(serializer: Serializer<T>, value: Any): ByteArray {
        // T is erased at runtime, so this cast checks nothing; a value of the wrong class fails
        // with ClassCastException only once encode uses it.
        @Suppress("UNCHECKED_CAST")
        val typedValue = value as T
        return serializer.encode(typedValue)
    }

    @JvmStatic
    fun getJavaClass(dataTypeUri: String): Class<*> {
        // Only the seven data-type URIs in classByDataType resolve; any other string, including a
        // serialization-format URI, throws rather than returning null.
        return classByDataType[dataTypeUri] ?:
            throw UnsupportedOperationException("DataType '$dataTypeUri' is not supported")
    }

    /**
     * Example: DATA_TYPE_DATETIME with SER_UNIX_TIMESTAMP_MILLIS enters the datetime branch and
     * returns EpochMillisCodec, while DATA_TYPE_BOOLEAN with SER_UTF8 reaches the boolean branch's
     * else and throws.
     */
    @JvmStatic
    fun getSerializer(dataType: String, dataSerializationFormat: String): Serializer<*> {

        // The data type is matched first, so an unknown data type is reported even when the format
        // is also unknown.
        return when (dataType) {
            // Bytes accept only the raw bytes format.
            TypeNames.DATA_TYPE_BYTES -> {
                when(dataSerializationFormat) {
                    TypeNames.SER_BYTES -> ByteArrayCodec
                    else -> throw UnsupportedOperationException("DataSerializationFormat '$dataSerializationFormat' is not yet supported for DataType '$dataType'")
                }
            }
            // The integer and decimal branches list the same thirteen formats but pick different
            // codec objects for each one, so a format added to one branch is not available in the
            // other. Neither branch accepts the bytes, JSON array or timestamp formats.
            TypeNames.DATA_TYPE_INTEGER -> {
                when(dataSerializationFormat) {
                    // The codec names don't match the format names here: UTF-8 text maps to
                    // DecimalStringCodec and the JSON object format maps to Utf8IntegerCodec. Go
                    // by this mapping, not by the names.
                    TypeNames.SER_UTF8 -> DecimalStringCodec
                    TypeNames.SER_JSON_OBJECT -> Utf8IntegerCodec
                    // For integers the signed formats use the Codec2 objects and the unsigned ones
                    // the plain Codec objects; the decimal branch has the opposite pairing.
                    TypeNames.SER_INT8 -> Int8Codec2
                    TypeNames.SER_INT16 -> Int16Codec2
                    TypeNames.SER_INT32 -> Int32Codec2
                    TypeNames.SER_INT64 -> Int64Codec2
                    TypeNames.SER_UINT8 -> UInt8Codec
                    TypeNames.SER_UINT16 -> UInt16Codec
                    TypeNames.SER_UINT32 -> UInt32Codec
                    TypeNames.SER_UINT64 -> UInt64Codec
                    TypeNames.SER_FLOAT -> Float32Codec
                    TypeNames.SER_DOUBLE -> DoubleBigIntegerCodec
                    TypeNames.SER_ISO88591 -> Latin1IntegerCodec
                    else -> {
                        throw UnsupportedOperationException("DataSerializationFormat '$dataSerializationFormat' is not yet supported for DataType '$dataType'")
                    }
                }
            }
            TypeNames.DATA_TYPE_DECIMAL -> {
                when(dataSerializationFormat) {
                    TypeNames.SER_UTF8 -> Utf8TextCodec2
                    TypeNames.SER_JSON_OBJECT -> Utf8Codec
                    TypeNames.SER_INT8 -> Int8Codec
                    TypeNames.SER_INT16 -> Int16Codec
                    TypeNames.SER_INT32 -> Int32Codec
                    TypeNames.SER_INT64 -> Int64Codec
                    TypeNames.SER_UINT8 -> UInt8Codec2
                    TypeNames.SER_UINT16 -> UInt16Codec2
                    TypeNames.SER_UINT32 -> UInt32Codec2
                    TypeNames.SER_UINT64 -> UInt64Codec2
                    TypeNames.SER_FLOAT -> FloatCodec
                    TypeNames.SER_DOUBLE -> DoubleCodec
                    TypeNames.SER_ISO88591 -> Latin1Codec
                    else -> {
                        throw UnsupportedOperationException("DataSerializationFormat '$dataSerializationFormat' is not yet supported for DataType '$dataType'")
                    }
                }
            }
            // Boolean accepts only the JSON object format.
            TypeNames.DATA_TYPE_BOOLEAN -> {
                when(dataSerializationFormat) {
                    TypeNames.SER_JSON_OBJECT -> BooleanCodec
                    else -> throw UnsupportedOperationException("DataSerializationFormat '$dataSerializationFormat' is not yet supported for DataType '$dataType'")
                }
            }
            // Strings accept UTF-8, JSON object and ISO-8859-1, but none of the numeric formats.
            TypeNames.DATA_TYPE_STRING -> {
                when(dataSerializationFormat) {
                    TypeNames.SER_UTF8 -> Utf8TextCodec
                    TypeNames.SER_JSON_OBJECT -> Utf8StringCodec
                    TypeNames.SER_ISO88591 -> Latin1StringCodec
                    else -> {
                        throw UnsupportedOperationException("DataSerializationFormat '$dataSerializationFormat' is not yet supported for DataType '$dataType'")
                    }
                }
            }
            TypeNames.DATA_TYPE_OBJECT -> {
                when(dataSerializationFormat) {
                    TypeNames.SER_JSON_OBJECT -> JsonObjectCodec
                    // getJavaClass gives JSONObject for this data type whichever of the two JSON
                    // formats is chosen here.
                    TypeNames.SER_JSON_ARRAY -> JsonArrayCodec
                    else -> {
                        throw UnsupportedOperationException("DataSerializationFormat '$dataSerializationFormat' is not yet supported for DataType '$dataType'")
                    }
                }
            }
            // Datetime is the only data type that accepts the ISO-8601 and Unix timestamp formats;
            // TimestampValidator has one check for each of these three formats.
            TypeNames.DATA_TYPE_DATETIME -> {
                when(dataSerializationFormat) {
                    TypeNames.SER_ISO8601 -> InstantIsoCodec
                    TypeNames.SER_UNIX_TIMESTAMP_SECONDS -> EpochSecondsCodec
                    TypeNames.SER_UNIX_TIMESTAMP_MILLIS -> EpochMillisCodec
                    else -> {
                        throw UnsupportedOperationException("DataSerializationFormat '$dataSerializationFormat' is not yet supported for DataType '$dataType'")
                    }
                }
            }
            else -> {
                throw UnsupportedOperationException("DataType '$dataType' is not yet supported")
            }
        }
    }
}
