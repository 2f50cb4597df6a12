/*
 * Converts history responses between the domain types and their protobuf messages, in both
 * directions. Single data points are converted one at a time. Whole responses map their point
 * lists through that conversion and copy optional fields only when they are set. The envelope
 * conversion wraps a Result2 into a message that carries the request id plus either a response or
 * an error. Nullable domain fields map to proto presence checks, so a value that is absent on one
 * side stays absent after a round trip.
 */
package app.history

import heu.codec.ProtoConverters
import app.graph.ErrorResponseProto
import app.graph.GetHistoryResponseOrErrorProto
import app.graph.HistoryResponse
import app.graph.QueryDatapointProto
import heu.result.Result2

object HistoryMessageConverter {
    /**
     * Timestamps go through ProtoConverters, and the string value is copied unchanged.
     */
    fun toProtoDataPoint(point: GetHistoryResponse.QueryDataPoint): QueryDatapointProto =
        QueryDatapointProto
            .newBuilder()
            .apply {
                value = point.value
                timestamp = ProtoConverters.instantToTimestamp(point.timestamp)
            }
            .build()

    fun fromProtoDataPoint(proto: QueryDatapointProto): GetHistoryResponse.QueryDataPoint =
        GetHistoryResponse.QueryDataPoint(
            timestamp = ProtoConverters.timestampToInstant(proto.timestamp),
            value = proto.value,
        )

    fun toProtoResponse(response: GetHistoryResponse): HistoryResponse =
        HistoryResponse
            .newBuilder()
            .apply {
                // Only non-null values are assigned, so hasCursor() and the other presence checks
                // stay false for absent fields when fromProtoResponse reads them back.
                response.cursor?.let { cursor = it }
                addAllTagHistories(response.tagHistories.map(::toProtoDataPoint))
                response.totalAvailableDataPoints?.let { totalAvailableDataPoints = it }
                response.totalBytesUsed?.let { totalBytesUsed = it }
                response.earliestTimestamp?.let {
                    earliestTimestamp = ProtoConverters.instantToTimestamp(it)
                }
                response.latestTimestamp?.let {
                    latestTimestamp = ProtoConverters.instantToTimestamp(it)
                }
            }
            .build()

    /**
     * Each optional field is read through its has*() check, because an unset proto field returns a
     * default value rather than null. For example, an unset totalBytesUsed would otherwise read as
     * 0 and look like a real zero.
     */
    fun fromProtoResponse(proto: HistoryResponse): GetHistoryResponse =
        GetHistoryResponse(
            cursor = if (proto.hasCursor()) proto.cursor else null,
            tagHistories = proto.tagHistoriesList.map(::fromProtoDataPoint),
            totalAvailableDataPoints =
                if (proto.hasTotalAvailableDataPoints()) {
                    proto.totalAvailableDataPoints
                } else {
                    null
                },
            totalBytesUsed =
                if (proto.hasTotalBytesUsed()) {
                    proto.totalBytesUsed
                } else {
                    null
                },
            earliestTimestamp =
                if (proto.hasEarliestTimestamp()) {
                    ProtoConverters.timestampToInstant(proto.earliestTimestamp)
                } else {
                    null
                },
            latestTimestamp =
                if (proto.hasLatestTimestamp()) {
                    ProtoConverters.timestampToInstant(proto.latestTimestamp)
                } else {
                    null
                },
        )

    /**
     * The requestId is copied for both outcomes, then either response or error is set; an error
     * carries only its message.
     */
    fun toProtoEnvelope(result: Result2<GetHistoryResponse>): GetHistoryResponseOrErrorProto =
        GetHistoryResponseOrErrorProto
            .newBuilder()
            .apply {
                requestId = result.requestId
                when (result) {
                    is Result2.Success -> response = toProtoResponse(result.response)
                    is Result2.Error ->
                        error =
                            ErrorResponseProto
                                .newBuilder()
                                .setMessage(result.message)
                                .build()
                }
            }
            .build()

    /**
     * The response is checked before the error, and the envelope's requestId is carried into
     * whichever result is built.
     */
    fun fromProtoEnvelope(proto: GetHistoryResponseOrErrorProto): Result2<GetHistoryResponse> =
        when {
            proto.hasResponse() ->
                Result2.Success(
                    requestId = proto.requestId,
                    response = fromProtoResponse(proto.response),
                )
            proto.hasError() ->
                Result2.Error(
                    requestId = proto.requestId,
                    message = proto.error.message,
                )
            // An envelope carrying neither a response nor an error is rejected.
            else -> throw IllegalArgumentException()
        }
}
