/*
 * Turns one processing node of a node-and-relation graph into a runnable Operation: either a
 * Computation bound to a named function, or a validated Expression. createProcessing is the only
 * entry point. It selects the node's input and output relations and resolves the output first
 * through buildOutput. It then uses that output's topic and the ambiguity check to decide how
 * buildInputs places each input, and whether it adds an extra input that reads back the output's
 * own topic. A field node is resolved up to its enclosing tag: the tag supplies the topic and the
 * default serialization format, and the field supplies the selector and data type. Invalid
 * configurations are reported mostly through CodecStateException, and through
 * IllegalStateException when a topic path or parent cannot be resolved.
 */
package agent.index

import app.arguments.parseArgumentsText
import app.computation.Computation
import app.computation.ComputationInput
import app.computation.ComputationOutput
import app.computation.Expression
import app.computation.Operation
import app.datatype.DataTypes
import app.ids.UuidUtils
import app.query.translate.QueryValidator
import app.serialization.errors.CodecStateException
import com.hivemq.pulse.im.functions.Function
import heu.model.Node
import heu.model.Relation
import heu.model.Selector
import org.json.JSONArray
import org.json.JSONObject
import java.util.LinkedList

internal object ProcessingBuilder {

    /**
     * Builds a computation or expression processing from the given node and its input/output relations.
     */
    @Throws(NoSuchMethodException::class)
    fun createProcessing(
        node: Node,
        nodesById: Map<UuidUtils, Node>,
        topicIds: Map<UuidUtils, UuidUtils>,
        relations: List<Relation>
    ): Operation {
        if (SupportLoggerHolder.logger.isDebugEnabled) SupportLoggerHolder.logger.debug("Creating processing for node: {}", node.id)
        val inputs: MutableList<Pair<Node, Relation>> = mutableListOf()
        var output: Pair<Node, Relation>? = null

        // Only relations touching this node count: an input relation ends at the node and an
        // output relation starts at it, and every other relation in the list is ignored. Both ends
        // must be tag or field nodes, and an endpoint missing from nodesById fails at the !! with
        // a NullPointerException.
        relations.forEach { relation ->
            if (relation.destinationNodeId == node.id && "hivemq.relation.input" == relation.type) {
                //Relation is input relation
                val parent: Node = nodesById[relation.sourceNodeId]!!
                if (parent.type == "hivemq.node.tag" || parent.type == "hivemq.node.field") {
                    inputs.add(Pair(parent, relation))
                }
                else throw CodecStateException("Computation inputs must be fields, tags or assets")
            }
            else if (relation.sourceNodeId == node.id && "hivemq.relation.output" == relation.type) {
                // A second matching output relation is rejected here, so output is assigned at
                // most once.
                if (output != null) {
                    throw CodecStateException("Computation with multiple outputs is not valid")
                }
                val parent: Node = nodesById[relation.destinationNodeId]!!
                if (parent.type == "hivemq.node.tag" || parent.type == "hivemq.node.field") {
                    output = Pair(parent, relation)
                }
                else throw CodecStateException("Computation output must be field, tag or asset")
            }
        }
        // A node with an output but no inputs, or with inputs but no output, is rejected before
        // any topic or type is resolved.
        if (output == null || inputs.isEmpty()) {
            throw CodecStateException("Computation without inputs/output is not valid")
        }
        // The output is built before the inputs because buildInputs compares every input topic
        // against output.topic to set each input's rerouted flag.
        val computationOutput = buildOutput(output!!, nodesById, topicIds, relations)
        // The extra output-topic input is added only when the output's isReroutedTopic flag is set
        // and the walk below its tag finds a node with more than one child. A tag output never
        // gets one, since hasAmbiguousParent returns false for it.
        val ambiguousParent = hasAmbiguousParent(nodesById, relations, output!!, computationOutput)
        val computationInputs = buildInputs(
            inputs,
            computationOutput,
            nodesById,
            topicIds,
            relations,
            computationOutput.isReroutedTopic && ambiguousParent
        )
        // The guard keeps the joinToString over all inputs from running when debug logging is off.
        if (SupportLoggerHolder.logger.isDebugEnabled) {
            SupportLoggerHolder.logger.debug(
                "has {} inputs typed: {}",
                computationInputs.size,
                computationInputs.joinToString(", ") { "('${it.nodeId}'@${it.topic}:${it.selector}: ${it.dataTypeId} - ${it.dataSerializationFormatId})" })
            SupportLoggerHolder.logger.debug(
                "has output typed: {} - {}",
                computationOutput.dataTypeId,
                computationOutput.dataSerializationFormatId
            )
        }
        val processingType: String = getProcessingType(node)
        return when (processingType) {
            "processing.type.computation" -> {
                // Parameter types follow the array order of computationInputs, which buildInputs
                // fills by index, so the types line up with parameter order. The extra
                // output-topic input has a null index and adds no parameter. An input with any
                // windowSize other than 1, for example 5, is typed as an array of its data type's
                // class.
                val inputTypes = mutableListOf<Class<*>>()
                computationInputs.filter { it.index != null }.forEach {
                    val cls = DataTypes.getJavaClass(it.dataTypeId)
                    inputTypes.add(if(it.windowSize == 1) cls else cls.arrayType())
                }
                val properties = getSortedProperties(node)
                // One primitive int parameter is appended per node argument, after all input
                // parameters. These follow the same sorted key order that orders the values passed
                // as properties.
                properties.forEach { _ -> inputTypes.add(Int::class.javaPrimitiveType!!) }
                createComputationProcessing(
                    node,
                    inputTypes.toTypedArray(),
                    computationInputs,
                    computationOutput,
                    properties.map { it.second })
            }

            "processing.type.expression" -> {
                createExpression(node,computationInputs,computationOutput)
            }

            else -> throw CodecStateException("Processing node ${node.name} has no valid processing type")
        }
    }

