/*
 * Builds the BIRTH topic for a node or device key under the spBv1.0 prefix.
 */
package app.drarirex

import app.quatenor.MessageType

object BirthTopics {
    /**
     * A node key yields an NBIRTH topic; a device key yields a DBIRTH topic with its deviceId
     * appended.
     */
    fun topicFor(key: QuatenorKey) = when (key) {
        is QuatenorKey.Node -> "spBv1.0/${key.groupId}/${MessageType.NBIRTH}/${key.edgeNodeId}"
        is QuatenorKey.Device -> "spBv1.0/${key.groupId}/${MessageType.DBIRTH}/${key.edgeNodeId}/${key.deviceId}"
    }
}
