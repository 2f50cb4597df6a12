/*
 * Converts BigInteger values to four-byte little-endian signed 32-bit payloads and back; decode
 * rejects any other length.
 */
package app.codec.bigdecimal

import app.datatype.Serializer
import java.math.BigInteger

object Int32Codec2: Serializer<BigInteger> {

    override fun decode(bytes: ByteArray): BigInteger {
        require(bytes.size == 4) { "Payload is not an Int32" }
        // Each byte is masked to stop sign extension; byte 3's top bit becomes the sign, so four
        // 0xFF bytes give -1.
        val intValue = (bytes[0].toInt() and 0xFF) or
                ((bytes[1].toInt() and 0xFF) shl 8) or
                ((bytes[2].toInt() and 0xFF) shl 16) or
                ((bytes[3].toInt() and 0xFF) shl 24)
        return intValue.toBigInteger()
    }

    override fun encode(value: BigInteger): ByteArray {
        val intValue = value.toInt()
        return byteArrayOf(
            intValue.toByte(),
            (intValue shr 8).toByte(),
            (intValue shr 16).toByte(),
            (intValue shr 24).toByte()
        )
    }
}
