/*
 * Reads the optional "arguments" object in a node's JSON properties into a map of integer values.
 */
package app.arguments

import heu.model.Node
import org.json.JSONObject

fun parseIntArguments(obj: JSONObject): Map<String, Int> {
    val args = obj.optJSONObject("arguments") ?: return emptyMap()
    return buildMap {
        for (key in args.keys()) {
            // getInt throws JSONException for any value it can't turn into an int.
            put(key, args.getInt(key))
        }
    }
}

fun parseArgumentsText(node: Node): Map<String, Int> {
    val jsonText = node.properties ?: return emptyMap()
    val obj = JSONObject(jsonText)
    return parseIntArguments(obj)
}
