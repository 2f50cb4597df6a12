package app.codec.bigdecimal

import app.datatype.Serializer
import java.math.BigInteger

/**
 * 64-bit unsigned little-endian integer serializer producing [BigInteger].
 *
 * This codec decodes **little-endian** UInt64 payloads into a [BigInteger].
 * “Unsigned” here is enforced by widening each byte to `Long` first (via the
 * `and 0xffL` pattern), then combining into a 64-bit value and converting to
 * [BigInteger]. Therefore [encode] expects values in the range
 * `0..18446744073709551615`.
 */
object UInt64Codec : Serializer<BigInteger> {
    /**
     * Decodes an encoded [BigInteger] value from byte array representation.
     *
     * Decoding interprets the payload as **unsigned 64-bit** stored in
     * **little-endian** order:
     * `b0 | (b1 << 8) | ... | (b7 << 56)`.
     *
     * @throws IllegalArgumentException if `bytes.size != 8`
     */
    override fun decode(bytes: ByteArray): BigInteger {
        require(bytes.size == 8) { "Payload is not an UInt64" }

        val b0 = bytes[0].toLong() and 0xffL
        val b1 = bytes[1].toLong() and 0xffL
        val b2 = bytes[2].toLong() and 0xffL
        val b3 = bytes[3].toLong() and 0xffL
        val b4 = bytes[4].toLong() and 0xffL
        val b5 = bytes[5].toLong() and 0xffL
        val b6 = bytes[6].toLong() and 0xffL
        val b7 = bytes[7].toLong() and 0xffL

        // All 64 bits are filled, so a set top bit in b7 makes v negative.
        val v = b0 or
            (b1 shl 8) or
            (b2 shl 16) or
            (b3 shl 24) or
            (b4 shl 32) or
            (b5 shl 40) or
            (b6 shl 48) or
            (b7 shl 56)

        // Adding 2^64 maps negative v into the unsigned range. All 0xFF bytes give v = -1, which
        // becomes 18446744073709551615.
        val signed = BigInteger.valueOf(v)
        // Top bit set: move the signed value into the unsigned range
        return if (v < 0) signed.add(BigInteger.ONE.shiftLeft(64)) else signed
    }

    /**
     * Serialize a [BigInteger] value into its byte array encoding.
     *
     * Encoding writes the value as **little-endian** UInt64: the lowest byte
     * is written first.
     *
     * Note: values are truncated to their low 64 bits via [BigInteger.toLong]
     * (two's complement truncation).
     */
    override fun encode(value: BigInteger): ByteArray {
        // Values from 2^63 up to 2^64-1 come out as negative Longs with the same bit pattern. So
        // encoding 18446744073709551615 writes eight 0xFF bytes, and decode reads them back as the
        // same number.
        val lv = value.toLong() // little-endian bytes untuk bit pattern 64-bit

        // Byte i holds bits 8i to 8i+7, least significant first, which mirrors the shifts in
        // decode.
        return ByteArray(8).also { b ->
            b[0] = lv.toByte()
            b[1] = (lv shr 8).toByte()
            b[2] = (lv shr 16).toByte()
            b[3] = (lv shr 24).toByte()
            b[4] = (lv shr 32).toByte()
            b[5] = (lv shr 40).toByte()
            b[6] = (lv shr 48).toByte()
            b[7] = (lv shr 56).toByte()
        }
    }
}
