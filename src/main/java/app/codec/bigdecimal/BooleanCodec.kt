/*
 * Converts booleans to and from UTF-8 text. Decoding trims surrounding whitespace and accepts only
 * the exact words "true" or "false".
 */
package app.codec.bigdecimal

import app.datatype.Serializer

object BooleanCodec : Serializer<Boolean> {
    override fun decode(bytes: ByteArray): Boolean {
        // Matching is case-sensitive, so "True", "1" or an empty payload all throw
        // IllegalArgumentException.
        return when (val s = String(bytes, Charsets.UTF_8).trim()) {
            "true" -> true
            "false" -> false
            else -> throw IllegalArgumentException("Invalid boolean value: $s")
        }
    }

    override fun encode(value: Boolean): ByteArray {
        return value.toString().encodeToByteArray()
    }

    override fun format(bytes: ByteArray): String {
        return super.format(bytes)
    }
}
