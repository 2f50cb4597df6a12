package heu.deviation

import java.util.UUID

/**
 * Models a request to delete a deviation.
 *
 * @property requestId  identifier of the request.
 * @property deviationId id of the deviation to delete.
 */
data class DeleteDeviationRequest(
  val requestId: Long,
  val deviationId: UUID,
)
