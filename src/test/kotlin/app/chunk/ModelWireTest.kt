/*
 * Round-trips information models and model deltas through their protobuf form to check that
 * splitting, serializing, parsing and merging lose nothing. wire serializes each chunk to bytes
 * and parses it back, so tests see what a receiver would. The merge test also checks that chunks
 * must be complete, in order and from the same model.
 */
package app.chunk

import app.graph.InformationModelChunkProto
import app.graph.InformationModelProto
import app.ids.UuidUtils
import app.ids.UuidValueThree
import heu.model.Deviation.DeviationType
import heu.model.IgnoredDeviation
import heu.model.InformationModel
import heu.model.Node
import heu.model.Relation
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.time.Instant
import java.util.UUID

class ModelWireTest {

    private val at = Instant.parse("2026-01-02T03:04:05.123456789Z")
    /**
     * Alternates between nodes with every optional field set and nodes with those fields null, so
     * both presence and absence cross the wire; the last flag is the opposite of full.
     */
    private fun node(name: String, full: Boolean) = Node(UuidUtils(UUID.randomUUID()), name, if (full) "d" else null, "tag",
        if (full) """{"k":1}""" else null, full, if (full) "a/b" else null, at, at.plusSeconds(1), !full)
    private val nodes = (1..6).map { node("n$it", it % 2 == 0) }
    private val model = InformationModel(UUID.randomUUID(), "m", null, 7, nodes,
        listOf(Relation(UuidValueThree(UUID.randomUUID()), "has", nodes[0].id, nodes[1].id, """{"p":2}""", true, at, at)),
        listOf(IgnoredDeviation(UUID.randomUUID(), UUID.randomUUID(), """["a",2]""", DeviationType.UNEXPECTED_FIELD)))

    private fun wire(chunks: List<InformationModelChunk>) =
        chunks.map { InformationModelChunkProto.parseFrom(it.toProto().toByteArray()).toChunk() }

    @Test
    fun `a model split into chunks comes back whole through the wire`() {
        // A 250-byte limit is small enough to split the six-node model into more than two chunks,
        // which the merge test relies on.
        val chunks = splitIntoChunks(model, maxBytes = 250)
        assertTrue(chunks.size > 2)
        assertEquals(model, mergeChunks(wire(chunks)))
    }

    @Test
    fun `a model delta comes back through the wire`() {
        // Covers a replaced node, a node entry with a null value, a relation entry, an
        // ignored-deviation entry with a null value and an activation change.
        val delta = ModelDelta(8, listOf(NodeDelta(nodes[0].id, nodes[1]), NodeDelta(nodes[2].id, null)),
            listOf(RelationDelta(model.relations[0].id, model.relations[0])),
            listOf(IgnoredDeviationDelta(model.ignoredDeviations[0].identifier, null)),
            listOf(NodeActivationDelta(nodes[3].id, false)))
        val bytes = DeltaMapper.graphDeltaToProto(delta).toByteArray()
        assertEquals(delta, DeltaMapper.graphDeltaFromProto(InformationModelProto.parseFrom(bytes)))
    }

    @Test
    fun `merging rejects a missing chunk, a wrong index and a foreign model`() {
        val chunks = wire(splitIntoChunks(model, maxBytes = 250))
        // Dropping the first chunk leaves a gap and reversing the list puts indexes out of order;
        // both must be rejected.
        assertThrows(IllegalArgumentException::class.java) { mergeChunks(chunks.drop(1)) }
        assertThrows(IllegalArgumentException::class.java) { mergeChunks(chunks.reversed()) }
        // Only the model identifier in the metadata changes, so the rejection comes from the
        // identifier check alone.
        val foreign = chunks[1].copy(metadata = chunks[1].metadata.copy(modelIdentifier = UUID.randomUUID()))
        assertThrows(IllegalArgumentException::class.java) { mergeChunks(listOf(chunks[0], foreign) + chunks.drop(2)) }
    }
}
