/*
 * Converts the server's handshake reply between the domain data class and its protobuf message, in
 * both directions. Status values map one to one by name. The heartbeat interval and the feature
 * flags are nested in a ServerInformationProto sub-message, and the feature flag set becomes a
 * repeated field. The optional failure message is written only when it is non-null, and read back
 * only when the proto reports it as set, so null survives a round trip.
 */
package agent.handshake

import app.graph.InitialServerToAgentHandshakeResponseProto
import app.graph.ServerInformationProto

internal fun InitialServerToAgentHandshakeResponse.Status.toProtoStatus() = when (this) {
    InitialServerToAgentHandshakeResponse.Status.UNSPECIFIED -> InitialServerToAgentHandshakeResponseProto.StatusCode.UNSPECIFIED
    InitialServerToAgentHandshakeResponse.Status.SUCCESS -> InitialServerToAgentHandshakeResponseProto.StatusCode.SUCCESS
    InitialServerToAgentHandshakeResponse.Status.FAILED -> InitialServerToAgentHandshakeResponseProto.StatusCode.FAILED
}

/**
 * The UNRECOGNIZED constant, which protobuf produces for an unknown wire number, throws here
 * instead of falling back to UNSPECIFIED.
 */
internal fun InitialServerToAgentHandshakeResponseProto.StatusCode.fromProtoStatus() =
    when (this) {
        InitialServerToAgentHandshakeResponseProto.StatusCode.UNRECOGNIZED -> throw IllegalStateException("Unrecognized status code")
        InitialServerToAgentHandshakeResponseProto.StatusCode.UNSPECIFIED -> InitialServerToAgentHandshakeResponse.Status.UNSPECIFIED
        InitialServerToAgentHandshakeResponseProto.StatusCode.SUCCESS -> InitialServerToAgentHandshakeResponse.Status.SUCCESS
        InitialServerToAgentHandshakeResponseProto.StatusCode.FAILED -> InitialServerToAgentHandshakeResponse.Status.FAILED
    }


internal fun InitialServerToAgentHandshakeResponse.toProto() =
    InitialServerToAgentHandshakeResponseProto.newBuilder().apply {
        statusCode = this@toProto.statusCode.toProtoStatus()
        serverVersion = this@toProto.serverVersion
        // The heartbeat interval and the feature flags travel in the server information message
        serverInformation = ServerInformationProto.newBuilder().apply {
            heartbeatIntervalSeconds = this@toProto.heartbeatIntervalSeconds
            addAllEnabledFeatureFlags(enabledFeatureFlags)
        }.build()
        latestAgentVersion = this@toProto.latestAgentVersion
        // Protobuf builder setters reject null, so the field is left unset when there is no
        // message.
        if (this@toProto.failedMessage != null)
            failedMessage = this@toProto.failedMessage
    }.build()


/**
 * Here the status is mapped by name through valueOf, so UNRECOGNIZED has no matching constant and
 * throws IllegalArgumentException. The flag list becomes a Set, which drops any duplicates.
 */
internal fun InitialServerToAgentHandshakeResponseProto.fromProto() =
    InitialServerToAgentHandshakeResponse(
        serverVersion,
        InitialServerToAgentHandshakeResponse.Status.valueOf(statusCode.name),
        serverInformation.heartbeatIntervalSeconds,
        latestAgentVersion,
        if (hasFailedMessage()) failedMessage else null,
        serverInformation.enabledFeatureFlagsList.toSet()
    )
