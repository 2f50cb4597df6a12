/*
 * Stores a BigInteger as base-10 UTF-8 text. Decoding trims whitespace first and throws
 * NumberFormatException on empty or non-numeric text.
 */
package app.codec.bigdecimal

import app.datatype.Serializer
import java.math.BigInteger

object DecimalStringCodec : Serializer<BigInteger> {
    override fun decode(bytes: ByteArray): BigInteger =
        String(bytes, Charsets.UTF_8).trim().toBigInteger()

    override fun encode(value: BigInteger): ByteArray =
        value.toString().encodeToByteArray()

    override fun format(bytes: ByteArray): String = super.format(bytes)
}