    private fun createExpression(node: Node, computationInputs: Array<ComputationInput>, out: ComputationOutput): Expression {
        val properties = JSONObject(node.properties)
        // A missing expression key throws IllegalArgumentException here, unlike the
        // CodecStateException used for the other configuration errors.
        if (!properties.has("expression")) {
            throw IllegalArgumentException("Missing expression property: expression")
        }
        val expressionString = properties.getString("expression")

        // Validate expression syntax using the QueryValidator
        val validationErrors = QueryValidator.validate(expressionString)
        // Every error reported by QueryValidator is joined into one message, so the node fails
        // before an Expression is built.
        if (validationErrors.isNotEmpty()) {
            throw CodecStateException("Expression validation failed for ${node.id}: ${validationErrors.joinToString(", ")}")
        }

        return Expression(
            node.id.toString(),
            computationInputs.toList(),
            out,
            expressionString
        )
    }

    @Throws(NoSuchMethodException::class)
    private fun createComputationProcessing(
        node: Node,
        inputTypes: Array<Class<*>>,
        computationInputs: Array<ComputationInput>,
        computationOutput: ComputationOutput,
        properties: List<Int>
    ): Computation {
        val computationName = getComputationType(node)
        SupportLoggerHolder.logger.debug("Initializing computation named: {}", computationName)
        // Function is given the computation name together with the parameter type array built in
        // createProcessing; the NoSuchMethodException declared here is passed on to
        // createProcessing's callers.
        val filteredContext: Function = Function(computationName, inputTypes)
        return Computation(
            node.id.toString(),
            computationName,
            computationInputs.toList(),
            computationOutput,
            filteredContext,
            properties
        )
    }

    private fun getSortedProperties(node: Node): List<Pair<String, Int>> {
        // Sorting by argument name fixes the order of the int values. For example, arguments b=2
        // and a=5 come out as [(a,5), (b,2)], so the computation receives 5 and then 2.
        val properties = parseArgumentsText(node).toSortedMap().toList()
        return properties
    }

