/*
 * Stores a number as its BigDecimal decimal string in UTF-8; decode trims surrounding whitespace
 * first, and non-numeric text makes toBigDecimal throw NumberFormatException.
 */
package app.codec.bigdecimal

import app.datatype.Serializer
import java.math.BigDecimal
import java.nio.charset.StandardCharsets

object Utf8TextCodec2 : Serializer<BigDecimal> {

    override fun decode(payload: ByteArray): BigDecimal {
        val string = payload.toString(StandardCharsets.UTF_8).trim()
        return string.toBigDecimal()
    }

    override fun encode(decimal: BigDecimal): ByteArray {
        val str = decimal.toString()
        return str.toByteArray(StandardCharsets.UTF_8)
    }

}
