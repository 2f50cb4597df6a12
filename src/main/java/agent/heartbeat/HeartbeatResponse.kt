/*
 * Heartbeat reply. requiresHandshake defaults to false when it is not given.
 */
package agent.heartbeat

data class HeartbeatResponse(
    val informationModelVersion: Long,
    val requiresHandshake: Boolean = false
)
