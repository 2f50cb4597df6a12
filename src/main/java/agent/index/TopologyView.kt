/*
 * Declares the queries that callers run against an indexed information model: lookups between
 * nodes, tags and computations, activity and governance checks, and registration of listeners for
 * model changes.
 */
package agent.index

import app.computation.Operation
import app.datapoint.Datapoint
import heu.model.InformationModel
import heu.model.Node
import java.util.UUID

interface TopologyView {
    data class InformationModelUpdate(
        val currentModelId: UUID?,
        val currentModelVersion: Long
    )

    /**
     * The type is nullable, so callers must handle a view that holds no model.
     */
    val graph: InformationModel?
    val activeTags: Set<String>
    val activeNodes: Set<Node>
    val governedNodes: Set<Node>
    val rootTags: Set<String>
    val nodeIds: Set<String>
    val nodeSnapshots: List<InformationModelManager.IgnoredDeviationKey>
    val computations: Set<Operation>

    fun isNodeActive(nodeId: UUID): Boolean
    fun isTagActive(tag: String): Boolean
    /**
     * The listener type is written fully qualified because the imported heu.model InformationModel
     * shares its simple name.
     */
    fun addListener(listener: agent.index.InformationModel.ModelListener)
    fun removeListener(modelListener: agent.index.InformationModel.ModelListener)

    fun classify(datapoint: Datapoint): GovernanceStatus

    fun findNodeByTag(tag: String): Node?

    fun getTagOfNode(nodeId: UUID): String?

    fun containsTag(tag: String): Boolean

    fun getNodeById(nodeId: UUID): Node?

    fun isTagInUse(tag: String): Boolean
    fun getComputationsOf(nodeId: UUID): Set<Operation>
    fun isTagRegistered(tag: String): Boolean

    fun checkNodeState(
        nodeId: UUID,
        filterTopic: String,
        filterState: Int
    ): Boolean

    fun getNodeStatus(nodeId: UUID): TreeNode?
}
