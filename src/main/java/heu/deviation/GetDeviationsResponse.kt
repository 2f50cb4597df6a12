/*
 * Holds a list of deviations as one response.
 */
package heu.deviation

import heu.model.Deviation

data class GetDeviationsResponse(
	val deviations: List<Deviation>
)
