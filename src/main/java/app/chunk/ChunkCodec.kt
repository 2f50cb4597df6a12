package app.chunk

import heu.codec.ProtoConverters.protoToUuid
import heu.codec.ProtoConverters.uuidToProto
import app.graph.InformationModelChunkProto
import heu.model.IgnoredDeviation
import heu.model.InformationModel
import heu.model.Node
import heu.model.Relation

/**
 * Converts chunk domain objects to/from protobuf messages.
 */
fun InformationModelChunk.toProto(): InformationModelChunkProto {
    // A null description leaves the field unset. toChunk reads it back as null through
    // hasModelDescription.
    val metaProto = InformationModelChunkProto.ChunkMetadata.newBuilder()
        .setModelId(uuidToProto(metadata.modelIdentifier))
        .setModelName(metadata.modelName)
        .apply { metadata.modelDescription?.let { modelDescription = it } }
        .setModelVersion(metadata.modelVersion)
        .setChunkIndex(metadata.chunkIndex)
        .setTotalChunks(metadata.totalChunks)
        .setTotalNodes(metadata.totalNodes)
        .setTotalRelations(metadata.totalRelations)
        .setTotalIgnoredDeviations(metadata.totalIgnoredDeviations)
        .build()

    return InformationModelChunkProto.newBuilder()
        .setMetadata(metaProto)
        .addAllNodes(nodes.map { AgentMapper.toProto(it) })
        .addAllRelations(relations.map { RelationMapper.toProto(it) })
        .addAllIgnoredDeviations(ignoredDeviations.map { DeviationMapper.toProto(it) })
        .build()
}

fun InformationModelChunkProto.toChunk(): InformationModelChunk {
    // Testing hasModelDescription keeps an absent description as null rather than turning it into
    // an empty string.
    val meta = ChunkMetadata(
        modelIdentifier = protoToUuid(metadata.modelId),
        modelName = metadata.modelName,
        modelDescription = if (metadata.hasModelDescription()) metadata.modelDescription else null,
        modelVersion = metadata.modelVersion,
        chunkIndex = metadata.chunkIndex,
        totalChunks = metadata.totalChunks,
        totalNodes = metadata.totalNodes,
        totalRelations = metadata.totalRelations,
        totalIgnoredDeviations = metadata.totalIgnoredDeviations
    )
    return InformationModelChunk(
        metadata = meta,
        nodes = nodesList.map { AgentMapper.fromProto(it) },
        relations = relationsList.map { RelationMapper.fromProto(it) },
        ignoredDeviations = ignoredDeviationsList.map { DeviationMapper.fromProto(it) }
    )
}

/**
 * Estimates the serialized size of a node in bytes.
 */
private fun estimateNodeSize(node: Node): Int {
    var size = 0
    size += 16 + 2 // identifier UUID (16 bytes) + overhead
    // toByteArray() encodes as UTF-8, so this counts encoded bytes rather than characters. For
    // example, "é" counts as 2.
    val name = node.name.toByteArray().size
    size += name + 2 // name string
    node.description?.let { size += it.toByteArray().size + 2 } // optional description
    size += node.type.toByteArray().size + 2 // type string
    node.properties?.let { size += it.toByteArray().size + 2 } // optional properties
    size += 1 + 2 // fixed-size field
    node.topicLevel?.let { size += it.toByteArray().size + 2 } // optional topic level
    size += 1 + 2 // fixed-size field
    // With name "ab", type "t" and no optional fields: 18 + 4 + 3 + 3 + 3 + 40 = 71 bytes.
    size += 40 // fixed overhead
    return size
}

/**
 * Estimates the serialized size of a relation in bytes.
 */
private fun estimateRelationSize(relation: Relation): Int {
    var size = 0
    size += 16 + 2 + 16 + 2 // two UUID fields
    size += 16 + 2 // third UUID field
    size += relation.type.toByteArray().size + 2 // type string
    // An absent properties value is counted as 2 bytes plus 2 bytes of overhead, the same as "{}".
    size += (relation.properties?.toByteArray()?.size ?: 2) + 2 // properties, "{}" when absent
    size += 1 + 2 // fixed-size field
    size += 40 // fixed overhead
    return size
}

/**
 * Estimates the serialized size of an ignored deviation in bytes.
 */