    /**
     * Walks downward from the tag above the output field, one step per selector level, following
     * parent relations whose source is the current node. It returns true as soon as a node has
     * more than one child, for example a tag with two child fields and a one-level selector.
     * Outputs that are tags return false at once.
     */
    private fun hasAmbiguousParent(
        nodesById: Map<UuidUtils, Node>,
        relations: List<Relation>,
        output: Pair<Node, Relation>,
        computationOutput: ComputationOutput
    ): Boolean {
        if (output.first.type == "hivemq.node.field") {
            var parent: Node = findTagParent(output.first, nodesById, relations)
            (computationOutput.selector.levels).forEach { _ ->
                val matches = HashSet<Node>()
                relations.forEach { relation ->
                    if (relation.type == "hivemq.relation.parent") {
                        if (relation.sourceNodeId == parent.id) {
                            val parentNode = nodesById[relation.destinationNodeId]!!
                            matches.add(parentNode)
                        }
                    }

                }
                if (matches.size > 1) return true
                // With exactly one match, the walk descends to that child for the next selector
                // level.
                parent = matches.iterator().next()
            }
        }
        return false
    }

    private fun getComputationType(node: Node): String {
        // A null properties value is reported with the node name; a present value without a
        // computationType key fails in getString instead.
        if (node.properties == null) throw CodecStateException("Computation node ${node.name} has no properties")
        return JSONObject(node.properties).getString("computationType")
    }

