/*
 * Converts org.json arrays to and from compact UTF-8 JSON. Format re-parses the bytes and
 * pretty-prints them with two-space indentation, throwing on non-array input.
 */
package app.codec.bigdecimal

import app.datatype.Serializer
import org.json.JSONArray

object JsonArrayCodec : Serializer<JSONArray> {
    override fun decode(bytes: ByteArray): JSONArray =
        JSONArray(String(bytes, Charsets.UTF_8))

    override fun encode(value: JSONArray): ByteArray =
        value.toString().encodeToByteArray()

    override fun format(bytes: ByteArray): String =
        decode(bytes).toString(2)
}
