/*
 * Holds the versions, ids, optional cluster id and capabilities of a handshake request. clusterId
 * defaults to null and capabilities to AgentCapabilities.DEFAULT.
 */
package agent.handshake

import app.ids.UuidUtils
import app.ids.UuidValueTwo

data class InitialAgentToServerHandshakeRequest(
    val agentVersion: String,
    val applicationVersion: String,
    val agentId: UuidUtils,
    val projectId: UuidValueTwo,
    val clusterId: String? = null,
    val capabilities: AgentCapabilities = AgentCapabilities.DEFAULT
) {
    // Accessors with unmangled JVM names for Java callers
    @JvmName("agentId")
    fun agentId(): UuidUtils = agentId

    @JvmName("projectId")
    fun projectId(): UuidValueTwo = projectId
}
