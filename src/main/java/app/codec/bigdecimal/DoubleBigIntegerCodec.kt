/*
 * Maps whole numbers to and from 8-byte little-endian IEEE-754 doubles: decode truncates the
 * double toward zero, and encode rounds to the nearest double, so integers above 2^53 can change
 * on a round trip.
 */
package app.codec.bigdecimal

import app.datatype.Serializer
import java.math.BigDecimal
import java.math.BigInteger

/** Codec for IEEE-754 doubles stored in 8 bytes, read as whole numbers. */
object DoubleBigIntegerCodec : Serializer<BigInteger> {

    override fun decode(payload: ByteArray): BigInteger {
        if (payload.size != 8) {
            throw IllegalArgumentException("Payload is not a Double Decimal")
        }
        // Masking each byte with 0xFF stops sign extension, and byte 0 is the least significant.
        val longBits =
            (payload[0].toLong() and 0xFF) or
                    ((payload[1].toLong() and 0xFF) shl 8) or
                    ((payload[2].toLong() and 0xFF) shl 16) or
                    ((payload[3].toLong() and 0xFF) shl 24) or
                    ((payload[4].toLong() and 0xFF) shl 32) or
                    ((payload[5].toLong() and 0xFF) shl 40) or
                    ((payload[6].toLong() and 0xFF) shl 48) or
                    ((payload[7].toLong() and 0xFF) shl 56)

        val d = Double.fromBits(longBits)
        // valueOf throws for NaN or infinity; toBigInteger drops the fraction, so -2.75 becomes
        // -2.
        return BigDecimal.valueOf(d).toBigInteger()
    }

    override fun encode(integer: BigInteger): ByteArray {
        val d = integer.toDouble()
        val longBits = d.toRawBits()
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
