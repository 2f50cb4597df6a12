package app.chunk

import java.util.UUID

/**
 * Metadata describing a single chunk of an information model.
 */
data class ChunkMetadata(
    val informationModelIdentifier: UUID,
    val informationModelName: String,
    val informationModelDescription: String?,
    val informationModelVersion: Long,
    val chunkIndex: Int,
    val totalChunks: Int,
    val totalNodes: Int,
    val totalRelations: Int,
    val totalIgnoredDeviations: Int
)
