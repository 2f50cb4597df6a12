/*
 * Turns a relation between two tag or field nodes into an identity Computation that copies a
 * datapoint from one node to another. createLink builds the output from the sink first. It then
 * decides, from that output and the parent relations, whether the output must also feed back as an
 * extra input, and only then builds the inputs from the source. Field nodes are resolved to their
 * nearest non-field ancestor for node id, topic and serialization format, while their own JSON
 * properties supply the selector and data type.
 */
package agent.index

import com.hivemq.pulse.im.functions.Function
import app.computation.Computation
import app.computation.ComputationInput
import app.computation.ComputationOutput
import app.serialization.errors.CodecStateException
import app.ids.UuidUtils
import heu.model.Node
import heu.model.Relation
import heu.model.Selector
import heu.model.Selector.SelectorLevel
import org.json.JSONArray
import org.json.JSONObject
import java.util.LinkedList
import java.util.UUID

object LinkFactory {

    /**
     * Builds a link, which remaps a datapoint from a source node to a sink node.
     *
     * (SourceTag -> SinkTag) is represented using a computation attached to the SinkTag node with identity function implementation.
     */
    fun createLink(
        relation: Relation,
        nodesById: Map<UuidUtils, Node>,
        origins: Map<UuidUtils, UuidUtils>,
        relations: List<Relation>
    ): Computation {
        // The link source is the relation's destination node, and the sink below is its source
        // node; an id missing from nodesById throws NullPointerException through the !! operator.
        val fromNode = nodesById[relation.destinationNodeId]!!

        // Only tag and field nodes are accepted on either end; any other type fails with
        // CodecStateException before anything is built.
        if (fromNode.type != "hivemq.node.tag" && fromNode.type != "hivemq.node.field") {
            throw  CodecStateException("Link source must be fields, tags or assets")
        }

        val toNode = nodesById[relation.sourceNodeId]!!

        if (toNode.type != "hivemq.node.tag" && toNode.type != "hivemq.node.field") {
            throw  CodecStateException("Link sink must be field, tag or asset")
        }

        val name = "hivemq.computation.basic.identity"

        // The output is built before the inputs because buildInputs compares its topic with the
        // source topic and may copy it as a second input.
        val output = buildOutput(toNode, nodesById, origins, relations)

        // If walking up from the output field towards its tag meets a node with more than one parent,
        // the source is ambiguous, in which case the output is also added as an extra input
        val isAlisable = output.isReroutedTopic
                && hasAmbiguousParent(nodesById, relations, toNode, output)

        val inputs = buildInputs(fromNode, output, nodesById, origins, relations, isAlisable)

        LoggerHolder.logger.debug("Initializing link named: {}", name)
        val joined = inputs.joinToString(", ") { i -> "('" + i.nodeId.toString() + "'@" + i.topic + ":" + i.selector + ": " + i.dataTypeId + " - " + i.dataSerializationFormatId + ")" }

        LoggerHolder.logger.debug("has {} inputs typed: {}", inputs.size, joined)

        LoggerHolder.logger.debug("has output typed: {} - {}", output.dataTypeId, output.dataSerializationFormatId)

        // The function gets one Object parameter type per input whose index is non-null, so its
        // parameter count can be smaller than inputs.size.
        val function: Function = Function(name, inputs.filter { i -> i.index != null }.map { ev -> Object::class.java }.toTypedArray())

        // The computation is keyed by the string form of the relation's sourceNodeId, which is the
        // sink node.
        return Computation(
            relation.sourceNodeId.toString(),
            name,
            inputs.toList(),
            output,
            function
        )
    }

