package app.codec.bigdecimal

import app.datatype.Serializer
import java.math.BigDecimal

/** Codec for signed 8-bit integers stored in 1 byte. */
object Int8Codec : Serializer<BigDecimal> {

    /**
     * Converts a 1-byte signed integer payload to a BigDecimal.
     *
     * @param payload payload bytes.
     * @throws IllegalArgumentException if the payload length is not 1.
     */
    override fun decode(payload: ByteArray): BigDecimal {
        if (payload.size != 1) {
            throw IllegalArgumentException("Payload is not an Int8")
        }

        // Byte.toInt sign-extends, so 0xFF decodes as -1 and the range is -128..127.
        val value = payload[0].toInt()
        return value.toBigDecimal()
    }

    /**
     * Converts a BigDecimal value to a 1-byte signed integer payload.
     *
     * @param decimal value to encode.
     * @return payload bytes.
     */
    override fun encode(decimal: BigDecimal): ByteArray {
        // The fraction is dropped and only the low 8 bits are kept, so 200 is written as 0xC8 and
        // decodes as -56.
        return byteArrayOf(decimal.toByte())
    }

}
