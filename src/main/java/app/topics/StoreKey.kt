package app.topics

import app.graph.ErrorResponseProto
import app.graph.GetUngovernedTopicsResponseOrErrorProto
import app.graph.GetUngovernedTopicsResponseProto
import app.graph.UngovernedTopic
import app.result.Result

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
 * requestId is copied for both success and error, so fromResultProto can restore it.
 */
fun Result<GetUngovernedTopicsResponse>.toResultProto() = GetUngovernedTopicsResponseOrErrorProto
  .newBuilder()
  .setRequestId(requestId)
  .apply {
    // Inside apply, this is the proto builder, so the labeled receiver selects the Result being
    // converted.
    when (val result = this@toResultProto) {
      is Result.Success ->
        setResponse(result.response.toResponseProto())
      is Result.Error ->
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
 * A proto with neither response nor error set is rejected with IllegalArgumentException; response
 * is checked first.
 */
fun GetUngovernedTopicsResponseOrErrorProto.fromResultProto(): Result<GetUngovernedTopicsResponse> = when {
  hasResponse() -> Result.Success(requestId, response.fromResponseProto())
  hasError() -> Result.Error(requestId, error.message)
  else -> throw IllegalArgumentException()
}
