package app.serial

import app.ids.UuidUtils
import heu.model.Node
import java.time.Instant
import java.util.UUID
import org.json.JSONObject

/**
 * Object providing serialization (toJson) and deserialization (fromJson)
 * for the [Node] object (referred to here as a TOPIC).
 *
 * It handles the translation of node attributes to and from
 * a standardized JSON format, including custom handling for UUIDs and Instants.
 */
object TopicJsonMapper {
    // --- Field Keys (matching Node attributes) ---
    private const val ID_KEY = "ID"
    private const val NAME_KEY = "NAME"
    private const val DESCRIPTION_KEY = "DESCRIPTION"
    private const val TYPE_KEY = "TYPE"
    private const val PROPERTY_KEY = "PROPERTY"
    private const val COMPUTED_KEY = "COMPUTED"
    private const val TOPIC_LEVEL_KEY = "TOPIC_LEVEL"
    private const val CREATED_AT_KEY = "CREATED_AT"
    private const val MODIFIED_KEY = "MODIFIED"
    private const val ACTIVE_KEY = "ACTIVE"

    /**
     * Serializes a [Node] object into a [JSONObject].
     * IDs are converted into strings, and Instants are converted to epoch second timestamps.
     * @param node The Node object to convert.
     * @return The resulting JSONObject.
     */
    fun toJson(node: Node): JSONObject = JSONObject().apply {
        // fromJson rebuilds the id with UUID.fromString, so a round trip relies on UuidUtils.toString
        // yielding the bare UUID text.
        put(ID_KEY, node.id.toString())
        put(NAME_KEY, node.name)
        // With org.json, putting a null value removes the key, so a null description, properties
        // or topic level is left out and reads back as null.
        put(DESCRIPTION_KEY, node.description)
        put(TYPE_KEY, node.type)
        put(PROPERTY_KEY, node.properties)
        put(COMPUTED_KEY, node.computed)
        put(TOPIC_LEVEL_KEY, node.topicLevel)
        // Only whole seconds are kept: an instant 12.7 s past the epoch is written as 12, so a
        // round trip drops the fraction.
        put(CREATED_AT_KEY, node.createdAt.epochSecond)
        put(MODIFIED_KEY, node.modifiedAt.epochSecond)
        put(ACTIVE_KEY, node.active)
    }

    /**
     * Deserializes a [JSONObject] into a [Node] object.
     * Assumes required keys are present. Optional fields (DESCRIPTION, PROPERTY, TOPIC_LEVEL) become null when missing.
     * @param json The JSONObject to parse.
     * @return The resulting Node object.
     */
    fun fromJson(json: JSONObject): Node {
        // A missing required key makes the get calls throw JSONException; malformed id text makes
        // UUID.fromString throw IllegalArgumentException.
        val id = UuidUtils(UUID.fromString(json.getString(ID_KEY)))
        val name = json.getString(NAME_KEY)

        // Handle optional string fields safely
        val description = json.optStringOrNull(DESCRIPTION_KEY)
        val type = json.getString(TYPE_KEY)
        val properties = json.optStringOrNull(PROPERTY_KEY)
        val computed = json.getBoolean(COMPUTED_KEY)
        val topicLevel = json.optStringOrNull(TOPIC_LEVEL_KEY)

        // Parse timestamps
        val createdAt = Instant.ofEpochSecond(json.getLong(CREATED_AT_KEY))
        val modifiedAt = Instant.ofEpochSecond(json.getLong(MODIFIED_KEY))

        // ACTIVE is the only boolean read leniently: a missing key gives false, while a missing
        // COMPUTED throws.
        return Node(
            id = id,
            name = name,
            description = description,
            type = type,
            properties = properties,
            computed = computed,
            topicLevel = topicLevel,
            createdAt = createdAt,
            modifiedAt = modifiedAt,
            active = json.optBoolean(ACTIVE_KEY, false) // defaults to false when missing
        )
    }

    /**
     * Private helper function to safely retrieve an optional string value,
     * returning null if the key is missing or if the value is explicitly null.
     */
    private fun JSONObject.optStringOrNull(key: String): String? {
        // Both checks are needed so an absent key and an explicit JSON null each give null rather
        // than a string.
        return if (has(key) && !isNull(key)) getString(key) else null
    }
}
