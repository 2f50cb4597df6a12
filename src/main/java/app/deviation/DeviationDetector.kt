/*
 * Compares a decoded payload with the expected field tree of its topic and collects the deviations
 * it finds. calculateDeviations reads the data type and serialization format from the tree node's
 * JSON properties and decodes the payload. For JSON objects and arrays it then walks payload and
 * tree together through checkObject and checkArray, which call each other for each nesting level.
 * Every level appends to one shared result list and extends the selector by one level. Tree
 * children are matched by the last level of their "selector" property, and computed children are
 * ignored.
 */
package app.deviation

import app.datapoint.Datapoint
import app.datatype.Serializer
import app.datatype.DataTypes
import agent.index.TreeNode
import heu.model.Node
import heu.model.Selector
import org.json.JSONArray
import org.json.JSONObject

class DeviationDetector {

    /**
     * Returns an empty list when the properties lack a type or format; otherwise returns every
     * deviation found. A payload that does not decode as expected adds one UNEXPECTED_FORMAT at
     * the empty root selector.
     */
    fun calculateDeviations(datapoint: Datapoint, treeNode: TreeNode): List<DeviationCalculationResult> {
        // Setup
        val calculated = ArrayList<DeviationCalculationResult>()
        var dataTypeId: String? = null
        var dataSerializationFormatId: String? = null
        // A missing "dataTypeId" or "dataSerializationFormatId" key, or properties that are not
        // valid JSON, throws here. The catch below then skips the payload instead of reporting it.
        try {
            val properties = JSONObject(treeNode.node.properties)
            dataTypeId = properties.getString("dataTypeId")
            dataSerializationFormatId = properties.getString("dataSerializationFormatId")
            if (dataTypeId == null || dataSerializationFormatId == null) {
                logger.warn(
                    "Did not found information on data type or serialization for payload on topic '{}'. Payload will not be checked for deviations.",
                    datapoint.topic
                )
                return emptyList()
            }
        } catch (e: Exception) {
            logger.warn(
                "Did not find information on data type or serialization for payload on topic '{}'. Payload will not be checked for deviations.",
                datapoint.topic
            )
            return emptyList()
        }
        try {
            // A failed serializer lookup, or any throwable escaping the branches below, is
            // reported by the outer handler as a root UNEXPECTED_FORMAT.
            val serializer: Serializer<*> = DataTypes.getSerializer(dataTypeId, dataSerializationFormatId)
            // Only the generic object type in the JSON object format, and the JSON array format,
            // get a field-by-field walk. Every other combination is checked only for whether it
            // decodes.
            when (dataSerializationFormatId) {
                "hivemq.serializations.generic.json.object" -> {
                    when (dataTypeId) {
                        "hivemq.datatypes.generic.object" -> try {
                            // A failed decode, a non-JSONObject result, or an exception thrown
                            // during the walk (such as a malformed child selector) all end in the
                            // catch. It adds a root UNEXPECTED_FORMAT after any results already
                            // collected.
                            val algo = serializer.decode(datapoint.payload) as JSONObject
                            checkObject(treeNode, algo, Selector(emptyList()), calculated)
                        } catch (e: Exception) {
                            calculated.add(
                                DeviationCalculationResult.FACTORY.createUnexpectedFormat(
                                    Selector(emptyList()),
                                    dataTypeId
                                )
                            )
                        }

                        else -> try {
                            // The decoded value is discarded; only a decode failure counts as a
                            // deviation.
                            serializer.decode(datapoint.payload)
                        } catch (e: Exception) {
                            calculated.add(
                                DeviationCalculationResult.FACTORY.createUnexpectedFormat(
                                    Selector(emptyList()),
                                    dataTypeId
                                )
                            )
                        }
                    }
                }

                "hivemq.serializations.generic.json.array" -> try {
                    val algo = serializer.decode(datapoint.payload) as JSONArray
                    checkArray(treeNode, algo, Selector(emptyList()), calculated)
                } catch (e: Exception) {
                    calculated.add(
                        DeviationCalculationResult.FACTORY.createUnexpectedFormat(
                            Selector(emptyList()),
                            dataTypeId
                        )
                    )
                }

                else -> try {
                    serializer.decode(datapoint.payload)
                } catch (e: Exception) {
                    calculated.add(
                        DeviationCalculationResult.FACTORY.createUnexpectedFormat(
                            Selector(emptyList()),
                            dataTypeId
                        )
                    )
                }
            }
        } catch (e: Throwable) {
            logger.warn("Unexpected exception during deviationDetail calculation:", e)
            calculated.add(
                DeviationCalculationResult.FACTORY.createUnexpectedFormat(
                    Selector(emptyList()),
                    dataTypeId
                )
            )
        }
        return calculated
    }

