package agent.handshake

import heu.ids.AgentId
import heu.ids.ProjectId

/**
 * A null clusterId goes out as an empty string and comes back as null.
 */
data class InitialAgentToServerHandshakeRequest(
    val agentVersion: String,
    val applicationVersion: String,
    val agentId: AgentId,
    val projectId: ProjectId,
    val clusterId: String? = null,
    val capabilities: AgentCapabilities = AgentCapabilities.DEFAULT
) {
    // Accessors with unmangled JVM names for Java callers
    @JvmName("agentId")
    fun agentId(): AgentId = agentId

    @JvmName("projectId")
    fun projectId(): ProjectId = projectId
}
