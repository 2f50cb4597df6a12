/*
 * Reads and writes unsigned 8-bit values as a single byte.
 */
package app.codec.bigdecimal

import app.datatype.Serializer
import java.math.BigDecimal

object UInt8Codec2 : Serializer<BigDecimal> {

    override fun decode(payload: ByteArray): BigDecimal {
        if (payload.size != 1) {
            throw IllegalArgumentException("Payload is not an UInt8")
        }

        // Masking undoes sign extension, so byte 0xFF decodes as 255 rather than -1.
        val value = payload[0].toInt() and 0xFF
        return value.toBigDecimal()
    }

    override fun encode(decimal: BigDecimal): ByteArray {
        val value = decimal.toByte()
        return byteArrayOf(value)
    }

}
