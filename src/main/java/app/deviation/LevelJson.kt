/*
 * Converts a Selector's levels to a JSON array and back, keeping their order: object keys become
 * strings and array indices become numbers. fromJson picks each level's kind from the element's
 * type.
 */
package app.deviation

import heu.model.Selector
import heu.model.Selector.SelectorLevel
import org.json.JSONArray

object LevelJson {
	@JvmStatic
	fun toJson(selector: Selector): String {
		val array = JSONArray(selector.levels.size)
		for (level in selector.levels) {
			when (level) {
				is SelectorLevel.ObjectLevel -> array.put(level.key)
				is SelectorLevel.ArrayLevel -> array.put(level.index)
			}
		}
		return array.toString()
	}

	@JvmStatic
	fun fromJson(json: String): Selector {
		val array = JSONArray(json)
		val levels = mutableListOf<SelectorLevel>()
		for (level in array) {
			// Only String and Int elements are accepted; any other element, such as a nested array
			// or JSON null, throws IllegalArgumentException.
			when (level) {
				is String -> levels.add(SelectorLevel.ObjectLevel(level))
				is Int -> levels.add(SelectorLevel.ArrayLevel(level))
				else -> throw IllegalArgumentException("Unexpected class for level in JsonArray: ${level.javaClass.simpleName}")
			}
		}
		return Selector(levels)
	}
}
