/*
 * Holds a node id and active flag that DeltaMapper maps to and from protobuf.
 */
package app.chunk

import app.ids.UuidUtils

data class NodeActivationDelta(
    val nodeId: UuidUtils,
    val active: Boolean,
)
