/*
 * Converts deviation detail responses, and results wrapping them with a request id, between domain
 * classes and protobuf messages in both directions. The conversions nest: the result wraps the
 * response, which wraps the detail, and the detail's deviation goes through DeviationErrorMapper.
 */
package heu.deviation

import heu.deviation.GetDeviationDetailResponse.DeviationDetail
import app.graph.DeviationDetailProto
import app.graph.GetDeviationDetailResponseOrErrorProto
import app.graph.ErrorResponseProto
import app.graph.GetDeviationDetailResponseProto
import heu.result.Result2

fun DeviationDetail.toDeviationDetailProto(): DeviationDetailProto {
	val builder = DeviationDetailProto.newBuilder()
		.setDeviation(DeviationErrorMapper.toProtoError(deviation))
		.setLastDeviatedData(lastDeviatedPayload)
	// The last valid payload is set only when it is non-null, because protobuf builder setters
	// reject null; leaving the field unset is what marks the null case.
	if (lastValidPayload != null) {
		builder.setLastCorrectData(lastValidPayload)
	}

	return builder.build()
}

fun DeviationDetailProto.fromDeviationDetailProto(): DeviationDetail {
	return DeviationDetail(
		deviation = DeviationErrorMapper.fromProtoError(deviation),
		lastValidPayload = if (hasLastCorrectData()) lastCorrectData else null,
		lastDeviatedPayload = lastDeviatedData
	)
}

fun GetDeviationDetailResponse.toDeviationDetailResponseProto(): GetDeviationDetailResponseProto {
	return GetDeviationDetailResponseProto.newBuilder()
		.setDeviationDetail(deviationDetail.toDeviationDetailProto())
		.build()
}

fun GetDeviationDetailResponseProto.fromDeviationDetailResponseProto(): GetDeviationDetailResponse {
	return GetDeviationDetailResponse(
		deviationDetail = deviationDetail.fromDeviationDetailProto()
	)
}

fun Result2<GetDeviationDetailResponse>.toResultProto(): GetDeviationDetailResponseOrErrorProto {
    // The request id is set before branching, so both the success form and the error form carry
    // it.
    val builder = GetDeviationDetailResponseOrErrorProto.newBuilder().setRequestId(this.requestId)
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

fun GetDeviationDetailResponseOrErrorProto.fromResultProto(): Result2<GetDeviationDetailResponse> {
    if (this.hasResponse()) {
        return Result2.Success(this.requestId, this.response.fromDeviationDetailResponseProto())
    } else if (this.hasError()) {
        return Result2.Error(this.requestId, this.error.message)
    } else {
        // A message with neither a response nor an error set is rejected with an exception that
        // carries no message.
        throw IllegalArgumentException()
    }
}
