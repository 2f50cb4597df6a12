/*
 * Wraps one deviation with its last deviated payload and an optional last valid payload.
 */
package heu.deviation

import heu.model.Deviation

data class GetDeviationDetailResponse(
	val deviationDetail: DeviationDetail
) {
	data class DeviationDetail(
		val deviation: Deviation,
		val lastValidPayload: String?,
		val lastDeviatedPayload: String
	)
}
