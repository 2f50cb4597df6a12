/*
 * Converts BigInteger values to eight-byte little-endian signed 64-bit payloads and back; decode
 * rejects any other length.
 */
package app.codec.bigdecimal

import app.datatype.Serializer
import java.math.BigInteger

object Int64Codec2: Serializer<BigInteger> {

    override fun decode(bytes: ByteArray): BigInteger {
        require(bytes.size == 8) { "Payload is not an Int64" }
        // Each byte is widened to Long before shifting, because Int shifts of 32 or more wrap
        // around; byte 7's top bit becomes the sign.
        val longValue = (bytes[0].toLong() and 0xFF) or
                ((bytes[1].toLong() and 0xFF) shl 8) or
                ((bytes[2].toLong() and 0xFF) shl 16) or
                ((bytes[3].toLong() and 0xFF) shl 24) or
                ((bytes[4].toLong() and 0xFF) shl 32) or
                ((bytes[5].toLong() and 0xFF) shl 40) or
                ((bytes[6].toLong() and 0xFF) shl 48) or
                ((bytes[7].toLong() and 0xFF) shl 56)
        return longValue.toBigInteger()
    }

    override fun encode(value: BigInteger): ByteArray {
        // toLong keeps only the low 64 bits, so 2^64 encodes as eight zero bytes.
        val longValue = value.toLong()
        return byteArrayOf(
            longValue.toByte(),
            (longValue shr 8).toByte(),
            (longValue shr 16).toByte(),
            (longValue shr 24).toByte(),
            (longValue shr 32).toByte(),
            (longValue shr 40).toByte(),
            (longValue shr 48).toByte(),
            (longValue shr 56).toByte()
        )
    }
}
