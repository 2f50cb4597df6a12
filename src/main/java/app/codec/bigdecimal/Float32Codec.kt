/*
 * Maps BigInteger values to four-byte little-endian single-precision floats and back, going
 * through Float and Double, so fractions and large values lose precision.
 */
package app.codec.bigdecimal

import app.datatype.Serializer
import java.math.BigDecimal
import java.math.BigInteger

object Float32Codec: Serializer<BigInteger> {

    override fun decode(bytes: ByteArray): BigInteger {
        require(bytes.size == 4) { "Payload is not a Float Decimal" }
        val intBits = (bytes[0].toInt() and 0xFF) or
                ((bytes[1].toInt() and 0xFF) shl 8) or
                ((bytes[2].toInt() and 0xFF) shl 16) or
                ((bytes[3].toInt() and 0xFF) shl 24)
        // Fractions are cut toward zero, so 2.75f decodes as 2; NaN or infinite bits make
        // BigDecimal.valueOf throw.
        return BigDecimal.valueOf(Float.fromBits(intBits).toDouble()).toBigInteger()
    }

    override fun encode(value: BigInteger): ByteArray {
        val floatBits = java.lang.Float.floatToRawIntBits(value.toFloat())
        return byteArrayOf(
            floatBits.toByte(),
            (floatBits shr 8).toByte(),
            (floatBits shr 16).toByte(),
            (floatBits shr 24).toByte()
        )
    }
}
