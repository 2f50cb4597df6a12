package heu.model

import app.ids.UuidUtils
import app.ids.UuidValueThree
import java.time.Instant

/**
 * Represents a relation between two topic nodes in the hierarchy
 */
data class Relation(
    val id: UuidValueThree,
    val type: String,
    val sourceNodeId: UuidUtils,
    val destinationNodeId: UuidUtils,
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
