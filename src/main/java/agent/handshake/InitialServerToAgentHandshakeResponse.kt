/*
 * Domain form of the server's handshake reply. When not given, the failure message defaults to
 * null and the feature flags to empty.
 */
package agent.handshake

data class InitialServerToAgentHandshakeResponse(
    val serverVersion: String,
    val statusCode: Status,
    val heartbeatIntervalSeconds: Int,
    val latestAgentVersion: String,
    val failedMessage: String? = null,
    val enabledFeatureFlags: Set<String> = emptySet()
) {
    enum class Status {
        UNSPECIFIED, SUCCESS, FAILED
    }
}
