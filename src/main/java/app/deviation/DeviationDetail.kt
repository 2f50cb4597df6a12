/*
 * Pairs a deviation with its last valid and last deviating payload text.
 */
package app.deviation

import heu.model.Deviation

data class DeviationDetail(
    val deviation: Deviation,
    val lastValidPayload: String?,
    val lastDeviatedPayload: String
)
