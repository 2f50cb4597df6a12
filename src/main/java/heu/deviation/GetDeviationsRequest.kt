/*
 * Asks for a page of deviations by limit and offset, under a request id.
 */
package heu.deviation

data class GetDeviationsRequest(
	val requestId: Long,
	val limit: Long,
	val offset: Long
)