    /**
     * obj is null when the parent value is absent or is not a JSON object. That case is reported
     * as MISSING_FIELD with the generic object type.
     */
    private fun checkObject(
        treeNode: TreeNode,
        obj: JSONObject?,
        selector: Selector,
        calculated: MutableList<DeviationCalculationResult>
    ) {
        if (obj == null) {
            calculated.add(
                DeviationCalculationResult.FACTORY.createMissingField(
                    selector,
                    "hivemq.datatypes.generic.object"
                )
            )
            return
        }

        // Setup indexed children which represent the relevant selector levels.
        val selectorLevels = indexBySelector(treeNode.children)
        // Map the keys of the selector level objects.
        val objectChildren: List<String> =
            selectorLevels.keys.filterIsInstance(Selector.SelectorLevel.ObjectLevel::class.java).map { objectLevel: Selector.SelectorLevel.ObjectLevel -> objectLevel.key }

        // Assert no extra content exists.
        val keys = HashSet<String>()
        // Unexpected keys are reported first, in HashSet order, so their order is not fixed. For
        // children a and b and payload {"a":1,"c":2}, c becomes an UNEXPECTED_FIELD here and b a
        // MISSING_FIELD below.
        val keyIterator = obj.keys()
        while (keyIterator.hasNext()) {
            keys.add(keyIterator.next())
        }
        for (key in keys) {
            if (!objectChildren.contains(key)) {
                calculated.add(
                    DeviationCalculationResult.FACTORY.createUnexpectedField(
                        appendSelector(
                            selector,
                            Selector.SelectorLevel.ObjectLevel(key)
                        )
                    )
                )
            }
        }

        // Check each expected field.
        for ((selectorLevel, value) in selectorLevels) {
            // Array-index children under an object are logged and skipped, not reported.
            if (selectorLevel !is Selector.SelectorLevel.ObjectLevel) {
                logger.warn(
                    "While checking for deviations within a JSONObject an unexpected '{}' level was found in the selector. Content will be skipped.",
                    selectorLevel.javaClass.simpleName
                )
                continue
            }

            // A child without a type is skipped, so neither its presence nor its value is checked.
            val dataTypeId = extractDataTypeId(value.node)
            if (dataTypeId == null) {
                logger.warn(
                    "Could not extract data type from json '{}'. Validation for this part will be skipped.",
                    value.node.properties
                )
                continue
            }

            // Assert the expected field is present.
            if (!obj.has(selectorLevel.key)) {
                // The declared type goes into the result, and the subtree below the missing field
                // is not visited.
                val selector1 = appendSelector(selector, selectorLevel)
                calculated.add(DeviationCalculationResult.FACTORY.createMissingField(selector1, dataTypeId))
                continue
            }

            // Perform datatype specific checks.
            val selector1 = appendSelector(selector, selectorLevel)
            // isArrayLevel picks array or object from the child's own children. The optJSONArray
            // and optJSONObject calls return null for a value of the wrong kind, which the callee
            // then reports.
            if (dataTypeId == "hivemq.datatypes.generic.object") {
                if (isArrayLevel(value)) {
                    checkArray(value, obj.optJSONArray(selectorLevel.key), selector1, calculated)
                } else {
                    checkObject(value, obj.optJSONObject(selectorLevel.key), selector1, calculated)
                }
            } else {
                // Consider this as an algo value.
                val `object` = obj.opt(selectorLevel.key)
                // Leaf values go to DataTypeValidator with their declared type, their selector and
                // the shared result list.
                DataTypeValidator.validate(`object`, dataTypeId, selector1, calculated)
            }
        }
    }

    /**
     * Tree child i describes element i. Unlike checkObject, a null array (absent or not a JSON
     * array) is reported as UNEXPECTED_FORMAT.
     */
    private fun checkArray(
        treeNode: TreeNode,
        array: JSONArray?,
        selector: Selector,
        calculated: MutableList<DeviationCalculationResult>
    ) {
        if (array == null) {
            calculated.add(
                DeviationCalculationResult.FACTORY.createUnexpectedFormat(
                    selector,
                    "hivemq.datatypes.generic.object"
                )
            )
            return
        }

        // Setup look-up. (Indexed entry is the expected index content.)
        val lookUp = arrangeByIndex(treeNode.children)

        // Check expected indexes.
        for (i in lookUp.indices) {
            // Expected indexes past the payload's end are still visited with null. With 3 expected
            // entries and a one-element array, indexes 1 and 2 reach the nested checks with null.
            val selectorLevel = lookUp[i]
            val selector1 = appendSelector(selector, Selector.SelectorLevel.ArrayLevel(i))

            val dataTypeId = extractDataTypeId(selectorLevel.node)
            if (dataTypeId == null) {
                logger.warn(
                    "Could not extract data type from json '{}'. Validation for this part will be skipped.",
                    selectorLevel.node.properties
                )
                continue
            }

            // Perform datatype specific checks.
            if (dataTypeId == "hivemq.datatypes.generic.object") {
                if (isArrayLevel(selectorLevel)) {
                    checkArray(selectorLevel, array.optJSONArray(i), selector1, calculated)
                } else {
                    checkObject(selectorLevel, array.optJSONObject(i), selector1, calculated)
                }
            } else {
                // Consider this as an algo value.
                val `object` = array.opt(i)
                DataTypeValidator.validate(`object`, dataTypeId, selector1, calculated)
            }
        }

        // Assert no extra indexes exist.
        for (i in lookUp.size..<array.length()) {
            // With 2 expected entries and a 4-element array, indexes 2 and 3 are unexpected. An
            // empty look-up from arrangeByIndex makes every element unexpected.
            val selector1 = appendSelector(selector, Selector.SelectorLevel.ArrayLevel(i))
            calculated.add(DeviationCalculationResult.FACTORY.createUnexpectedField(selector1))
        }
    }

