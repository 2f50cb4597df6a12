/*
 * Carries a project id, an agent id and a current model version for InformationModelRequestMapper
 * to encode.
 */
package app.chunk

import app.ids.UuidUtils
import app.ids.UuidValueTwo

data class InformationModelRequest(
    val projectId: UuidValueTwo,
    val agentId: UuidUtils,
    val informationModelCurrentVersion: Long,
) {
    // Accessors under unmangled JVM names.
    @JvmName("agentId")
    fun agentId(): UuidUtils = agentId

    @JvmName("projectId")
    fun projectId(): UuidValueTwo = projectId
}