    private fun buildInputs(
        inputs: MutableList<Pair<Node, Relation>>,
        output: ComputationOutput,
        nodesById: Map<UuidUtils, Node>,
        topicIds: Map<UuidUtils, UuidUtils>,
        relations: List<Relation>,
        rerouted: Boolean
    ): Array<ComputationInput> {
        // One extra slot is reserved at the end when rerouted. The regular inputs then occupy
        // slots 0 to inputs.size - 1, and the output-topic input always sits last.
        val computationInputs = arrayOfNulls<ComputationInput>(inputs.size + if (rerouted) 1 else 0)

        if (rerouted) {
            // This synthetic input reads the output's own topic and selector. It has a null index,
            // so createProcessing adds no function parameter for it, and a window of 1.
            computationInputs[computationInputs.size - 1] = ComputationInput(
                output.originatingNodeId,
                output.nodeId,
                output.topic,
                true,
                output.selector,
                output.dataTypeId,
                output.dataSerializationFormatId,
                output.dataSerializationFormatId,
                null,
                LinkedList(),
                1
            )
        }

        // lastIndex counts every input, so an unordered input lands at its position in the inputs
        // list; for example, three inputs without parameterOrder fill slots 0, 1 and 2.
        var lastIndex = 0
        // Tracks whether any previous input relation had a parameter order
        var hasOrderInfo = false
        for (input in inputs) {
            val tagOrField = input.first
            if (tagOrField.properties == null) {
                throw CodecStateException("Input tag node ${tagOrField.name} has no properties")
            }
            val tagProperties = JSONObject(tagOrField.properties)
            val tagNodeId: UuidUtils
            val topic: String
            val jSelector: JSONArray
            val dataTypeId: String
            val dataSerializationFormatId: String
            val serializationFormatId: String

            // A field input takes its topic and default format from its enclosing tag, but its
            // selector and data type from the field itself. The field's own
            // dataSerializationFormatId, when present, overrides the tag's format only for
            // serializationFormatId.
            if (tagOrField.type == "hivemq.node.field") {
                val parent: Node = findTagParent(tagOrField, nodesById, relations)
                SupportLoggerHolder.logger.debug("Found parent tag of field node: {}", parent)
                if (parent.properties == null) {
                    throw CodecStateException("Parent tag node ${parent.name} of input tag node ${tagOrField.name} has no properties")
                }
                tagNodeId = parent.id
                val tagParentProperties = JSONObject(parent.properties)
                val topicid: String = TopicResolver.buildTagPath(topicIds, nodesById, parent)
                    ?: throw IllegalStateException("Could not extract topic")
                // The topic is the resolved tag path plus the tag's topicLevel; for example, path
                // a/b and level temp give a/b/temp.
                topic = "$topicid/${parent.topicLevel}"
                jSelector = tagProperties.getJSONArray("selector")
                dataTypeId = tagProperties.getString("dataTypeId")
                validateDataType(dataTypeId, tagOrField)
                dataSerializationFormatId = tagParentProperties.getString("dataSerializationFormatId")
                serializationFormatId = if (tagProperties.has("dataSerializationFormatId")) {
                    tagProperties.getString("dataSerializationFormatId")
                } else dataSerializationFormatId
            }
            else {
                // A tag input has an empty selector, and both format ids come from the tag, whose
                // type and format are validated as a pair.
                tagNodeId = tagOrField.id
                val topicid: String = TopicResolver.buildTagPath(topicIds, nodesById, tagOrField)
                    ?: throw IllegalStateException("Could not extract topic")
                topic = "$topicid/${tagOrField.topicLevel}"
                jSelector = JSONArray()
                dataTypeId = tagProperties.getString("dataTypeId")
                dataSerializationFormatId = tagProperties.getString("dataSerializationFormatId")
                serializationFormatId = dataSerializationFormatId
                validateDataTypeAndFormat(dataTypeId, dataSerializationFormatId, tagOrField)
            }
            // An input is marked rerouted when it reads the same topic the output writes, as
            // happens when an input field and an output field share one tag.
            val rerouted = output.topic == topic
            if (input.second.properties == null) {
                throw CodecStateException("Input relation from tag node ${tagOrField.name} has no properties")
            }
            val relationProperties = JSONObject(input.second.properties)
            // A missing parameterOrder becomes -1, meaning unordered. Once an ordered relation has
            // been seen, a later unordered one throws. For example, orders 2, 0 and 1 place three
            // inputs in slots 2, 0 and 1.
            val parameterOrder = if (relationProperties.has("parameterOrder")) relationProperties.getInt("parameterOrder") else -1
            val hasParameterOrder = if(parameterOrder > -1) 1 else 0
            if (hasOrderInfo && hasParameterOrder == 0) throw CodecStateException("Some input relations had parameter orders, but some haven't")
            hasOrderInfo = hasOrderInfo or (hasParameterOrder == 1)
            val index = if (hasParameterOrder == 1) parameterOrder  else lastIndex
            lastIndex++

            val properties = if(relationProperties.has("window")){
                val windowObject = relationProperties.getJSONObject("window")
                if(windowObject.has("size")) windowObject.getInt("size") else 1
            } else 1
            computationInputs[index] = ComputationInput(
                tagNodeId,
                tagOrField.id,
                topic,
                rerouted,
                parseSelector(jSelector),
                dataTypeId,
                dataSerializationFormatId,
                serializationFormatId,
                index,
                LinkedList(),
                properties
            )
        }
        // Two inputs given the same parameterOrder leave a slot unfilled, and requireNoNulls then
        // throws IllegalArgumentException. A parameterOrder at or beyond the array size fails with
        // an index error at the assignment above.
        return computationInputs.requireNoNulls()
    }

    /**
     * String entries become object levels and Int entries become array levels. Any other entry
     * type, such as a nested array, is dropped without error.
     */
    private fun parseSelector(jSelector: JSONArray): Selector = Selector(jSelector.mapNotNull {
        when(it){
            is String -> Selector.SelectorLevel.ObjectLevel(it)
            is Int -> Selector.SelectorLevel.ArrayLevel(it)
            else -> null
        }
    })

