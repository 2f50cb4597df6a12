/*
 * Converts the ungoverned-topics response and its result wrapper to and from generated protobuf
 * messages. The converters nest: the response converter maps each topic, and the result converter
 * embeds either the converted response or an error message. The request id is copied in both
 * directions. Decoding walks the same path in reverse.
 */
package app.topics

import app.graph.ErrorResponseProto
import app.graph.GetUngovernedTopicsResponseOrErrorProto
import app.graph.GetUngovernedTopicsResponseProto
import app.graph.UngovernedTopic
import heu.result.Result2

fun GetUngovernedTopicsResponse.UngovernedTopic.toTopicProto() = UngovernedTopic
  .newBuilder()
  .setTopic(topic)
  .setSuggestedDataTypeId(suggestedDataTypeId)
  .setSuggestedSerializationFormatId(suggestedSerializationFormatId)
  .build()

fun UngovernedTopic.fromTopicProto() = GetUngovernedTopicsResponse.UngovernedTopic(topic,
  suggestedDataTypeId, suggestedSerializationFormatId)

fun GetUngovernedTopicsResponse.toResponseProto() = GetUngovernedTopicsResponseProto
  .newBuilder()
  .addAllUngovernedTopics(ungovernedTopics.map { it.toTopicProto() })
  .setTotalCount(totalCount)
  .build()

fun GetUngovernedTopicsResponseProto.fromResponseProto() =
  GetUngovernedTopicsResponse(ungovernedTopicsList.map { it.fromTopicProto() }, totalCount)

/**
 * A Success becomes the response field, and an Error becomes an ErrorResponseProto that carries
 * only the message; the request id is set in either case.
 */
fun Result2<GetUngovernedTopicsResponse>.toResultProto() = GetUngovernedTopicsResponseOrErrorProto
  .newBuilder()
  .setRequestId(requestId)
  .apply {
    // Inside apply, this is the proto builder, so the labeled receiver selects the Result2 being
    // converted.
    when (val result = this@toResultProto) {
      is Result2.Success ->
        setResponse(result.response.toResponseProto())
      is Result2.Error ->
        setError(
          ErrorResponseProto
            .newBuilder()
            .setMessage(result.message)
            .build()
        )
    }
  }
  .build()

/**
 * Picks the branch by which field is present, checking response before error; a proto with neither
 * field set throws an IllegalArgumentException with no message.
 */
fun GetUngovernedTopicsResponseOrErrorProto.fromResultProto(): Result2<GetUngovernedTopicsResponse> = when {
  hasResponse() -> Result2.Success(requestId, response.fromResponseProto())
  hasError() -> Result2.Error(requestId, error.message)
  else -> throw IllegalArgumentException()
}
