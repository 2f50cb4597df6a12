package app.drarirex

/** Key of a Quatenor edge node: its group id and edge-node id. */
data class EdgeNodeKey(val groupId: String, val edgeNodeId: String)
