/*
 * Checks that RecordCodec turns a Datapoint into bytes and back without losing its topic, unique
 * id, creation time, empty payload or ordered properties, and that an encoded topic key with a
 * number decodes to the matching StoredTopicKey. The accented and other non-ASCII text checks that
 * string lengths are taken in bytes, not characters.
 */
package app.pulse.store

import app.datapoint.Datapoint
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class RecordCodecTest {

    @Test
    fun `records and keys round trip with empty payloads and multi-byte text`() {
        // The two property lists cover no properties at all and properties with multi-byte or
        // empty text; the comparison is between lists of pairs, so order must survive as well.
        for (properties in listOf(emptyList(), listOf("größe" to "µm", "k" to ""))) {
            val builder = Datapoint.builder().withTopic("hallé/ü").withPayload(ByteArray(0)).withUniqueId("ïd").withCreatedAt(42L)
            properties.forEach { builder.withProperty(it.first, it.second) }
            val decoded = RecordCodec.decodeEntry(RecordCodec.encodeEntry(builder.build()))
            assertEquals("hallé/ü", decoded.topic)
            assertEquals("ïd", decoded.uniqueId)
            assertEquals(42L, decoded.createdAtTimestamp)
            assertArrayEquals(ByteArray(0), decoded.payload)
            assertEquals(properties, decoded.properties.map { it.key to it.value })
        }
        assertEquals(StoredTopicKey(TopicName("hallé/ü"), 7L), RecordCodec.decodeKey(RecordCodec.encodeKey("hallé/ü", 7L)))
    }
}
