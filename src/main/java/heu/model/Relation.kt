package heu.model

import heu.ids.NodeId
import heu.ids.RelationId
import java.time.Instant

/**
 * Represents a relation between two topic nodes in the hierarchy
 */
data class Relation(
    val id: RelationId,
    val type: String,
    val sourceNodeId: NodeId,
    val destinationNodeId: NodeId,
    val properties: String?, // JSON string
    val computed: Boolean = false,
    val createdAt: Instant = Instant.now(),
    val modifiedAt: Instant = Instant.now()
) {
    /**
     * Special property keys for relations
     */
    object ProcessingTypeKeys {
        /** Processing type property key */
        const val PROCESSING_TYPE = "processingType"
    }
}
