package app.codec.bigdecimal

import app.datatype.Serializer
import java.math.BigInteger

/**
 * 32-bit unsigned little-endian integer serializer producing [BigInteger].
 *
 * This codec decodes **little-endian** UInt32 payloads into a [BigInteger].
 * “Unsigned” here is enforced by widening each byte to `Long` first (via the
 * `and 0xffL` pattern), then combining into a 32-bit value and converting to
 * [BigInteger]. Therefore [encode] expects values in the range `0..4294967295`.
 * Values outside this range may be truncated according to Kotlin’s numeric
 * conversions.
 */
object UInt32Codec : Serializer<BigInteger> {
    /**
     * Decodes an encoded [BigInteger] value from byte array representation.
     *
     * Decoding interprets the payload as **unsigned 32-bit** stored in
     * **little-endian** order:
     * `b0 | (b1 << 8) | (b2 << 16) | (b3 << 24)`.
     *
     * @throws IllegalArgumentException if `bytes.size != 4`
     */
    override fun decode(bytes: ByteArray): BigInteger {
        // The length must be exactly 4. Any other size throws IllegalArgumentException.
        require(bytes.size == 4) { "Payload is not an UInt32" }

        // The bytes are widened to Long so that b3 shl 24 cannot turn the result negative. With
        // Int, 0x80 in the top byte would.
        val b0 = bytes[0].toLong() and 0xffL
        val b1 = bytes[1].toLong() and 0xffL
        val b2 = bytes[2].toLong() and 0xffL
        val b3 = bytes[3].toLong() and 0xffL
        // Worked example: [0xFF, 0xFF, 0xFF, 0xFF] gives 4294967295, which fits in a Long.
        val v = b0 or (b1 shl 8) or (b2 shl 16) or (b3 shl 24)

        return BigInteger.valueOf(v)
    }

    /**
     * Serialize a [BigInteger] value into its byte array encoding.
     *
     * Encoding writes the value as **little-endian** UInt32: the lowest byte is
     * written first.
     *
     * Note: values are truncated to 32-bit according to [BigInteger.toInt]
     * (two's complement truncation); callers should ensure the value is within
     * `0..4294967295` if they require strict unsigned semantics.
     */
    override fun encode(value: BigInteger): ByteArray {
        // This keeps the low 32 bits. 4294967295 becomes -1, whose bytes are FF FF FF FF.
        val iv = value.toInt()

        return ByteArray(4).also { b ->
            b[0] = iv.toByte()
            // Each shifted value is cut to its low 8 bits, so sign bits brought in by shr never
            // reach the output.
            b[1] = (iv shr 8).toByte()
            b[2] = (iv shr 16).toByte()
            b[3] = (iv shr 24).toByte()
        }
    }
}
