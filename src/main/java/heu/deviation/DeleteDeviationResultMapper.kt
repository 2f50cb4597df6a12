/*
 * Maps the outcome of a deletion onto a proto and back. The outcome is either a success holding
 * the wasDeleted flag or an error holding a message, and the proto keeps the request id at its top
 * level in both cases. Decoding picks the branch by which field is present.
 */
package heu.deviation

import app.graph.DeleteDeviationResponseOrErrorProto
import app.graph.DeleteDeviationResponseProto
import app.graph.ErrorResponseProto
import heu.result.Result2

/** Converts between [Result2<[DeleteDeviationResponse]>] and [DeleteDeviationResponseOrErrorProto]. */
object DeleteDeviationResultMapper {

  /**
   * The request id is carried in the proto's requestId field and is set for both success and error.
   */
  fun toProtoResult(result: Result2<DeleteDeviationResponse>): DeleteDeviationResponseOrErrorProto {
    val builder = DeleteDeviationResponseOrErrorProto.newBuilder()
      .setRequestId(result.requestId)

    // Success sets the response field and error sets the error field with only its message, so
    // each result fills one branch.
    when (result) {
      is Result2.Success -> builder.setResponse(this.toProtoResponse(result.response))
      is Result2.Error -> builder.setError(ErrorResponseProto.newBuilder()
        .setMessage(result.message)
        .build())
    }

    return builder.build()
  }

  fun fromProtoResult(result: DeleteDeviationResponseOrErrorProto): Result2<DeleteDeviationResponse> =
    if (result.hasResponse()) {
      val response = this.fromProtoResponse(result.response)
      Result2.Success(result.requestId, response)
    } else if (result.hasError()) {
      Result2.Error(result.requestId, result.error.message)
    } else {
      // A proto with neither response nor error set, such as a default instance, is rejected
      // rather than treated as either outcome.
      throw IllegalArgumentException()
    }

  /**
   * The proto's wasDeleted flag is the wasDeleted value.
   */
  fun fromProtoResponse(response: DeleteDeviationResponseProto): DeleteDeviationResponse =
    DeleteDeviationResponse(response.wasDeleted)

  /**
   * Carries only the single wasDeleted flag, which fromProtoResponse reads back.
   */
  fun toProtoResponse(response: DeleteDeviationResponse): DeleteDeviationResponseProto =
    DeleteDeviationResponseProto.newBuilder()
      .setWasDeleted(response.wasDeleted)
      .build()
}
