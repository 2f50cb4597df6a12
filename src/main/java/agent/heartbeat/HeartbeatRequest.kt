/*
 * Agent heartbeat request that carries only the information model version number.
 */
package agent.heartbeat

data class HeartbeatRequest(
    val informationModelVersion: Long
)
