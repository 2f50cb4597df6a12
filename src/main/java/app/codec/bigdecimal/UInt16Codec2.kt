/*
 * Reads and writes unsigned 16-bit values as 2 little-endian bytes.
 */
package app.codec.bigdecimal

import app.datatype.Serializer
import java.math.BigDecimal

object UInt16Codec2 : Serializer<BigDecimal> {

    override fun decode(payload: ByteArray): BigDecimal {
        if (payload.size != 2) {
            throw IllegalArgumentException("Payload is not an UInt16")
        }

        val value = (payload[0].toInt() and 0xFF) or
                ((payload[1].toInt() and 0xFF) shl 8)
        return value.toBigDecimal()
    }

    override fun encode(decimal: BigDecimal): ByteArray {
        // toShort keeps only the low 16 bits and drops any fraction, so 40000 becomes -25536,
        // whose bytes 0x40 0x9C decode back to 40000.
        val value = decimal.toShort()
        return byteArrayOf(value.toByte(), (value.toInt() shr 8).toByte())
    }

}
