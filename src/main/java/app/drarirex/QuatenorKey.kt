/*
 * Identifies a birth source as an edge node or a device; both kinds carry group and edge node IDs.
 */
package app.drarirex

sealed interface QuatenorKey {
    val groupId: String
    val edgeNodeId: String

    data class Node(
        override val groupId: String,
        override val edgeNodeId: String,
    ) : QuatenorKey

    data class Device(
        override val groupId: String,
        override val edgeNodeId: String,
        val deviceId: String,
    ) : QuatenorKey
}
