package app.topics

import app.graph.ErrorResponseProto
import app.graph.GetSampledDataBatchResponseOrError
import app.graph.GetSampledDataBatchResponseProto
import heu.graph.SampledDataProto
import heu.result.Result2

/**
 * The field names differ across the boundary: topic becomes label and data becomes value, the
 * reverse of fromSampledDataProto.
 */
fun toSampledDataProto(sample: GetSampledDataBatchResponse.SampledData): SampledDataProto = SampledDataProto.newBuilder()
    .setLabel(sample.topic)
    .setValue(sample.data)
    .build()

fun fromSampledDataProto(proto: SampledDataProto): GetSampledDataBatchResponse.SampledData =
    GetSampledDataBatchResponse.SampledData(
        proto.label,
        proto.value
    )

/**
 * Samples are written in list order, and fromBatchProto keeps that order.
 */
fun toBatchProto(response: GetSampledDataBatchResponse): GetSampledDataBatchResponseProto =
    GetSampledDataBatchResponseProto.newBuilder()
        .addAllBatches(response.sampledData.map { toSampledDataProto(it) })
        .build()

fun fromBatchProto(proto: GetSampledDataBatchResponseProto): GetSampledDataBatchResponse = GetSampledDataBatchResponse(
    proto.batchesList.map { fromSampledDataProto(it) }
)

/**
 * The request id travels in the timestamp field and fromResponseProto reads it back from there.
 * Only one of response or error is set.
 */
fun toResponseProto(result: Result2<GetSampledDataBatchResponse>): GetSampledDataBatchResponseOrError =
    with(GetSampledDataBatchResponseOrError.newBuilder().setTimestamp(result.requestId)) {
        when (result) {
            is Result2.Success -> setResponse(toBatchProto(result.response))
            is Result2.Error -> setError(
                ErrorResponseProto.newBuilder().setMessage(result.message).build()
            )
        }
        build()
    }

// A message carrying neither a response nor an error is rejected.
fun fromResponseProto(proto: GetSampledDataBatchResponseOrError): Result2<GetSampledDataBatchResponse> =
    if (proto.hasResponse()) Result2.Success(
        requestId = proto.timestamp,
        response = fromBatchProto(proto.response)
    ) else if (proto.hasError()) Result2.Error(
        requestId = proto.timestamp,
        message = proto.error.message
    ) else {
        throw IllegalArgumentException()
    }
