/*
 * Groups the information model's Quatenor metric nodes by the birth topic that their group,
 * edge-node and optional device ids map to, and answers lookups per topic. The map is filled once
 * in `of` and only read afterwards. A null model, or a model with no qualifying node, gets the
 * shared EMPTY instance.
 */
package app.quatenor

import app.drarirex.BirthTopics
import app.drarirex.QuatenorKey
import heu.model.InformationModel
import heu.model.Node
import heu.model.NodeTypes
import heu.model.readProperty

/**
 * The metric signatures the information model declares per birth topic, built from its
 * Quatenor metric nodes. A topic the model does not cover has no entry.
 */
class TopicSnapshot private constructor(private val byTopic: Map<String, Set<QuatenorMetricSignature>>) {

    /**
     * A topic that is present always has at least one signature, because an entry is created only
     * when a signature is added to it.
     */
    fun entriesFor(topic: String): Set<QuatenorMetricSignature>? = byTopic[topic]

    companion object {
        private val EMPTY = TopicSnapshot(emptyMap())

        fun empty(): TopicSnapshot = EMPTY

        fun of(model: InformationModel?): TopicSnapshot {
            if (model == null) return EMPTY
            val byTopic = HashMap<String, MutableSet<QuatenorMetricSignature>>()
            for (node in model.nodes) {
                if (node.type != NodeTypes.QUATENOR_METRIC_NODE_TYPE) continue
                // A node without a group id or an edge-node id cannot form a key, so it is
                // skipped.
                val group = readProperty(node, Node.PropertyKeys.GROUP_ID) ?: continue
                val edgeNode = readProperty(node, Node.PropertyKeys.EDGE_NODE_ID) ?: continue
                val device = readProperty(node, Node.PropertyKeys.DEVICE_ID)
                // When there is no device id, a node-level key is used; otherwise a device-level
                // key is used.
                val key = if (device == null) QuatenorKey.Node(group, edgeNode) else QuatenorKey.Device(group, edgeNode, device)
                // A code that is not an integer, or that equals the NO_QUATENOR_DATA_TYPE_CODE
                // marker, becomes null.
                val code = readProperty(node, Node.PropertyKeys.QUATENOR_DATA_TYPE_CODE)?.toIntOrNull()
                    ?.takeIf { it != Node.PropertyKeys.NO_QUATENOR_DATA_TYPE_CODE }
                // The metric name falls back to the node's name. Equal signatures under one topic
                // merge in the set.
                byTopic.getOrPut(BirthTopics.topicFor(key)) { HashSet() } += QuatenorMetricSignature(
                    readProperty(node, Node.PropertyKeys.METRIC_NAME) ?: node.name,
                    code,
                    readProperty(node, Node.PropertyKeys.DATA_TYPE_ID),
                )
            }
            return if (byTopic.isEmpty()) EMPTY else TopicSnapshot(byTopic)
        }
    }
}
