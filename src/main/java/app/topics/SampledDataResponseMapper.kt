package app.topics

import app.graph.ErrorResponseProto
import app.graph.GetSampledDataBatchResponseOrError
import app.graph.GetSampledDataBatchResponseProto
import app.graph.SampledData
import heu.result.Result2

object SampledDataResponseMapper {
    /**
     * The field names match across the boundary: topic stays topic and data stays data, the
     * reverse of fromSampledDataProto.
     */
    fun toSampledDataProto(sample: GetSampledDataBatchResponse.SampledData): SampledData = SampledData.newBuilder()
        .setTopic(sample.topic)
        .setData(sample.data)
        .build()

    fun fromSampledDataProto(proto: SampledData): GetSampledDataBatchResponse.SampledData =
        GetSampledDataBatchResponse.SampledData(
            proto.topic,
            proto.data
        )

    /**
     * Samples are written in list order, and fromBatchProto keeps that order.
     */
    fun toBatchProto(response: GetSampledDataBatchResponse): GetSampledDataBatchResponseProto =
        GetSampledDataBatchResponseProto.newBuilder()
            .addAllSampledData(response.sampledData.map { toSampledDataProto(it) })
            .build()

    fun fromBatchProto(proto: GetSampledDataBatchResponseProto): GetSampledDataBatchResponse = GetSampledDataBatchResponse(
        proto.sampledDataList.map { fromSampledDataProto(it) }
    )

    /**
     * The request id travels in the requestId field and fromResponseProto reads it back from there.
     * Only one of response or error is set.
     */
    fun toResponseProto(result: Result2<GetSampledDataBatchResponse>): GetSampledDataBatchResponseOrError =
        with(GetSampledDataBatchResponseOrError.newBuilder().setRequestId(result.requestId)) {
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
            requestId = proto.requestId,
            response = fromBatchProto(proto.response)
        ) else if (proto.hasError()) Result2.Error(
            requestId = proto.requestId,
            message = proto.error.message
        ) else {
            throw IllegalArgumentException()
        }
}
