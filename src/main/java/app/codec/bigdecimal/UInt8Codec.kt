package app.codec.bigdecimal

import app.datatype.Serializer
import java.math.BigInteger

/**
 * 8-bit unsigned integer serializer producing [BigInteger].
 *
 * This codec decodes a UInt8 payload into a [BigInteger].
 * “Unsigned” here is enforced by treating the byte as `0..255` using
 * `and 0xff` before converting to a numeric value. Therefore [encode]
 * expects values in the range `0..255`. Values outside this range may be
 * truncated according to Kotlin’s numeric conversions.
 */
object UInt8Codec : Serializer<BigInteger> {
    /**
     * Decodes an encoded [BigInteger] value from byte array representation.
     *
     * Decoding interprets the single byte as **unsigned 8-bit**.
     *
     * @throws IllegalArgumentException when `bytes.size != 1`
     */
    override fun decode(bytes: ByteArray): BigInteger {
        // Only a single byte is accepted. An empty array throws.
        require(bytes.size == 1) { "Payload is not an UInt8" }

        // The mask maps the signed byte to 0..255, so 0xFF gives 255.
        val n = (bytes[0].toInt() and 0xff)
        // The result is never negative.
        return n.toBigInteger()
    }

    /**
     * Serialize a [BigInteger] value into its byte array encoding.
     *
     * Encoding writes the value as **unsigned 8-bit** in a single byte.
     *
     * Note: values are truncated to 8-bit according to [BigInteger.toByte]
     * (two's complement truncation); callers should ensure the value is within
     * `0..255` if they require strict unsigned semantics.
     */
    override fun encode(value: BigInteger): ByteArray = byteArrayOf(value.toByte())
}
