package agent.heartbeat

import app.graph.ErrorResponseProto
import app.graph.HeartbeatResponseOrErrorProto
import app.graph.HeartbeatResponseProto
import heu.result.Result2

/**
 * The version and requiresHandshake travel in their own fields, and fromProto reads them back
 * the same way.
 */
internal fun HeartbeatResponse.toProto() =
    HeartbeatResponseProto.newBuilder()
        .setInformationModelVersion(informationModelVersion)
        .setRequiresHandshake(requiresHandshake)
        .build()

internal fun HeartbeatResponseProto.fromProto() = HeartbeatResponse(informationModelVersion, requiresHandshake)

fun Result2<HeartbeatResponse>.toProtoMessage() =
    HeartbeatResponseOrErrorProto.newBuilder()
        .setRequestId(requestId)
        .apply {
            when (val result = this@toProtoMessage) {
                is Result2.Success -> setResponse(result.response.toProto())
                is Result2.Error -> setError(ErrorResponseProto.newBuilder().setMessage(result.message).build())
            }
        }.build()

/**
 * The request id travels in its own field. A message with neither response nor error throws.
 */
fun HeartbeatResponseOrErrorProto.fromProtoMessage() =
    when {
        hasResponse() -> Result2.Success(requestId, response.fromProto())
        hasError() -> Result2.Error(requestId, error.message)
        else -> throw IllegalArgumentException()
    }
