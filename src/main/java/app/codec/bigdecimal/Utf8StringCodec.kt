package app.codec.bigdecimal

import app.datatype.Serializer

/**
 * UTF-8 string serializer.
 *
 * Notes:
 * - Decoding interprets bytes as UTF-8 text; malformed byte sequences are decoded
 *   using the JVM’s standard CharsetDecoder error handling and replacements.
 */
object Utf8StringCodec : Serializer<String> {
    /** Decodes the given [bytes] into a [String] using UTF-8. */
    override fun decode(bytes: ByteArray): String = String(bytes, Charsets.UTF_8)

    /** Encodes the given [value] into bytes using UTF-8. */
    override fun encode(value: String): ByteArray = value.encodeToByteArray()

    /** Formats a [ByteArray] presentation as String. */
    override fun format(bytes: ByteArray): String = super.format(bytes)
}
