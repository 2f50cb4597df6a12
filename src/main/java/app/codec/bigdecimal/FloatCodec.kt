package app.codec.bigdecimal

import app.datatype.Serializer
import java.math.BigDecimal

/** Codec for IEEE-754 floats stored in 4 bytes. */
object FloatCodec : Serializer<BigDecimal> {

    /**
     * Converts a 4-byte float payload to a BigDecimal.
     *
     * @param payload payload bytes in little-endian order.
     * @throws IllegalArgumentException if the payload length is not 4.
     */
    override fun decode(payload: ByteArray): BigDecimal {
        if (payload.size != 4) {
            throw IllegalArgumentException("Payload is not a Float Decimal")
        }

        // Masking keeps each byte unsigned. For example, 00 00 80 3F gives 0x3F800000, which is
        // 1.0f.
        val intBits = (payload[0].toInt() and 0xFF) or
                ((payload[1].toInt() and 0xFF) shl 8) or
                ((payload[2].toInt() and 0xFF) shl 16) or
                ((payload[3].toInt() and 0xFF) shl 24)
        val float = Float.fromBits(intBits)
        // Converts through the float's shortest string, so 0.1f decodes as 0.1. NaN and infinities
        // throw NumberFormatException.
        return float.toBigDecimal()
    }

    /**
     * Converts a BigDecimal value to a 4-byte float payload.
     *
     * @param decimal number to encode.
     * @return payload bytes in little-endian order.
     */
    override fun encode(decimal: BigDecimal): ByteArray {
        // Rounds to the nearest float, so 16777217 is stored as 16777216.
        val intBits = decimal.toFloat().toRawBits()
        return byteArrayOf(
            intBits.toByte(),
            (intBits shr 8).toByte(),
            (intBits shr 16).toByte(),
            (intBits shr 24).toByte(),
        )
    }

}
