package heu.model

import org.json.JSONException
import org.json.JSONObject

/**
 * Reads a single string property from a node's JSON properties blob.
 * Returns null when the node has no properties, the key is absent/null/empty,
 * or the properties JSON is malformed — all treated as "no value" rather than fatal.
 */
fun readProperty(node: Node, key: String): String? {
    val json = node.properties
    if (json.isNullOrEmpty()) return null
    return try {
        // Non-string values come back as their text, e.g. 5 becomes "5"; a JSON null yields null.
        JSONObject(json).optString(key, null).takeIf { !it.isNullOrEmpty() }
    } catch (e: JSONException) {
        null
    }
}
