package app.chunk

import app.ids.NodeId
import app.ids.ProjectId

data class InformationModelRequest(
    val projectId: ProjectId,
    val agentId: NodeId,
    val informationModelCurrentVersion: Long,
) {
    // Accessors under unmangled JVM names.
    @JvmName("agentId")
    fun agentId(): NodeId = agentId

    /**
     * Java callers can use projectId() beside the generated property getter.
     */
    @JvmName("projectId")
    fun projectId(): ProjectId = projectId
}
