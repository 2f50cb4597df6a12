package agent.heartbeat

import app.graph.ErrorResponseProto
import app.graph.HeartbeatResponseOrError
import app.graph.HeartbeatResponseProto
import heu.result.Result2

/**
 * The version travels in timestamp and requiresHandshake in alive, and fromProto reads them back
 * the same way.
 */
internal fun HeartbeatResponse.toProto() =
    HeartbeatResponseProto.newBuilder()
        .setTimestamp(informationModelVersion)
        .setAlive(requiresHandshake)
        .build()

internal fun HeartbeatResponseProto.fromProto() = HeartbeatResponse(timestamp, alive)

fun Result2<HeartbeatResponse>.toProtoMessage() =
    HeartbeatResponseOrError.newBuilder()
        .setTimestamp(requestId)
        .apply {
            when (val result = this@toProtoMessage) {
                is Result2.Success -> setResponse(result.response.toProto())
                is Result2.Error -> setError(ErrorResponseProto.newBuilder().setMessage(result.message).build())
            }
        }.build()

/**
 * The timestamp holds the request id. A message with neither response nor error throws.
 */
fun HeartbeatResponseOrError.fromProtoMessage() =
    when {
        hasResponse() -> Result2.Success(timestamp, response.fromProto())
        hasError() -> Result2.Error(timestamp, error.message)
        else -> throw IllegalArgumentException()
    }
