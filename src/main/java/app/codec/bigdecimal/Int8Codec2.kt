/*
 * Converts BigInteger values to a single signed byte and back; decode rejects any payload that is
 * not exactly one byte.
 */
package app.codec.bigdecimal

import app.datatype.Serializer
import java.math.BigInteger

object Int8Codec2: Serializer<BigInteger> {

    override fun decode(bytes: ByteArray): BigInteger {
        require(bytes.size == 1) { "Payload is not an Int8" }
        // Read signed: byte 0xFF decodes as -1.
        return bytes[0].toInt().toBigInteger()
    }

    override fun encode(value: BigInteger): ByteArray {
        return byteArrayOf(value.toByte())
    }
}
