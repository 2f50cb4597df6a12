/*
 * Passes byte arrays through unchanged in both directions, returning the same array instance, so
 * later changes to it are visible to the caller.
 */
package app.codec.bigdecimal

import app.datatype.Serializer

object ByteArrayCodec : Serializer<ByteArray> {
    override fun decode(bytes: ByteArray): ByteArray = bytes
    override fun encode(value: ByteArray): ByteArray = value
    override fun format(bytes: ByteArray): String = bytes.contentToString()
}
