/*
 * Checks that DataTypes picks a serializer by data type and serialization format, that values
 * survive encoding and decoding, and that Function finds computation functions by function type
 * and parameter classes. roundTrip serializes a value with the chosen serializer and decodes the
 * bytes again.
 */
package app.datatype

import app.datatype.TypeNames.DATA_TYPE_DATETIME
import app.datatype.TypeNames.DATA_TYPE_DECIMAL
import app.datatype.TypeNames.DATA_TYPE_INTEGER
import app.datatype.TypeNames.DATA_TYPE_OBJECT
import com.hivemq.pulse.im.functions.Function
import com.hivemq.pulse.im.functions.FunctionTypes
import org.json.JSONObject
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test
import java.math.BigDecimal
import java.math.BigInteger
import kotlin.time.Instant

class DataTypesTest {

    private fun roundTrip(type: String, format: String, value: Any): Any {
        val serializer = DataTypes.getSerializer(type, format)
        return serializer.decode(DataTypes.serialize(serializer, value))
    }

    @Test
    fun `serializers decode, encode and format by data type and format`() {
        val minusOne = BigInteger.valueOf(-1)
        // Minus one must keep its sign through every signed width from 8 to 64 bits; the format is
        // passed as the assertion message to name the failing width.
        for (format in listOf(TypeNames.SER_INT8, TypeNames.SER_INT16, TypeNames.SER_INT32, TypeNames.SER_INT64)) {
            assertEquals(minusOne, roundTrip(DATA_TYPE_INTEGER, format, minusOne), format)
        }
        // 255 is outside the signed 8-bit range, so it has to round-trip through the unsigned
        // 8-bit format.
        assertEquals(BigInteger.valueOf(255), roundTrip(DATA_TYPE_INTEGER, TypeNames.SER_UINT8, BigInteger.valueOf(255)))
        // BigDecimal equality also compares scale, so the decimal must come back from UTF-8 text
        // with the same scale as 2.5.
        assertEquals(BigDecimal("2.5"), roundTrip(DATA_TYPE_DECIMAL, TypeNames.SER_UTF8, BigDecimal("2.5")))
        assertEquals(BigInteger::class.java, DataTypes.getJavaClass(DATA_TYPE_INTEGER))

        val millis = DataTypes.getSerializer(DATA_TYPE_DATETIME, TypeNames.SER_UNIX_TIMESTAMP_MILLIS)
        val bytes = DataTypes.serialize(millis, Instant.fromEpochMilliseconds(1000))
        // The expected bytes for 1000 ms are fixed here; format turns the same bytes back into the
        // decimal millisecond count.
        assertArrayEquals(byteArrayOf(0xE8.toByte(), 3, 0, 0, 0, 0, 0, 0), bytes)
        assertEquals("1000", millis.format(bytes))
        val json = DataTypes.getSerializer(DATA_TYPE_OBJECT, TypeNames.SER_JSON_OBJECT)
        // The JSON object format pretty-prints with an indent of two, matching
        // JSONObject.toString(2).
        assertEquals(JSONObject("{\"a\":1}").toString(2), json.format("{\"a\":1}".toByteArray()))

        // An object type paired with a signed 8-bit format is rejected with
        // UnsupportedOperationException.
        assertThrows(UnsupportedOperationException::class.java) { DataTypes.getSerializer(DATA_TYPE_OBJECT, TypeNames.SER_INT8) }
    }

    @Test
    fun `computation functions are found by id and parameter classes`() {
        val sum = Function(FunctionTypes.SUM, arrayOf(BigInteger::class.java, BigInteger::class.java))
        // 2 + 3 gives 5.
        assertEquals(BigInteger.valueOf(5), sum.invoke(arrayOf(BigInteger.TWO, BigInteger.valueOf(3))))
        val division = Function(FunctionTypes.DIVISION, arrayOf(BigDecimal::class.java, BigDecimal::class.java))
        // 7.0 divided by 2 must give exactly 3.5.
        assertEquals(BigDecimal("3.5"), division.invoke(arrayOf(BigDecimal("7.0"), BigDecimal("2"))))
        // COUNT takes a single array parameter, so its one argument is the array itself; two
        // elements give a count of two.
        val count = Function(FunctionTypes.COUNT, arrayOf(Array<BigInteger>::class.java))
        assertEquals(BigInteger.TWO, count.invoke(arrayOf(arrayOf(BigInteger.ONE, BigInteger.TEN))))
    }
}