    private fun buildOutput(
        output: Pair<Node, Relation>,
        nodesById: Map<UuidUtils, Node>,
        topicIds: Map<UuidUtils, UuidUtils>,
        relations: List<Relation>
    ): ComputationOutput {
        val tagOrFieldNode = output.first
        if (tagOrFieldNode.properties == null) {
            throw CodecStateException("Output tag node ${tagOrFieldNode.name} has no properties")
        }
        val tagProperties = JSONObject(tagOrFieldNode.properties)
        val tagNodeId: UuidUtils
        val topic: String
        val rerouted: Boolean
        val jSelector: JSONArray
        val dataTypeId: String
        val dataSerializationFormatId: String

        // A field output is always marked rerouted and a tag output never is. The field's format
        // comes from its enclosing tag, and only its data type is validated.
        if (tagOrFieldNode.type == "hivemq.node.field") {
            val parent: Node = findTagParent(tagOrFieldNode, nodesById, relations)
            if (parent.properties == null) {
                throw CodecStateException("Parent tag node ${parent.name} of input tag node ${tagOrFieldNode.name} has no properties")
            }
            tagNodeId = parent.id
            val tagParentProperties = JSONObject(parent.properties)
            val topicid: String =
                TopicResolver.buildTagPath(topicIds, nodesById, parent) ?: throw IllegalStateException("Could not extract topic")
            topic = "$topicid/${parent.topicLevel}"
            rerouted = true
            jSelector = tagProperties.getJSONArray("selector")
            dataTypeId = tagProperties.getString("dataTypeId")
            validateDataType(dataTypeId, tagOrFieldNode)
            dataSerializationFormatId = tagParentProperties.getString("dataSerializationFormatId")
        }
        else {
            tagNodeId = tagOrFieldNode.id
            val topicid: String = TopicResolver.buildTagPath(topicIds, nodesById, tagOrFieldNode)
                ?: throw IllegalStateException("Could not extract topic")
            topic = "$topicid/${tagOrFieldNode.topicLevel}"
            rerouted = false
            jSelector = JSONArray()
            dataTypeId = tagProperties.getString("dataTypeId")
            dataSerializationFormatId = tagProperties.getString("dataSerializationFormatId")
            validateDataTypeAndFormat(dataTypeId, dataSerializationFormatId, tagOrFieldNode)
        }

        return ComputationOutput(
            tagNodeId,
            tagOrFieldNode.id,
            topic,
            rerouted,
            parseSelector(jSelector),
            dataTypeId,
            dataSerializationFormatId
        )
    }

    /**
     * getJavaClass is called only for its exception. An UnsupportedOperationException becomes a
     * CodecStateException naming the node and type, with the original message appended when it has
     * one.
     */
    private fun validateDataType(dataType: String, node: Node) {
        try {
            DataTypes.getJavaClass(dataType)
        }
        catch (e: UnsupportedOperationException) {
            val reason: String = e.message?.let { " Reason: $it" } ?: ""
            throw CodecStateException("'hivemq.node.field' node '${node.id}' has unsupported data type '$dataType'.$reason")
        }
    }

    /**
     * Checks that a serializer exists for the type and format pair, wrapping any failure the same
     * way validateDataType does.
     */
    private fun validateDataTypeAndFormat(dataType: String, format: String, node: Node) {
        try {
            DataTypes.getSerializer(dataType, format)
        }
        catch (e: UnsupportedOperationException) {
            val reason: String = e.message?.let { " Reason: $it" } ?: ""
            throw CodecStateException("'${node.type}' node '${node.id}' has unsupported data type '$dataType' or serialization format '$format'.$reason")
        }
    }


    /**
     * Follows parent relations upward until it reaches a non-field node; for field F2 under field
     * F1 under tag T it returns T. A non-field argument is returned unchanged. single requires
     * exactly one parent relation ending at the field and throws otherwise.
     */
    private fun findTagParent(node: Node, nodesById: Map<UuidUtils, Node>, relations: Collection<Relation>): Node {
        if (node.type != "hivemq.node.field") return node
        val parentNode = relations.filter { it.type == "hivemq.relation.parent" }
            .single { it.destinationNodeId == node.id }

        val parent = nodesById[parentNode.sourceNodeId]
                ?: throw IllegalStateException("Could not find parent node for '${node.name}'")

        if (parent.type != "hivemq.node.field") return parent
        return findTagParent(parent, nodesById, relations)
    }

    /**
     * Reads processingType from the node's JSON properties; createProcessing accepts only the
     * computation and expression values.
     */
    private fun getProcessingType(node: Node): String =
        JSONObject(node.properties).getString("processingType")
            ?: throw CodecStateException("Processing node ${node.name} has no valid processing type")

}
