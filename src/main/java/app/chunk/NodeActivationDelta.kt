package app.chunk

import app.ids.NodeId

/**
 * This sets one node's active flag and carries only the node id.
 */
data class NodeActivationDelta(
    val nodeId: NodeId,
    val active: Boolean,
)
