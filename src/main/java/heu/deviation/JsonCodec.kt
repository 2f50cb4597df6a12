/*
 * Converts a Selector to and from a JSON array text that lists its levels in order, with object
 * keys as strings and array indices as integers. For example, levels ObjectLevel("a") then
 * ArrayLevel(0) become ["a",0], and fromJson reads that same shape back.
 */
package heu.deviation

import heu.model.Selector
import org.json.JSONArray

object JsonCodec {
    fun Selector.toJson(): String {
        return with(JSONArray(levels.size)) {
            levels.forEach { selectorLevel ->
                when (selectorLevel) {
                    is Selector.SelectorLevel.ObjectLevel -> put(selectorLevel.key)
                    is Selector.SelectorLevel.ArrayLevel -> put(selectorLevel.index)
                }
            }
            // Returning the array from the with block lets toString run on the filled array.
            this
        }.toString()
    }

    fun fromJson(json: String): Selector {
        val jsonArray = JSONArray(json)
        val selectorLevels = mutableListOf<Selector.SelectorLevel>().apply {
            // Any element other than a String or Int, such as a nested array or a decimal, throws,
            // so one bad level rejects the whole selector.
            jsonArray.forEach { item ->
                when (item) {
                    is String -> add(Selector.SelectorLevel.ObjectLevel(item))
                    is Int -> add(Selector.SelectorLevel.ArrayLevel(item))
                    else -> throw IllegalArgumentException("Unexpected class for level in JsonArray: ${item::class.java.simpleName}")
                }
            }
        }

        return Selector(selectorLevels)
    }
}
