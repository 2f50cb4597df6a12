/*
 * Reads and writes unsigned 64-bit values as 8 little-endian bytes; decode reinterprets the signed
 * Long as ULong, so results range from 0 to 2^64-1.
 */
package app.codec.bigdecimal

import app.datatype.Serializer
import java.math.BigDecimal

object UInt64Codec2 : Serializer<BigDecimal> {

    override fun decode(payload: ByteArray): BigDecimal {
        if (payload.size != 8) {
            throw IllegalArgumentException("Payload is not an UInt64")
        }

        // Each byte is masked with 0xFF before shifting so negative bytes do not sign-extend into
        // higher bits.
        val result = (payload[0].toLong() and 0xFF) or
                ((payload[1].toLong() and 0xFF) shl 8) or
                ((payload[2].toLong() and 0xFF) shl 16) or
                ((payload[3].toLong() and 0xFF) shl 24) or
                ((payload[4].toLong() and 0xFF) shl 32) or
                ((payload[5].toLong() and 0xFF) shl 40) or
                ((payload[6].toLong() and 0xFF) shl 48) or
                ((payload[7].toLong() and 0xFF) shl 56)
        // Read the 64 bits as unsigned
        return result.toULong().toString().toBigDecimal()
    }

    override fun encode(decimal: BigDecimal): ByteArray {
        // toLong keeps the low 64 bits, so 2^64-1 becomes -1L and is written as eight 0xFF bytes.
        val l = decimal.toLong()
        return byteArrayOf(
            l.toByte(),
            (l shr 8).toByte(),
            (l shr 16).toByte(),
            (l shr 24).toByte(),
            (l shr 32).toByte(),
            (l shr 40).toByte(),
            (l shr 48).toByte(),
            (l shr 56).toByte(),
        )
    }

}