private fun estimateDeviationSize(deviation: IgnoredDeviation): Int {
    var size = 0
    size += 16 + 2 // deviation UUID
    size += 16 + 2 // model UUID
    size += deviation.selector.toByteArray().size + 2 // selector string
    size += 4 // overhead
    // The result is always 40 bytes plus the selector's UTF-8 length.
    return size
}

/**
 * Splits an Information Model into budget-respecting chunks.
 *
 * The algorithm greedily packs nodes, relations, and ignored deviations into chunks
 * up to the maximum size.
 *
 * @param model The full Information Model to chunk
 * @param maxBytes Maximum payload size per chunk in bytes (default 2MB)
 * @return List of chunks, each carrying the model metadata
 */
fun splitIntoChunks(model: InformationModel, maxBytes: Int = 2 * 1024 * 1024): List<InformationModelChunk> {
    val chunks = mutableListOf<InformationModelChunk>()
    var chunkIndex = 0

    // Metadata overhead per chunk
    val metaOverhead = 18 + // identifier
        model.name.toByteArray().size + 2 +
        (model.description?.toByteArray()?.let { it.size + 2 } ?: 0) +
        8 + // version
        12  // fixed-size fields

    var nodeIdx = 0
    var relIdx = 0
    var devIdx = 0

    // Only nodes and relations drive this loop. Deviations fill whatever room is left in each
    // chunk, and any that remain are handled by the trailing loop.
    while (nodeIdx < model.nodes.size || relIdx < model.relations.size) {
        val chunkNodes = mutableListOf<Node>()
        val chunkRelations = mutableListOf<Relation>()
        val chunkDeviations = mutableListOf<IgnoredDeviation>()

        // Each chunk starts with the metadata cost already counted. For a name "abc" and no
        // description: 18 + 3 + 2 + 0 + 8 + 12 = 43 bytes.
        var currentSize = metaOverhead

        // Pack nodes into this chunk
        while (nodeIdx < model.nodes.size) {
            val node = model.nodes[nodeIdx]
            val nodeSize = estimateNodeSize(node)
            // The first node is always taken even if it alone exceeds maxBytes, so every pass
            // makes progress and cannot loop forever. A chunk can therefore be larger than
            // maxBytes.
            if (chunkNodes.isNotEmpty() && currentSize + nodeSize > maxBytes) {
                break // start a new chunk
            }
            chunkNodes.add(node)
            currentSize += nodeSize
            nodeIdx++
        }

        // Pack relations that fit
        while (relIdx < model.relations.size) {
            val rel = model.relations[relIdx]
            val relSize = estimateRelationSize(rel)
            // The check looks only at chunkRelations, so one relation is still added when nodes
            // have already filled the budget. The same holds for the deviation loop below, so a
            // chunk can go past maxBytes by one relation and one deviation.
            if (chunkRelations.isNotEmpty() && currentSize + relSize > maxBytes) {
                break
            }
            chunkRelations.add(rel)
            currentSize += relSize
            relIdx++
        }

        // Pack deviations that fit
        while (devIdx < model.ignoredDeviations.size) {
            val dev = model.ignoredDeviations[devIdx]
            val devSize = estimateDeviationSize(dev)
            if (chunkDeviations.isNotEmpty() && currentSize + devSize > maxBytes) {
                break
            }
            chunkDeviations.add(dev)
            currentSize += devSize
            devIdx++
        }

        chunks.add(
            InformationModelChunk(
                metadata = ChunkMetadata(
                    modelIdentifier = model.identifier,
                    modelName = model.name,
                    modelDescription = model.description,
                    modelVersion = model.version,
                    chunkIndex = chunkIndex,
                    totalChunks = -1, // placeholder; set after all chunks are computed
                    totalNodes = model.nodes.size,
                    totalRelations = model.relations.size,
                    totalIgnoredDeviations = model.ignoredDeviations.size
                ),
                nodes = chunkNodes,
                relations = chunkRelations,
                ignoredDeviations = chunkDeviations
            )
        )
        chunkIndex++
    }

    // Handle the case where all remaining items are deviations
    while (devIdx < model.ignoredDeviations.size) {
        // This is reached only after all nodes and relations are placed. The remaining deviations
        // go into chunks that have empty node and relation lists.
        val chunkDeviations = mutableListOf<IgnoredDeviation>()
        var currentSize = metaOverhead

        while (devIdx < model.ignoredDeviations.size) {
            val dev = model.ignoredDeviations[devIdx]
            val devSize = estimateDeviationSize(dev)
            if (chunkDeviations.isNotEmpty() && currentSize + devSize > maxBytes) {
                break
            }
            chunkDeviations.add(dev)
            currentSize += devSize
            devIdx++
        }

        chunks.add(
            InformationModelChunk(
                metadata = ChunkMetadata(
                    modelIdentifier = model.identifier,
                    modelName = model.name,
                    modelDescription = model.description,
                    modelVersion = model.version,
                    chunkIndex = chunkIndex,
                    totalChunks = -1,
                    totalNodes = model.nodes.size,
                    totalRelations = model.relations.size,
                    totalIgnoredDeviations = model.ignoredDeviations.size
                ),
                nodes = emptyList(),
                relations = emptyList(),
                ignoredDeviations = chunkDeviations
            )
        )
        chunkIndex++
    }

    // An empty model produces no chunks in the loops above. One chunk is still emitted so that
    // mergeChunks, which rejects an empty list, can rebuild the model.
    if (chunks.isEmpty()) {
        // Empty model — single empty chunk
        chunks.add(
            InformationModelChunk(
                metadata = ChunkMetadata(
                    modelIdentifier = model.identifier,
                    modelName = model.name,
                    modelDescription = model.description,
                    modelVersion = model.version,
                    chunkIndex = 0,
                    totalChunks = 1,
                    totalNodes = 0,
                    totalRelations = 0,
                    totalIgnoredDeviations = 0
                ),
                nodes = emptyList(),
                relations = emptyList(),
                ignoredDeviations = emptyList()
            )
        )
    }

    // Now fix totalChunks for all chunks
    val total = chunks.size
    // The -1 placeholders are replaced here, once the final count is known. chunkIndex is
    // rewritten from the list position, which matches the running counter.
    return chunks.mapIndexed { index, chunk ->
        chunk.copy(
            metadata = chunk.metadata.copy(
                chunkIndex = index,
                totalChunks = total
            )
        )
    }
}

