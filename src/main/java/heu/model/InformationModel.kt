/*
 * Groups a model's nodes, relations and ignored deviations under one identifier and version.
 */
package heu.model

import java.util.UUID

data class InformationModel(
    val identifier: UUID,
    val name: String,
    val description: String?,
    val version: Long,
    val nodes: List<Node>,
    val relations: List<Relation>,
    val ignoredDeviations: List<IgnoredDeviation>
)
