package app.codec.bigdecimal

import app.datatype.Serializer
import java.math.BigDecimal

/** Codec for signed 16-bit integers stored in 2 bytes. */
object Int16Codec : Serializer<BigDecimal> {

    /**
     * Converts a 2-byte signed integer payload to a BigDecimal.
     *
     * @param payload payload bytes in little-endian order.
     * @throws IllegalArgumentException if the payload length is not 2.
     */
    override fun decode(payload: ByteArray): BigDecimal {
        if (payload.size != 2) {
            throw IllegalArgumentException("Payload is not an Int16")
        }

        // Only the low byte is masked. The high byte's sign extension carries the sign, so FE FF
        // gives -2.
        val value = (payload[0].toInt() and 0xFF) or
                (payload[1].toInt() shl 8)
        return value.toBigDecimal()
    }

    /**
     * Converts a BigDecimal value to a 2-byte signed integer payload.
     *
     * @param decimal value to encode.
     * @return payload bytes in little-endian order.
     */
    override fun encode(decimal: BigDecimal): ByteArray {
        // The fraction is dropped and only the low 16 bits are kept, so 65535 is written as FF FF.
        val value = decimal.toShort()
        return byteArrayOf(value.toByte(), (value.toInt() shr 8).toByte())
    }

}