/**
 * Reassembles an Information Model from a list of chunks.
 *
 * @param chunks Ordered list of chunks (by chunk index)
 * @return The reconstructed Information Model
 * @throws IllegalArgumentException if chunks are inconsistent or incomplete
 */
fun mergeChunks(chunks: List<InformationModelChunk>): InformationModel {
    require(chunks.isNotEmpty()) { "Cannot reassemble from empty chunk list" }

    val firstMeta = chunks.first().metadata
    // The expected count comes from the first chunk only. The loop below checks every other chunk
    // against it.
    require(chunks.size == firstMeta.totalChunks) {
        "Expected ${firstMeta.totalChunks} chunks, got ${chunks.size}"
    }

    // Validate all chunks have consistent metadata
    chunks.forEachIndexed { idx, chunk ->
        require(chunk.metadata.modelIdentifier == firstMeta.modelIdentifier) {
            "Chunk $idx has mismatched identifier"
        }
        // Chunks must be given in index order. A chunk in the wrong position is rejected rather
        // than reordered.
        require(chunk.metadata.chunkIndex == idx) {
            "Chunk at position $idx has wrong chunk index ${chunk.metadata.chunkIndex}"
        }
        require(chunk.metadata.totalChunks == firstMeta.totalChunks) {
            "Chunk $idx has inconsistent total chunks"
        }
    }

    val allNodes = chunks.flatMap { it.nodes }
    val allRelations = chunks.flatMap { it.relations }
    val allDeviations = chunks.flatMap { it.ignoredDeviations }

    // The totals are taken from the first chunk's metadata. A missing or duplicated item fails
    // here, even when every chunk index lines up.
    require(allNodes.size == firstMeta.totalNodes) {
        "Expected ${firstMeta.totalNodes} nodes, got ${allNodes.size}"
    }
    require(allRelations.size == firstMeta.totalRelations) {
        "Expected ${firstMeta.totalRelations} relations, got ${allRelations.size}"
    }
    require(allDeviations.size == firstMeta.totalIgnoredDeviations) {
        "Expected ${firstMeta.totalIgnoredDeviations} ignored deviations, got ${allDeviations.size}"
    }

    return InformationModel(
        identifier = firstMeta.modelIdentifier,
        name = firstMeta.modelName,
        description = firstMeta.modelDescription,
        version = firstMeta.modelVersion,
        nodes = allNodes,
        relations = allRelations,
        ignoredDeviations = allDeviations
    )
}
