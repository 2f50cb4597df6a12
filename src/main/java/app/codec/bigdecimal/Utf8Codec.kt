package app.codec.bigdecimal

import app.datatype.Serializer
import java.math.BigDecimal
import java.nio.charset.StandardCharsets

/** Codec for numeric strings encoded as UTF-8 text. */
object Utf8Codec : Serializer<BigDecimal> {

    /**
     * Converts a UTF-8 numeric string payload to a BigDecimal.
     *
     * @param payload payload bytes.
     */
    override fun decode(payload: ByteArray): BigDecimal {
        // Leading and trailing whitespace is dropped first. Empty or non-numeric text throws
        // NumberFormatException.
        val text = payload.toString(StandardCharsets.UTF_8).trim()
        return text.toBigDecimal()
    }

    /**
     * Converts a BigDecimal value to a UTF-8 numeric string payload.
     *
     * @param decimal value to encode.
     * @return payload bytes.
     */
    override fun encode(decimal: BigDecimal): ByteArray {
        // The text is plain ASCII, possibly in exponent form like 1E+3, and parses back to the
        // same value and scale.
        val text = decimal.toString()
        return text.toByteArray(StandardCharsets.UTF_8)
    }

}