    /**
     * Returns false at once for non-field nodes. For a field, it starts at the tag ancestor and
     * takes one step per selector level. Each step gathers the destination nodes of parent
     * relations whose source is the current node. It returns true when more than one is found and
     * otherwise moves to that single node. A selector such as ["data", 0] gives at most two steps.
     * If a step finds no node, iterator().next() throws NoSuchElementException.
     */
    private fun hasAmbiguousParent(nodesById: Map<UuidUtils, Node>, relations: List<Relation>, naiveOutputNode: Node, naiveOutput: ComputationOutput): Boolean {
        if (naiveOutputNode.type == "hivemq.node.field") {
            var naiveParentNode = findTagAncestor(naiveOutputNode, nodesById, relations)

            val outputFieldSelector = naiveOutput.selector

            for (i in outputFieldSelector.levels) {
                val pp = HashSet<Node>()
                for (t in relations) {
                    if (t.type == "hivemq.relation.parent"
                        && t.sourceNodeId == naiveParentNode.id
                    ) {
                        pp.add(nodesById[t.destinationNodeId]!!)
                    }
                }
                if (pp.size > 1) {
                    return true
                }

                naiveParentNode = pp.iterator().next()
            }
            return false
        }

        return false
    }

    private fun buildInputs(
        fromTag: Node,
        output: ComputationOutput,
        nodesById: Map<UuidUtils, Node>,
        origins: Map<UuidUtils, UuidUtils>,
        relations: List<Relation>,
        isAliasable: Boolean
    ): Array<ComputationInput> {
        // One slot holds the source input, plus one more when the output is aliased. The aliased
        // copy goes in the last slot and the source input always in slot 0; requireNoNulls at the
        // end checks that both were filled.
        val result = arrayOfNulls<ComputationInput>(1 + (if (isAliasable) 1 else 0))
        // add the output as an extra input
        if (isAliasable) {
            // This input mirrors the output's node ids, topic, selector and data type, and reuses
            // its serialization format for both format arguments, with the topic-match flag fixed
            // to true.
            result[result.size - 1] = ComputationInput(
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
        // A source without properties fails with CodecStateException; properties lacking the keys
        // read below fail with JSONException from getString or getJSONArray.
        val fromProperties = fromTag.properties
            ?: throw  CodecStateException("Input tag node " + fromTag.name + " has no properties")
        val json = JSONObject(fromProperties)

        val fromNodeId: UuidUtils
        val fromTopic: String
        val fromSelectorString: JSONArray
        val fromTypeId: String
        val fromSerId: String
        val fromDeserId: String

        // For a field, the node id, topic and serialization format come from the nearest non-field
        // ancestor, while the selector and data type come from the field's own properties.
        if (fromTag.type == "hivemq.node.field") { // this means it's definitely under a tag, so count the field as coming from the tag
            val parent = findTagAncestor(fromTag, nodesById, relations)

            LoggerHolder.logger.debug("Found parent tag of field node: {}", parent)

            val parentProperties = parent.properties
                ?: throw  CodecStateException(
                    "Parent tag node " + parent.name + " of input tag node " + fromTag.name + " has no properties"
                )

            fromNodeId = parent.id
            val parentJson =  JSONObject(parentProperties)

            // The topic is the ancestor's tag path plus its topicLevel, so path plant/line1 and
            // level temp give plant/line1/temp; a null path throws IllegalStateException.
            fromTopic = TopicResolver.buildTagPath(origins, nodesById, parent)?.let { it + "/" + parent.topicLevel }
                ?: error("Could not extract topic")

            fromSelectorString = json.getJSONArray("selector")

            fromTypeId = json.getString("dataTypeId")

            fromSerId =  parentJson.getString("dataSerializationFormatId")

            // Deserialization uses the same format id as serialization, in both branches.
            fromDeserId =  fromSerId
        } else {
            fromNodeId = fromTag.id

            fromTopic = TopicResolver.buildTagPath(origins, nodesById, fromTag)?.let { it + "/" + fromTag.topicLevel }
                ?: error("Could not extract topic")

            // A tag source is read whole, so its selector is empty and every value comes from its
            // own properties.
            fromSelectorString = (JSONArray())

            fromTypeId = json.getString("dataTypeId")

            fromSerId = (json.getString("dataSerializationFormatId"))

            fromDeserId = fromSerId
        }

        // True only when the source topic string equals the output topic, as when both ends
        // resolve to the same tag.
        val fromTopicMatch = (output.topic == fromTopic)

        // The first argument is the resolved tag id; the second keeps the source node's own id,
        // which is the field itself when the source is a field.
        result[0] = ComputationInput(
            fromNodeId,
            fromTag.id,
            fromTopic,
            fromTopicMatch,
            parseSelector(fromSelectorString),
            fromTypeId,
            fromSerId,
            fromDeserId,
            0,
            LinkedList(),
            1
        )


        return result.requireNoNulls()
    }

    /**
     * Mirrors the input side for the sink. A field sink reports its tag ancestor's id and topic,
     * its own selector and data type, the ancestor's serialization format, and a resplit flag of
     * true. A tag sink uses its own properties, an empty selector and false.
     */
    private fun buildOutput(
        toNode: Node,
        nodesById: Map<UuidUtils, Node>,
        origins: Map<UuidUtils, UuidUtils>,
        relations: List<Relation>
    ): ComputationOutput {
        val toProperties = toNode.properties
            ?: throw  CodecStateException("Output tag node " + toNode.name + " has no properties")
        val json = JSONObject(toProperties)

        val toNodeId: UuidUtils
        val toOrigin: String
        val isResplit: Boolean
        val toSelectorString: JSONArray
        val toTypeId: String
        val toSerId: String


        if (toNode.type == "hivemq.node.field") { // this means it's definitely under a tag, so count the field as coming from the tag
            val parent = findTagAncestor(toNode, nodesById, relations)

            val parentProperties = parent.properties
                ?: throw  CodecStateException("Parent tag node ${parent.name} of input tag node ${toNode.name} has no properties")

            toNodeId = parent.id

            val parentJson = JSONObject(parentProperties)

            toOrigin = TopicResolver.buildTagPath(origins, nodesById, parent)?.let { it + "/" + parent.topicLevel }
                ?: error("Could not extract topic")

            isResplit = true


            toSelectorString = (json.getJSONArray("selector"))

            toTypeId = (json.getString("dataTypeId"))


            toSerId = (parentJson.getString("dataSerializationFormatId"))

        } else {
            toNodeId = toNode.id

            toOrigin = TopicResolver.buildTagPath(origins, nodesById, toNode)?.let { it + "/" + toNode.topicLevel }
                ?: error("Could not extract topic")

            isResplit = false

            toSelectorString = (JSONArray())
            toTypeId = (json.getString("dataTypeId"))
            toSerId = (json.getString("dataSerializationFormatId"))

        }

        val outputNodeId = toNodeId


        // The first argument is the resolved tag id and the second is the sink's own id, which
        // buildInputs copies into the extra input.
        return ComputationOutput(
            outputNodeId,
            toNode.id,
            toOrigin,
            isResplit,
            parseSelector(toSelectorString),
            toTypeId,
            toSerId
        )
    }

    /**
     * Climbs parent relations, whose destination is the child and whose source is the parent,
     * taking the first match and recursing while the parent is still a field. Non-field nodes are
     * returned unchanged. A missing parent relation, or a parent id absent from nodesById, throws
     * IllegalStateException.
     */
    private fun findTagAncestor(
        node: Node,
        nodesById: Map<UuidUtils, Node>,
        relations: Collection<Relation>
    ): Node {
        if (node.type != "hivemq.node.field") {
            return node
        }

        return relations
            .filter { t -> t.type == "hivemq.relation.parent" }
            .find { t -> t.destinationNodeId == node.id }?.let {
                nodesById[it.sourceNodeId]
            }?.let { n ->
                if (n.type != "hivemq.node.field") {
                    n
                } else {
                    findTagAncestor(n, nodesById, relations)
                }
            }
            ?: error("Could not find parent node for '${node.name}'")

    }

    /**
     * Converts a JSON selector into ordered levels: strings become object levels and Int values
     * become array levels, so ["values", 2] gives ObjectLevel(values) then ArrayLevel(2). Elements
     * of any other type are dropped without error.
     */
    private fun parseSelector(arr: JSONArray): Selector {
        val levels = ArrayList<SelectorLevel>()

        for (e in arr) {
            when (e) {
                is String -> {
                    levels += SelectorLevel.ObjectLevel(e)
                }
                is Int -> {
                    levels += SelectorLevel.ArrayLevel(e)
                }
                else -> {
                    continue
                }
            }
        }

        return Selector(levels)
    }
}
