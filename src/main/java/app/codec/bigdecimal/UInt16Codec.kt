package app.codec.bigdecimal

import app.datatype.Serializer
import java.math.BigInteger

/**
 * 16-bit unsigned little-endian integer serializer producing [BigInteger].
 *
 * This codec decodes **little-endian** UInt16 payloads into a [BigInteger].
 * “Unsigned” here is enforced by operating on [Short.toInt]-style masking (via the
 * `and 0xffL` pattern) and therefore [encode] expects values in the range
 * `0..65535`. Values outside this range may be truncated according to Kotlin’s
 * numeric conversions.
 */
object UInt16Codec : Serializer<BigInteger> {
    /**
     * Decodes an encoded [BigInteger] value from byte array representation.
     *
     * Decoding interprets the payload as **unsigned 16-bit** stored in
     * **little-endian** order:
     * `b0 | (b1 << 8)`.
     *
     * @throws IllegalArgumentException if `bytes.size != 2`
     */
    override fun decode(bytes: ByteArray): BigInteger {
        // Any length other than 2 is rejected before indexing, so short or long payloads never
        // reach the byte reads.
        require(bytes.size == 2) { "Payload is not an UInt16" }

        // Masking with 0xff clears the sign extension, so a byte of 0xFF reads as 255, not -1.
        val b0 = bytes[0].toLong() and 0xffL
        val b1 = bytes[1].toLong() and 0xffL
        // Worked example: [0x34, 0x12] gives 0x1234, which is 4660.
        val v = b0 or (b1 shl 8)

        return BigInteger.valueOf(v)
    }

    /**
     * Serialize a [BigInteger] value into its byte array encoding.
     *
     * Encoding writes the value as **little-endian** UInt16: the lowest byte is
     * written first.
     *
     * Note: values are truncated to 16-bit according to [BigInteger.toShort]
     * (two's complement truncation); callers should ensure the value is within
     * `0..65535` if they require strict unsigned semantics.
     */
    override fun encode(value: BigInteger): ByteArray {
        // Only the low 16 bits are kept. 65535 becomes -1 here, yet still encodes as [0xFF, 0xFF].
        val iv = value.toShort()

        return ByteArray(2).also { b ->
            b[0] = iv.toByte()
            // An arithmetic shift is fine here, since toByte keeps only the low 8 bits.
            b[1] = (iv.toInt() shr 8).toByte()
        }
    }
}
