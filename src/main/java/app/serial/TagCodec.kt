/*
 * Converts an ignored deviation to a flat JSON object of four string fields and back; ModelCodec
 * uses it for the deviations array.
 */
package app.serial

import heu.model.Deviation.DeviationType
import heu.model.IgnoredDeviation
import java.util.UUID
import org.json.JSONObject

object TagCodec {
    private const val idKey = "id"
    private const val selectorKey = "selector"
    /**
     * Stored under the literal key "tagIdKey", which must match JSON that has already been
     * written.
     */
    private const val tagIdKeyName = "tagIdKey"
    private const val typeKey = "type"

    fun toJson(ignoredDeviation: IgnoredDeviation) : JSONObject {
        val json = JSONObject()

        json.put(idKey, ignoredDeviation.identifier.toString())
        json.put(selectorKey, ignoredDeviation.selector)
        json.put(tagIdKeyName, ignoredDeviation.tagId.toString())
        // The type is written as its code and restored with DeviationType.fromCode.
        json.put(typeKey, ignoredDeviation.type.code)

        return json
    }

    fun fromJson(json: JSONObject) : IgnoredDeviation {
        // Both ids must be valid UUID strings, or UUID.fromString throws IllegalArgumentException.
        val id = UUID.fromString(json.getString(idKey))
        val tagId = UUID.fromString(json.getString(tagIdKeyName))
        val selector = json.getString(selectorKey)
        val type = DeviationType.fromCode(json.getString(typeKey))

        // The constructor takes id, tagId, selector, type; the key order used when writing has no
        // effect on reading.
        return IgnoredDeviation(id, tagId, selector, type)
    }
}
