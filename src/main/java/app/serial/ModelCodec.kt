/*
 * Encodes an information model as a single JSON object and decodes it back, handing each node,
 * relation and ignored deviation to its own mapper. The key constants name the top-level fields
 * and are used in both directions, so renaming one stops previously stored bytes from being read.
 */
package app.serial

import heu.model.InformationModel
import java.util.UUID
import org.json.JSONObject

object ModelCodec {
    const val modelIdKey = "modelId"
    const val nameKey = "name"
    const val descriptionKey = "description"
    const val versionKey = "version"
    const val nodesKey = "nodes"
    const val relationsKey = "relations"
    const val deviationsKey = "deviations"

    fun serialize(informationModel: InformationModel): ByteArray {
        val json = JSONObject()

        json.put(modelIdKey, informationModel.identifier)
        json.put(nameKey, informationModel.name)
        // With org.json, a null description leaves the key out, which deserialize handles with
        // has().
        json.put(descriptionKey, informationModel.description)
        json.put(versionKey, informationModel.version)
        //nodes
        json.put(nodesKey, informationModel.nodes.map { TopicJsonMapper.toJson(it) })
        //relations
        json.put(relationsKey, informationModel.relations.map { EdgeJsonMapper.toJson(it) })
        //ignored conflicts
        json.put(deviationsKey, informationModel.ignoredDeviations.map { TagCodec.toJson(it) })

        // Kotlin's toByteArray encodes as UTF-8, matching the String(bytes) decoding in
        // deserialize.
        return json.toString().toByteArray()
    }

    fun deserialize(bytes: ByteArray) : InformationModel {
        val json = JSONObject(String(bytes))

        val identifier = json.getString(modelIdKey)
        val name = json.getString(nameKey)
        val description = if (json.has(descriptionKey)) json.getString(descriptionKey) else null
        // getString, getLong and getJSONArray throw JSONException when a required key is missing
        // or has the wrong type.
        val version = json.getLong(versionKey)
        // Each array element must be a JSON object, or the cast throws ClassCastException.
        val nodes = json.getJSONArray(nodesKey).map { TopicJsonMapper.fromJson(it as JSONObject) }
        val relations = json.getJSONArray(relationsKey).map { EdgeJsonMapper.fromJson(it as JSONObject) }
        val deviations = json.getJSONArray(deviationsKey).map { TagCodec.fromJson(it as JSONObject) }

        // A malformed modelId makes UUID.fromString throw IllegalArgumentException.
        return InformationModel(UUID.fromString(identifier), name, description,
                version, nodes, relations, deviations)
    }
}
