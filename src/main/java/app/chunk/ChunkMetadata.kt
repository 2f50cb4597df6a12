package app.chunk

import java.util.UUID

/**
 * Metadata describing a single chunk of an information model.
 */
data class ChunkMetadata(
    val modelIdentifier: UUID,
    val modelName: String,
    val modelDescription: String?,
    val modelVersion: Long,
    val chunkIndex: Int,
    val totalChunks: Int,
    val totalNodes: Int,
    val totalRelations: Int,
    val totalIgnoredDeviations: Int
)
