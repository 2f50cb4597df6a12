/*
 * Pairs a list of field selector strings with an output name.
 */
package app.plan.logical

data class Selection(
    val fieldSelector: List<String>,
    val outputName: String,
)
