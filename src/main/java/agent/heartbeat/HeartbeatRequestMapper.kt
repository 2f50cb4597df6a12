/*
 * Converts heartbeat requests to and from protobuf, copying the single version field unchanged
 * each way.
 */
package agent.heartbeat

import app.graph.HeartbeatRequestProto

internal fun HeartbeatRequest.toProto() =
    HeartbeatRequestProto.newBuilder().apply {
        informationModelVersion = this@toProto.informationModelVersion
    }.build()

internal fun HeartbeatRequestProto.fromProto() = HeartbeatRequest(informationModelVersion)
