/*
 * Converts org.json objects to and from compact UTF-8 JSON text. Format re-parses the bytes and
 * pretty-prints them with two-space indentation, throwing on non-object input.
 */
package app.codec.bigdecimal

import app.datatype.Serializer
import org.json.JSONObject

object JsonObjectCodec : Serializer<JSONObject> {
    override fun decode(bytes: ByteArray): JSONObject =
        JSONObject(String(bytes, Charsets.UTF_8))

    override fun encode(value: JSONObject): ByteArray =
        value.toString().encodeToByteArray()

    override fun format(bytes: ByteArray): String =
        decode(bytes).toString(2)
}
