package app.codec.bigdecimal

import app.datatype.Serializer
import java.math.BigDecimal
import java.nio.charset.StandardCharsets

/** Codec for numeric strings encoded as ISO-8859-1 text. */
object Latin1Codec : Serializer<BigDecimal> {

    /**
     * Converts an ISO-8859-1 numeric string payload to a BigDecimal.
     *
     * @param payload payload bytes.
     */
    override fun decode(payload: ByteArray): BigDecimal {
        // Surrounding whitespace is ignored. An empty or non-numeric payload makes toBigDecimal
        // throw NumberFormatException.
        val text = payload.toString(StandardCharsets.ISO_8859_1).trim()
        return text.toBigDecimal()
    }

    /**
     * Converts a BigDecimal value to an ISO-8859-1 numeric string payload.
     *
     * @param decimal value to encode.
     * @return payload bytes.
     */
    override fun encode(decimal: BigDecimal): ByteArray {
        // The output may be in exponent form such as 1E+3, which decode parses back to the same
        // value and scale.
        val text = decimal.toString()
        return text.toByteArray(StandardCharsets.ISO_8859_1)
    }

}
