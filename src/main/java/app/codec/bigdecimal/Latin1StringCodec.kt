package app.codec.bigdecimal

import app.datatype.Serializer

/**
 * Latin-1 (ISO-8859-1) string codec.
 *
 * Mirrors [Utf8StringCodec] but uses ISO-8859-1 encoding.
 */
object Latin1StringCodec : Serializer<String> {
    /** Decodes the given [bytes] into a [String] using ISO-8859-1. */
    override fun decode(bytes: ByteArray): String = String(bytes, Charsets.ISO_8859_1)

    /** Encodes the given [value] into bytes using ISO-8859-1. */
    override fun encode(value: String): ByteArray = value.toByteArray(Charsets.ISO_8859_1)

    /** Formats a ByteArray presentation as String. */
    override fun format(bytes: ByteArray): String = super.format(bytes)
}
