package heu.deviation

import heu.deviation.GetDeviationDetailResponse.DeviationDetail
import heu.proto.DeviationDetailProto
import app.graph.DeviationDetailResponse
import app.graph.ErrorResponseProto
import app.graph.GetDeviationDetailResponseProto
import heu.result.Result2

fun DeviationDetail.toDeviationDetailProto(): DeviationDetailProto {
	val builder = DeviationDetailProto.newBuilder()
		.setDeviation(deviation.toProtoError())
		.setLastDeviatedPayload(lastDeviatedPayload)
	// Protobuf builder setters reject null, so the field is set only when a value exists.
	if (lastValidPayload != null) {
		builder.setLastValidPayload(lastValidPayload)
	}

	return builder.build()
}

fun DeviationDetailProto.fromDeviationDetailProto(): DeviationDetail {
	return DeviationDetail(
		deviation = deviation.fromProtoError(),
		lastValidPayload = if (hasLastValidPayload()) lastValidPayload else null,
		lastDeviatedPayload = lastDeviatedPayload
	)
}

fun GetDeviationDetailResponse.toDeviationDetailResponseProto(): GetDeviationDetailResponseProto {
	return GetDeviationDetailResponseProto.newBuilder()
		.setDeviation(deviationDetail.toDeviationDetailProto())
		.build()
}

fun GetDeviationDetailResponseProto.fromDeviationDetailResponseProto(): GetDeviationDetailResponse {
	return GetDeviationDetailResponse(
		deviationDetail = deviation.fromDeviationDetailProto()
	)
}

fun Result2<GetDeviationDetailResponse>.toResultProto(): DeviationDetailResponse {
    // requestId is set before branching, so both success and error replies carry it.
    val builder = DeviationDetailResponse.newBuilder().setRequestId(this.requestId)
    when (this) {
        is Result2.Success -> {
            builder.setResponse(this.response.toDeviationDetailResponseProto())
        }
        is Result2.Error -> {
            builder.setError(ErrorResponseProto.newBuilder().setMessage(this.message).build())
        }
    }

    return builder.build()
}

fun DeviationDetailResponse.fromResultProto(): Result2<GetDeviationDetailResponse> {
    // Response is checked before error. A message with neither set throws
    // IllegalArgumentException, which has no message.
    if (this.hasResponse()) {
        return Result2.Success(this.requestId, this.response.fromDeviationDetailResponseProto())
    } else if (this.hasError()) {
        return Result2.Error(this.requestId, this.error.message)
    } else {
        throw IllegalArgumentException()
    }
}
