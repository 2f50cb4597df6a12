/*
 * Splits a slash-separated Quatenor topic into group, message type, edge node and optional device,
 * returning null for anything malformed.
 */
package app.quatenor

data class QuatenorTopic(
    val groupId: String,
    val messageType: MessageType,
    val edgeNodeId: String,
    val deviceId: String?,
) {
    companion object PARSER {
        fun parse(topic: String): QuatenorTopic? {
            val parts = topic.split('/')
            if (parts.size < 4) {
                return null
            }
            if (QuatenorConstants.PROTOCOL_VERSION != parts[0]) {
                return null
            }
            // Unknown or wrongly cased type names make valueOf throw, which becomes null.
            val type = runCatching { MessageType.valueOf(parts[2]) }.getOrNull() ?: return null
            // For example, spBv1.0/g/DDATA/e/d has five parts and is accepted, while
            // spBv1.0/g/NDATA/e/x is rejected.
            val expected = if (type.isDeviceMessage) 5 else 4
            if (parts.size != expected) {
                return null
            }
            return QuatenorTopic(parts[1], type, parts[3], if (type.isDeviceMessage) parts[4] else null)
        }
    }
}
