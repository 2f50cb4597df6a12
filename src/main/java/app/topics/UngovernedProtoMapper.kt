/*
 * Converts the ungovernedDataPoint response between its Kotlin data classes and protobuf messages,
 * in both directions. Each level delegates to the one below it: the result envelope wraps the
 * response, the response wraps one data point, and the data point holds two timestamps and a list
 * of suggestions. The request id lives only on the envelope, so the response itself carries none.
 * The object holds no state, so its calls need no order.
 */
package app.topics

import heu.codec.ProtoConverters
import app.graph.GetUngovernedDataPointResponseProto
import app.graph.DataTypeSuggestionProto
import app.graph.ErrorResponseProto
import app.graph.GetUngovernedDataPointResponseOrErrorProto
import app.graph.UngovernedDataPointProto
import heu.result.Result2
import app.topics.GetUngovernedDataPointResponse.UngovernedDataPoint
import app.topics.GetUngovernedDataPointResponse.UngovernedDataPoint.DataTypeSuggestion

object UngovernedProtoMapper {
    /**
     * The proto fields are read across, dataType into dataType, format into format and data into
     * data. This mirrors toDataTypeSuggestionProto, so a round trip keeps every value.
     */
    fun fromDataTypeSuggestionProto(proto: DataTypeSuggestionProto): DataTypeSuggestion {
        return DataTypeSuggestion(dataType = proto.dataType, format = proto.format, data = proto.data)
    }

    fun toDataTypeSuggestionProto(s: DataTypeSuggestion): DataTypeSuggestionProto {
        return DataTypeSuggestionProto.newBuilder()
            .setData(s.data)
            .setFormat(s.format)
            .setDataType(s.dataType)
            .build()
    }

    /**
     * Both instants go through ProtoConverters, and the suggestions are mapped and appended in
     * list order, so an empty list yields a message with no suggestions.
     */
    fun toUngovernedDataPointProto(p: UngovernedDataPoint): UngovernedDataPointProto {
        return UngovernedDataPointProto.newBuilder()
            .setTopic(p.topic)
            .setCount(p.count)
            .setFirstSeen(ProtoConverters.instantToTimestamp(p.firstSeen))
            .setLastSeen(ProtoConverters.instantToTimestamp(p.lastSeen))
            .addAllDataTypeSuggestions(p.dataTypeSuggestions.map { toDataTypeSuggestionProto(it) })
            .build()
    }

    /**
     * Inverse of toUngovernedDataPointProto: each field is read back, the timestamps are converted
     * with ProtoConverters, and the suggestion order is kept.
     */
    fun fromUngovernedDataPointProto(p: UngovernedDataPointProto): UngovernedDataPoint {
        val topic = p.topic
        val count = p.count
        val firstSeen = ProtoConverters.timestampToInstant(p.firstSeen)
        val lastSeen = ProtoConverters.timestampToInstant(p.lastSeen)
        val suggestions = p.dataTypeSuggestionsList.map { fromDataTypeSuggestionProto(it) }

        return UngovernedDataPoint(
            topic = topic,
            count = count,
            firstSeen = firstSeen,
            lastSeen = lastSeen,
            dataTypeSuggestions = suggestions
        )
    }

    fun toResponseProto(response: GetUngovernedDataPointResponse): GetUngovernedDataPointResponseProto {
        return GetUngovernedDataPointResponseProto.newBuilder()
            .setUngovernedDataPoint(toUngovernedDataPointProto(response.ungovernedDataPoint))
            .build()
    }

    /**
     * An unset ungovernedDataPoint field reads as the protobuf default instance rather than null,
     * so this still builds a data point.
     */
    fun fromResponseProto(proto: GetUngovernedDataPointResponseProto): GetUngovernedDataPointResponse {
        return GetUngovernedDataPointResponse(
            ungovernedDataPoint = fromUngovernedDataPointProto(proto.ungovernedDataPoint)
        )
    }

    fun toResultProto(result: Result2<GetUngovernedDataPointResponse>): GetUngovernedDataPointResponseOrErrorProto {
        // The request id is set before branching, so it is copied for both success and error
        // results.
        val builder = GetUngovernedDataPointResponseOrErrorProto.newBuilder().setRequestId(result.requestId)

        when (result) {
            is Result2.Success -> builder.setResponse(toResponseProto(result.response))
            is Result2.Error -> builder.setError(
                ErrorResponseProto.newBuilder().setMessage(result.message).build()
            )
        }

        return builder.build()
    }

    fun fromResultProto(proto: GetUngovernedDataPointResponseOrErrorProto): Result2<GetUngovernedDataPointResponse> {
        // Response is tested first, so a message with both parts set becomes a Success; one with
        // neither has no result to build and throws.
        return when {
            proto.hasResponse() -> Result2.Success(
                requestId = proto.requestId,
                response = fromResponseProto(proto.response)
            )
            proto.hasError() -> Result2.Error(
                requestId = proto.requestId,
                message = proto.error.message
            )
            else -> throw IllegalArgumentException()
        }
    }
}
