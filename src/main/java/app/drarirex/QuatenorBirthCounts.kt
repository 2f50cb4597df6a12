/*
 * Totals from BirthCounter.count: node samples, device samples, summed metrics.
 */
package app.drarirex

data class QuatenorBirthCounts(
    val quatenorEdgeOfNetworks: Int,
    val quatenorDevices: Int,
    val metrics: Int,
)
