/*
 * Converts a TreeNode hierarchy into a JSON Schema, mapping each node's dataTypeId, read from its
 * JSON properties string, to a schema type. generate starts buildSchema at depth 0 and adds the
 * draft-07 $schema key to the root only. buildSchema recurses only through the children of object
 * nodes, naming each property by the last selector entry or by the node name. Nodes past
 * MAX_DEPTH, unknown types and unparsable properties become plain strings instead of failing the
 * whole schema.
 */
package agent.telemetry

import agent.index.TreeNode
import kotlin.jvm.JvmStatic
import org.json.JSONArray
import org.json.JSONObject

object SchemaGenerator {

    //region Constants
    const val TYPE_KEY = "type"
    const val CONTENT_ENCODING_KEY = "contentEncoding"
    /**
     * The root is depth 0, so nodes down to depth 100 are described in full. A node at depth 101
     * becomes a bare string, and its children are left out.
     */
    const val MAX_DEPTH = 100
    //endregion

    @JvmStatic
    fun generate(root: TreeNode): JSONObject {
        val schema = buildSchema(root, 0)
        // need to add $schema to denote the json schema in the root node
        schema.put("$" + "schema", "http://json-schema.org/draft-07/schema#")
        return schema
    }

    private fun buildSchema(treeNode: TreeNode, depth: Int): JSONObject {
        val jsonObject = JSONObject()
        if (depth > MAX_DEPTH) {
            jsonObject.put(TYPE_KEY, "string")
            return jsonObject
        }
        // A node without a readable dataTypeId falls through to the default string branch.
        val typeUri = try {
            val json = JSONObject(treeNode.node.properties ?: "{}")
            if (json.has("dataTypeId")) {
                json.getString("dataTypeId")
            } else {
                "EMPTY"
            }
        } catch (e: Exception) {
            "EMPTY"
        }
        // Type URIs are matched as exact strings. The EMPTY placeholder lands in the else branch
        // and is logged as unknown.
        when (typeUri) {
            "hivemq.datatypes.generic.object" -> {
                // iterate over the children to create a json schema for them
                jsonObject.put(TYPE_KEY, "object")
                val children = treeNode.children
                // An object node without children gets only its type and no properties key.
                if (children.isNotEmpty()) {
                    val properties = JSONObject()
                    children.forEach { child ->
                        try {
                            val childProperties: JSONObject = JSONObject(child.node.properties ?: "{}")
                            var selector: JSONArray? = null

                            if (childProperties.has("selector")) {
                                selector = childProperties.getJSONArray("selector")
                            }

                            // Example: selector [payload, sensor, temp] gives the key temp. A
                            // missing or empty selector uses the node name.
                            val name = if (selector == null || selector.isEmpty) {
                                child.node.name
                            } else {
                                // A non-string last entry throws here and falls to the catch,
                                // which keys the child by its node name.
                                selector.getString(selector.length() - 1)
                            }
                            // Children that resolve to the same key overwrite each other, and the
                            // last one wins.
                            properties.put(
                                name,
                                buildSchema(child, depth + 1)
                            )
                        } catch (e: Exception) {
                            // If the properties cannot be parsed we pass in the node name
                            SchemaGeneratorLog.logger.debug(
                                "Not able to parse properties for Data Intelligence node '{}' with properties '{}': {}",
                                child.node.id,
                                child.node.properties,
                                e.message,
                                e
                            )
                            // The child's own type is still resolved, because buildSchema parses
                            // its properties again inside its own try.
                            properties.put(
                                child.node.name,
                                buildSchema(child, depth + 1)
                            )
                        }
                    }
                    jsonObject.put("properties", properties)
                }
            }

            "hivemq.datatypes.generic.bytes" -> {
                // Bytes are described as base64-encoded strings.
                jsonObject.put(TYPE_KEY, "string")
                jsonObject.put(CONTENT_ENCODING_KEY, "base64")
            }

            "hivemq.datatypes.generic.integer" -> {
                jsonObject.put(TYPE_KEY, "integer")
            }

            "hivemq.datatypes.generic.decimal" -> {
                jsonObject.put(TYPE_KEY, "number")
            }

            "hivemq.datatypes.generic.boolean" -> {
                jsonObject.put(TYPE_KEY, "boolean")
            }

            "hivemq.datatypes.generic.string" -> {
                jsonObject.put(TYPE_KEY, "string")
            }

            else -> {
                jsonObject.put(TYPE_KEY, "string")
                SchemaGeneratorLog.logger.debug(
                    "Unknown type '{}' for Data Intelligence node '{}', defaulting to string for JSON schema",
                    typeUri,
                    treeNode.node.id
                )
            }
        }
        return jsonObject
    }
}
