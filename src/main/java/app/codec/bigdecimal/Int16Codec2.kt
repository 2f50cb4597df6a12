/*
 * Converts BigInteger values to two-byte little-endian signed 16-bit payloads and back; decode
 * rejects any other length.
 */
package app.codec.bigdecimal

import app.datatype.Serializer
import java.math.BigInteger

object Int16Codec2: Serializer<BigInteger> {

    override fun decode(bytes: ByteArray): BigInteger {
        require(bytes.size == 2) { "Payload is not an Int16" }
        // Bytes are read little-endian and signed, so 0xFF 0xFF decodes as -1.
        val intValue = (bytes[0].toInt() and 0xFF) or
                (bytes[1].toInt() shl 8)
        return intValue.toBigInteger()
    }

    override fun encode(value: BigInteger): ByteArray {
        // toShort keeps only the low 16 bits, so 65535 encodes as 0xFF 0xFF and decodes back as
        // -1.
        val shortValue = value.toShort()
        return byteArrayOf(
            shortValue.toByte(),
            (shortValue.toInt() shr 8).toByte()
        )
    }
}
