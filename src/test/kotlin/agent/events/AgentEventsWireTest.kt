/*
 * Checks the wire form of agent events. Each event object must survive conversion to protobuf
 * bytes and back, and a large batch reply must split into chunks and rejoin. An incomplete chunk
 * set, and a proto with no event case, must throw; a failure reply must come back whole.
 */
package agent.events

import app.graph.AgentEventProto
import app.graph.AgentEventsChunk
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test
import java.util.UUID

class AgentEventsWireTest {

    /**
     * One deviation event used three ways: as is, with a null data type, and nested inside a
     * detail event.
     */
    private val deviation = DefaultDeviationEvent("e5", UUID.randomUUID().toString(), DefaultDeviationEvent.DeviationType.UNEXPECTED_FORMAT,
        """["a",1]""", "hivemq.datatypes.generic.string", 3, 1234L)
    /**
     * Seven events across six classes, including nested definitions, an empty JSON example and
     * null fields.
     */
    private val events = listOf(
        QuatenorDiscoveryEvent("e1", "spBv1.0/g/DBIRTH/n/d", 99L),
        QuatenorDiscoveryDetailEvent("e2", "spBv1.0/g/DBIRTH/n/d", 99L, listOf(Definition.ScalarDef("s", 9),
            Definition.DataSetDef("ds", listOf(Definition.DataSetDef.ColumnDef("c", 3))),
            Definition.TemplateDef("t", "ref", listOf(Definition.ScalarDef("m", 12))))),
        DefaultDiscoveryEvent("e3", "type", "json"),
        DefaultDiscoveryDetailEvent("e4", 7, 10L, 20L, listOf(DefaultDiscoveryDetailEvent.DataTypeSuggestion("t", "json", "{}"))),
        deviation,
        deviation.copy(dataType = null),
        DefaultDeviationDetailEvent("e6", deviation.copy(id = "e6"), null, """{"a":"x"}"""))

    @Test
    fun `each event type comes back from its bytes`() {
        events.forEach { e ->
            val bytes = AgentEventSerializers.toProto(e).toByteArray()
            // Compared with equals, so every field, nested lists included, must come back
            // unchanged.
            assertEquals(e, AgentEventSerializers.fromProto(AgentEventProto.parseFrom(bytes)))
        }
    }

    @Test
    fun `a reply over the 2 MiB budget is chunked and unchunked`() {
        // Three events of about 900,000 characters each, roughly 2.7 MB of text, to pass the 2 MiB
        // budget the test name gives.
        val big = List(3) { DefaultDiscoveryEvent("big$it", "x".repeat(900_000), "json") }
        val reply = EventResult.Batch(UUID.randomUUID(), "default-discovery", big + events)
        // Each chunk is turned into bytes and parsed back, so the check also covers chunk
        // serialization.
        val chunks = AgentEventChunker.chunkReply(reply).map { AgentEventsChunk.parseFrom(it.toByteArray()) }
        // The reply is expected to need exactly two chunks.
        assertEquals(2, chunks.size)
        assertEquals(reply, AgentEventChunker.unchunkReply(chunks))
        // Without the first chunk, unchunking must throw instead of returning part of the reply.
        assertThrows(IllegalArgumentException::class.java) { AgentEventChunker.unchunkReply(chunks.drop(1)) }
    }

    @Test
    fun `a failure keeps its request id and an event without a case is rejected`() {
        val failure = EventResult.Failure(UUID.randomUUID(), "default-deviations", "boom")
        val chunks = AgentEventChunker.chunkReply(failure)
        // A failure needs only one chunk and keeps its id, event type and message.
        assertEquals(1, chunks.size)
        assertEquals(failure, AgentEventChunker.unchunkReply(chunks))
        // A proto that sets only a name and no event case must be rejected.
        assertThrows(IllegalArgumentException::class.java) { AgentEventSerializers.fromProto(AgentEventProto.newBuilder().setName("x").build()) }
    }
}
