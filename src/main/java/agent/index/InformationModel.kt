/*
 * Declares a read-only view of an information model: readiness, capabilities, a node list, lookups
 * by name or UUID, and listeners whose change callback returns a CompletableFuture.
 */
package agent.index

import heu.model.Node
import java.util.UUID
import java.util.concurrent.CompletableFuture

interface InformationModel {

    val isReady: Boolean

    val capabilities: Set<String>

    val nodes: List<Node>

    fun addListener(modelListener: ModelListener)
    fun removeListener(modelListener: ModelListener)

    fun findByName(name: String): DatapointSettings
    fun findNode(uuid: UUID): TreeNode?
    fun findTag(uuid: UUID): Node?
    fun getNodeName(uuid: UUID): String?

    val graph: heu.model.InformationModel?

    fun interface ModelListener {
        fun onInformationModelChanged(): CompletableFuture<Void?>
    }
}
