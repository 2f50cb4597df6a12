package app.chunk

import heu.model.IgnoredDeviation
import heu.model.Node
import heu.model.Relation

/**
 * A single chunk of an information model.
 */
data class InformationModelChunk(
    val metadata: ChunkMetadata,
    val nodes: List<Node>,
    val relations: List<Relation>,
    val ignoredDeviations: List<IgnoredDeviation>
)
