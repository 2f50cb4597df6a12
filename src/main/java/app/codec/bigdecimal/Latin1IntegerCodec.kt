/*
 * Stores BigInteger values as decimal ISO-8859-1 text; decode trims whitespace first and throws
 * NumberFormatException for non-numeric text.
 */
package app.codec.bigdecimal

import app.datatype.Serializer
import java.math.BigInteger

object Latin1IntegerCodec: Serializer<BigInteger> {

    override fun decode(bytes: ByteArray): BigInteger =
        bytes.toString(Charsets.ISO_8859_1).trim().toBigInteger()

    override fun encode(value: BigInteger): ByteArray =
        value.toString().toByteArray(Charsets.ISO_8859_1)
}
