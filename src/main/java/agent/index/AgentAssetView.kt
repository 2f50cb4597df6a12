/*
 * Adapts a TopologyView into the InformationModel interface for a single agent. Readiness,
 * capabilities, listeners, lookups and the graph are passed straight through to the index. The
 * nodes property narrows the index's graph to asset tags whose resolved origin equals this agent's
 * id. findByName builds per-datapoint settings from two checks: whether any computation uses the
 * node, and whether its JSON properties set a positive history limit. Nothing is cached, so each
 * read of nodes rebuilds a RelationIndex from the current graph.
 */
package agent.index

import app.ids.UuidUtils
import heu.model.Node
import heu.model.readProperty
import java.util.UUID
import org.json.JSONObject

class AgentAssetView(
    private val index: TopologyView,
    private val agentId: UuidUtils
) : InformationModel {

    override val isReady: Boolean
        get() = index.graph != null

    override val capabilities: Set<String>
        get() = index.activeTags

    override val nodes: List<Node>
        get() {
            // Until the index has a graph (isReady is false), no nodes are reported.
            val informationModel = index.graph ?: return emptyList()
            // Built on every read from the current relations, so the filter follows graph changes.
            val relationIndex = RelationIndex(informationModel.relations)
            return informationModel.nodes
                .filter { node: Node ->
                    if ("hivemq.node.tag" != node.type) return@filter false

                    val tagSubType =
                        readProperty(node, "subtype")
                    // A tag node without a subtype property is excluded.
                    if (tagSubType == null) return@filter false

                    if ("pulse.tag.asset" != tagSubType) {
                        return@filter false
                    }

                    // Assets whose origin cannot be resolved are dropped with a debug log instead
                    // of being assigned to any agent.
                    val origin = relationIndex.resolveOrigin(node.id.value)
                    if (origin == null) {
                        AgentLog.logger.debug(
                            "Asset {} has no origin, so no agent is responsible for it",
                            node.id
                        )
                        return@filter false
                    }
                    // Only assets whose origin matches this agent's id value are kept; other
                    // agents' assets are filtered out.
                    origin == agentId.value
                }
        }

    override fun addListener(listener: InformationModel.ModelListener) {
        index.addListener(listener)
    }

    override fun removeListener(listener: InformationModel.ModelListener) {
        index.removeListener(listener)
    }

    /**
     * An unknown name yields DefaultSettings rather than null.
     */
    override fun findByName(name: String): DatapointSettings {
        val assetNode = index.findNodeByTag(name)
        if (assetNode == null) {
            return DefaultSettings
        }

        // True when the index returns at least one computation for the node's id.
        val usedInComputations = !index.getComputationsOf(assetNode.id.value).isEmpty()

        // History counts as enabled if any of maxAmount, maxBytes or maxAgeSeconds is present and
        // above zero, e.g. {"history":{"maxAmount":0,"maxBytes":1024}} enables it through
        // maxBytes.
        var historyEnabled = false
        val properties = assetNode.properties
        if (properties != null) {
            // Malformed JSON or a non-integer limit is logged at debug level, and historyEnabled
            // keeps whatever value was set before the failure.
            try {
                val jsonTags = JSONObject(properties)

                if (jsonTags.has("history")) {
                    val jsonHistory = jsonTags.getJSONObject("history")
                    if (jsonHistory.has("maxAmount") && jsonHistory.getInt("maxAmount") > 0) {
                        historyEnabled = true
                    }

                    if (jsonHistory.has("maxBytes") && jsonHistory.getInt("maxBytes") > 0) {
                        historyEnabled = true
                    }

                    if (jsonHistory.has("maxAgeSeconds") && jsonHistory.getInt("maxAgeSeconds") > 0) {
                        historyEnabled = true
                    }
                }
            } catch (t: Exception) {
                AgentLog.logger.debug(
                    "Not able to parse properties for pulse node {}: {}",
                    assetNode.id,
                    t.message
                )
            }
        }

        return SimpleDatapointSettings(usedInComputations, historyEnabled)
    }

    override fun findNode(nodeId: UUID): TreeNode? {
        return index.getNodeStatus(nodeId)
    }

    override fun findTag(id: UUID): Node? {
        return index.getNodeById(id)
    }

    override fun getNodeName(id: UUID): String? {
        return index.getTagOfNode(id)
    }

    override val graph: heu.model.InformationModel?
        get() = index.graph
}
