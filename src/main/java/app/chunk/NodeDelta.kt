/*
 * Pairs a previous node id with an optional updated Node.
 */
package app.chunk

import app.ids.UuidUtils
import heu.model.Node

data class NodeDelta(
    val previousId: UuidUtils,
    val updatedNode: Node?,
)