    /**
     * Considers the first child to decide if the level is an array level or not.
     */
    private fun isArrayLevel(treeNode: TreeNode): Boolean {
        // We use the child selector level to see if we consider it an array or not.
        if (treeNode.children.iterator().hasNext()) {
            // Uses the first listed child, computed ones included. A node without children counts
            // as an object level.
            return parseLastSelectorLevel(treeNode.children.iterator().next().node) is Selector.SelectorLevel.ArrayLevel
        }
        return false
    }

    /**
     * Extracts the data type id from the node's properties, or null if none is set.
     */
    fun extractDataTypeId(node: Node): String? {
        val properties = JSONObject(node.properties)
        // A missing key yields the null default, so callers skip the child.
        return properties.optString("dataTypeId", null)
    }

    /**
     * A later child with the same last selector level replaces an earlier one.
     */
    private fun indexBySelector(list: List<TreeNode>): Map<Selector.SelectorLevel, TreeNode> {
        // For each top level child determine the selector level and create a mapping.
        // Ignore computed levels.
        val indexed = HashMap<Selector.SelectorLevel, TreeNode>()
        for (treeNode in list) {
            if (treeNode.node.computed) {
                continue //Skip computed levels.
            }

            val selectorLevel = parseLastSelectorLevel(treeNode.node)
            indexed[selectorLevel] = treeNode
        }
        return indexed
    }

    /**
     * The array is sized to the non-computed child count, so the children's indexes must be
     * exactly 0..n-1.
     */
    private fun arrangeByIndex(list: List<TreeNode>): Array<TreeNode> {
        // For each top level child determine the selector level and create a look up.
        // Ignore computed levels.
        val lookUp = arrayOfNulls<TreeNode>(list.count { !it.node.computed })
        for (treeNode in list) {
            if (treeNode.node.computed) {
                continue  //Skip computed levels.
            }
            val selectorLevel = parseLastSelectorLevel(treeNode.node)
            if (selectorLevel is Selector.SelectorLevel.ArrayLevel) {
                // An index at or above the child count throws, for example indexes 0 and 2 for two
                // children.
                lookUp[selectorLevel.index] = treeNode
            } else {
                logger.warn(
                    "While checking for deviations within a JSONArray an unexpected '{}' level was found in the selector. Content will be skipped.",
                    selectorLevel
                )
                // One non-index level discards the whole look-up.
                return emptyArray()
            }
        }
        // Duplicate indexes leave a slot empty (such as 0 and 0 for two children), and
        // requireNoNulls then throws. calculateDeviations reports this as a root
        // UNEXPECTED_FORMAT.
        return lookUp.requireNoNulls()
    }

    private fun parseLastSelectorLevel(node: Node): Selector.SelectorLevel {
        // Fetch selector from node.
        val properties = JSONObject(node.properties)
        val selectorArray = if (properties.has("selector")) properties.getJSONArray("selector") else null
        // A missing or empty "selector" array throws IllegalStateException.
        if (selectorArray == null || selectorArray.isEmpty) {
            throw IllegalStateException("Selector property missing or blank.")
        }

        // Deserialize selector level.
        val selectorLevelO = selectorArray[selectorArray.length() - 1]
        // Integer entries are array indexes and strings are object keys. Any other JSON value,
        // such as a decimal number, throws.
        if (selectorLevelO is Int) {
            return Selector.SelectorLevel.ArrayLevel(selectorLevelO)
        } else if (selectorLevelO is String) {
            return Selector.SelectorLevel.ObjectLevel(selectorLevelO)
        } else {
            throw IllegalStateException("Invalid selector level: $selectorLevelO")
        }
    }

    private fun appendSelector(selector: Selector, level: Selector.SelectorLevel): Selector {
        val originLevels = selector.levels
        // Copies the levels so the parent selector, reused for each sibling, stays unchanged.
        val levels = ArrayList(originLevels)
        levels.add(level)
        return Selector(levels)
    }

}
