package app.codec.bigdecimal

import app.datatype.Serializer
import java.math.BigDecimal

/** Codec for signed 64-bit integers stored in 8 bytes. */
object Int64Codec : Serializer<BigDecimal> {

    /**
     * Converts an 8-byte signed integer payload to a BigDecimal.
     *
     * @param payload payload bytes in little-endian order.
     * @throws IllegalArgumentException if the payload length is not 8.
     */
    override fun decode(payload: ByteArray): BigDecimal {
        if (payload.size != 8) {
            throw IllegalArgumentException("Payload is not an Int64")
        }

        // Masking is required because Byte.toLong sign-extends, and an unmasked 0x80 would set
        // every bit above it. The top byte shifted by 56 supplies the sign, so eight FF bytes
        // decode as -1.
        val value = (payload[0].toLong() and 0xFF) or
                ((payload[1].toLong() and 0xFF) shl 8) or
                ((payload[2].toLong() and 0xFF) shl 16) or
                ((payload[3].toLong() and 0xFF) shl 24) or
                ((payload[4].toLong() and 0xFF) shl 32) or
                ((payload[5].toLong() and 0xFF) shl 40) or
                ((payload[6].toLong() and 0xFF) shl 48) or
                ((payload[7].toLong() and 0xFF) shl 56)
        return value.toBigDecimal()
    }

    /**
     * Converts a BigDecimal value to an 8-byte signed integer payload.
     *
     * @param decimal value to encode.
     * @return payload bytes in little-endian order.
     */
    override fun encode(decimal: BigDecimal): ByteArray {
        // toLong drops the fraction, so 2.7 is written as 2. For larger integers it keeps only the
        // low 64 bits.
        val value = decimal.toLong()
        return byteArrayOf(
            value.toByte(),
            (value shr 8).toByte(),
            (value shr 16).toByte(),
            (value shr 24).toByte(),
            (value shr 32).toByte(),
            (value shr 40).toByte(),
            (value shr 48).toByte(),
            (value shr 56).toByte(),
        )
    }

}
