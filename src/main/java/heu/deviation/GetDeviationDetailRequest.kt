/*
 * Requests the detail of one deviation by UUID, tagged with a request id.
 */
package heu.deviation

import java.util.UUID

data class GetDeviationDetailRequest(
	val requestId: Long,
	val deviationId: UUID
)
