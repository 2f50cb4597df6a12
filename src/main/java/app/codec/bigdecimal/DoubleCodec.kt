package app.codec.bigdecimal

import app.datatype.Serializer
import java.math.BigDecimal

/** Codec for IEEE-754 doubles stored in 8 bytes. */
object DoubleCodec : Serializer<BigDecimal> {

    /**
     * Converts an 8-byte double payload to a BigDecimal.
     *
     * @param payload payload bytes in little-endian order.
     * @throws IllegalArgumentException if the payload length is not 8.
     */
    override fun decode(payload: ByteArray): BigDecimal {
        // Any other length, including an empty payload, is rejected before the bytes are read.
        if (payload.size != 8) {
            throw IllegalArgumentException("Payload is not a Double Decimal")
        }

        // Masking with 0xFF stops sign extension. For example, 00 00 00 00 00 00 F0 3F assembles
        // 0x3FF0000000000000, which is 1.0.
        val longBits = (payload[0].toLong() and 0xFF) or
                ((payload[1].toLong() and 0xFF) shl 8) or
                ((payload[2].toLong() and 0xFF) shl 16) or
                ((payload[3].toLong() and 0xFF) shl 24) or
                ((payload[4].toLong() and 0xFF) shl 32) or
                ((payload[5].toLong() and 0xFF) shl 40) or
                ((payload[6].toLong() and 0xFF) shl 48) or
                ((payload[7].toLong() and 0xFF) shl 56)
        val double = Double.fromBits(longBits)
        // Converts through the shortest decimal string, so 1.0 comes back with scale 1. NaN and
        // infinities throw NumberFormatException.
        return double.toBigDecimal()
    }

    /**
     * Converts a BigDecimal value to an 8-byte double payload.
     *
     * @param decimal number to encode.
     * @return payload bytes in little-endian order.
     */
    override fun encode(decimal: BigDecimal): ByteArray {
        // Rounds to the nearest double, and magnitudes beyond the double range become infinity.
        // Raw bits keep any NaN payload unchanged.
        val longBits = decimal.toDouble().toRawBits()
        return byteArrayOf(
            longBits.toByte(),
            (longBits shr 8).toByte(),
            (longBits shr 16).toByte(),
            (longBits shr 24).toByte(),
            (longBits shr 32).toByte(),
            (longBits shr 40).toByte(),
            (longBits shr 48).toByte(),
            (longBits shr 56).toByte(),
        )
    }

}
