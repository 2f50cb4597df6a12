package app.serial

import app.ids.UuidUtils
import app.ids.UuidValueThree
import heu.model.Relation
import java.time.Instant
import java.util.UUID
import org.json.JSONObject

/**
 * Object providing serialization (toJson) and deserialization (fromJson)
 * for the [Relation] object (referred to here as an EDGE).
 *
 * It handles the translation of relationship attributes to and from
 * a standardized JSON format, including custom handling for UUIDs and Instants.
 */
object EdgeJsonMapper {
    // --- Field Keys (matching Relation attributes) ---
    private const val ID_KEY = "id"
    /**
     * Key spellings are the wire format and differ from TopicJsonMapper ("id" and "type" here,
     * "ID" and "TYPE" there), so the two mappers cannot read each other's output.
     */
    private const val TYPE_KEY = "type"
    private const val SOURCE_NODE_ID_KEY = "sourceNodeId"
    private const val DESTINATION_NODE_ID_KEY = "destinationNodeId"
    private const val PROPERTY_KEY = "PROPERTY"
    private const val COMPUTED_KEY = "COMPUTED"
    private const val CREATED_AT_KEY = "CREATED_AT"
    private const val MODIFIED_KEY = "MODIFIED"

    /**
     * Serializes a [Relation] object into a [JSONObject].
     * IDs are converted into strings, and Instants are converted to epoch second timestamps.
     * @param relation The Relation object to convert.
     * @return The resulting JSONObject.
     */
    fun toJson(relation: Relation): JSONObject = JSONObject().apply {
        put(ID_KEY, relation.id.toString())
        put(TYPE_KEY, relation.type)
        // Endpoints are written with UuidUtils.toString and parsed back with UUID.fromString, so both
        // must stay bare UUID text.
        put(SOURCE_NODE_ID_KEY, relation.sourceNodeId.toString())
        put(DESTINATION_NODE_ID_KEY, relation.destinationNodeId.toString())
        // A null properties value removes the key under org.json, and fromJson reads the absent
        // key back as null.
        put(PROPERTY_KEY, relation.properties)
        put(COMPUTED_KEY, relation.computed)
        // Timestamps keep whole seconds only; an instant 5.9 s past the epoch comes back as 5 s.
        put(CREATED_AT_KEY, relation.createdAt.epochSecond)
        put(MODIFIED_KEY, relation.modifiedAt.epochSecond)
    }

    /**
     * Deserializes a [JSONObject] into a [Relation] object.
     * Assumes required keys are present. The optional PROPERTY field becomes null when missing.
     * @param json The JSONObject to parse.
     * @return The resulting Relation object.
     */
    fun fromJson(json: JSONObject): Relation {
        val id = UuidValueThree(UUID.fromString(json.getString(ID_KEY)))
        val type = json.getString(TYPE_KEY)
        // Endpoint ids are only parsed, not looked up, so a relation can name any well-formed node
        // id.
        val sourceNodeId = UuidUtils(UUID.fromString(json.getString(SOURCE_NODE_ID_KEY)))
        val destinationNodeId = UuidUtils(UUID.fromString(json.getString(DESTINATION_NODE_ID_KEY)))
        val properties = json.optStringOrNull(PROPERTY_KEY)
        val computed = json.getBoolean(COMPUTED_KEY)

        val createdAt = Instant.ofEpochSecond(json.getLong(CREATED_AT_KEY))
        val modifiedAt = Instant.ofEpochSecond(json.getLong(MODIFIED_KEY))

        return Relation(
            id = id,
            type = type,
            sourceNodeId = sourceNodeId,
            destinationNodeId = destinationNodeId,
            properties = properties,
            computed = computed,
            createdAt = createdAt,
            modifiedAt = modifiedAt
        )
    }

    /**
     * Private helper function to safely retrieve an optional string value,
     * returning null if the key is missing or if the value is explicitly null.
     */
    private fun JSONObject.optStringOrNull(key: String): String? {
        return if (has(key) && !isNull(key)) getString(key) else null
    }
}
