/*
 * Maps deviation responses between Kotlin types and protobuf messages in both directions. The
 * segment functions convert the deviation list element by element through DeviationErrorMapper,
 * keeping its order. The payload functions wrap that in an envelope that carries the request id
 * plus either the converted response or an error message.
 */
package heu.deviation

import app.graph.ErrorResponseProto
import app.graph.GetDeviationsResponseOrErrorProto
import app.graph.GetDeviationsResponseProto
import heu.result.Result2

internal fun GetDeviationsResponse.toProtoSegments(): GetDeviationsResponseProto {
    return GetDeviationsResponseProto.newBuilder()
        .addAllResults(deviations.map { DeviationErrorMapper.toProtoError(it) })
        .build()
}

internal fun GetDeviationsResponseProto.fromProtoSegments(): GetDeviationsResponse {
    return GetDeviationsResponse(resultsList.map { DeviationErrorMapper.fromProtoError(it) })
}

/**
 * The request id is set before branching, so it is copied for both success and error results.
 */
internal fun Result2<GetDeviationsResponse>.toProtoPayload(): GetDeviationsResponseOrErrorProto {
    val builder = GetDeviationsResponseOrErrorProto.newBuilder()
        .setRequestId(requestId)

    when (this) {
        is Result2.Success -> {
            builder.response = response.toProtoSegments()
        }
        is Result2.Error -> {
            builder.error = ErrorResponseProto.newBuilder()
                .setMessage(message)
                .build()
        }
    }
    return builder.build()
}

internal fun GetDeviationsResponseOrErrorProto.fromProtoPayload(): Result2<GetDeviationsResponse> {
    // The response field is checked before the error field, and an envelope with neither set
    // throws IllegalArgumentException with no message.
    val errorResult = when {
        hasResponse() -> Result2.Success(requestId, response.fromProtoSegments())
        hasError() -> Result2.Error(requestId, error.message)
        else -> throw IllegalArgumentException()
    }

    return errorResult
}
