/*
 * Converts strings to and from UTF-8 bytes. Decoding replaces malformed byte sequences instead of
 * throwing.
 */
package app.codec.bigdecimal

import app.datatype.Serializer

object Utf8TextCodec : Serializer<String> {
    override fun decode(bytes: ByteArray): String =
        String(bytes, Charsets.UTF_8)

    override fun encode(value: String): ByteArray =
        value.encodeToByteArray()

    override fun format(bytes: ByteArray): String {
        return super.format(bytes)
    }
}
