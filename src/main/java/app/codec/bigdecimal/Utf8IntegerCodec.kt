/*
 * Stores BigInteger values as decimal UTF-8 text; decode trims whitespace first and throws
 * NumberFormatException for non-numeric text.
 */
package app.codec.bigdecimal

import app.datatype.Serializer
import java.math.BigInteger

object Utf8IntegerCodec: Serializer<BigInteger> {

    override fun decode(bytes: ByteArray): BigInteger =
        bytes.toString(Charsets.UTF_8).trim().toBigInteger()

    override fun encode(value: BigInteger): ByteArray =
        value.toString().toByteArray(Charsets.UTF_8)
}
