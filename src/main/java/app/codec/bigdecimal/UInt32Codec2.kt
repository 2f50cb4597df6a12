/*
 * Reads and writes unsigned 32-bit values as 4 little-endian bytes, widening to Long on decode so
 * the top bit is not read as a sign.
 */
package app.codec.bigdecimal

import app.datatype.Serializer
import java.math.BigDecimal

object UInt32Codec2 : Serializer<BigDecimal> {

    override fun decode(payload: ByteArray): BigDecimal {
        if (payload.size != 4) {
            throw IllegalArgumentException("Payload is not an UInt32")
        }

        val result = (payload[0].toInt() and 0xFF) or
                ((payload[1].toInt() and 0xFF) shl 8) or
                ((payload[2].toInt() and 0xFF) shl 16) or
                ((payload[3].toInt() and 0xFF) shl 24)
        // Read the 32 bits as unsigned
        return (result.toLong() and 0xFFFFFFFFL).toBigDecimal()
    }

    override fun encode(decimal: BigDecimal): ByteArray {
        // toInt keeps the low 32 bits, so 4294967295 becomes -1 and is written as four 0xFF bytes,
        // which decode turns back into 4294967295.
        val v = decimal.toInt()
        return byteArrayOf(
            v.toByte(),
            (v shr 8).toByte(),
            (v shr 16).toByte(),
            (v shr 24).toByte(),
        )
    }


}
