package app.codec.bigdecimal

import app.datatype.Serializer
import java.math.BigDecimal

/** Codec for signed 32-bit integers stored in 4 bytes. */
object Int32Codec : Serializer<BigDecimal> {

    /**
     * Converts a 4-byte signed integer payload to a BigDecimal.
     *
     * @param payload payload bytes in little-endian order.
     * @throws IllegalArgumentException if the payload length is not 4.
     */
    override fun decode(payload: ByteArray): BigDecimal {
        if (payload.size != 4) {
            throw IllegalArgumentException("Payload is not an Int32")
        }

        // The top byte shifted by 24 lands in bit 31, so FF FF FF FF still gives -1.
        val value = (payload[0].toInt() and 0xFF) or
                ((payload[1].toInt() and 0xFF) shl 8) or
                ((payload[2].toInt() and 0xFF) shl 16) or
                ((payload[3].toInt() and 0xFF) shl 24)
        return value.toBigDecimal()
    }

    /**
     * Converts a BigDecimal value to a 4-byte signed integer payload.
     *
     * @param decimal value to encode.
     * @return payload bytes in little-endian order.
     */
    override fun encode(decimal: BigDecimal): ByteArray {
        // toInt drops the fraction and keeps only the low 32 bits, so 2147483648 is written as 00
        // 00 00 80 and decodes as -2147483648.
        val value = decimal.toInt()
        return byteArrayOf(
            value.toByte(),
            (value shr 8).toByte(),
            (value shr 16).toByte(),
            (value shr 24).toByte(),
        )
    }

}
