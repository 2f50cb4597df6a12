/*
 * Checks Datapoint.builder: topic and payload are required, id and creation time get generated
 * defaults unless set explicitly, and properties keep insertion order.
 */
package app.datapoint

import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class DatapointTest {

    @Test
    fun `the builder fills defaults and keeps properties in order`() {
        // Captured before building so the generated creation timestamp can be checked as not
        // earlier than this moment.
        val before = System.currentTimeMillis()
        val first = Datapoint.builder().withPayload(byteArrayOf(1, 2)).withTopic("a/b")
            .withProperty("z", "1").withProperty("a", "2").build()
        val second = Datapoint.builder().withPayload(byteArrayOf()).withTopic("a/b").build()

        assertArrayEquals(byteArrayOf(1, 2), first.payload)
        assertEquals("a/b", first.topic)
        // Properties come back in insertion order, z before a, not sorted by key.
        assertEquals(listOf("z" to "1", "a" to "2"), first.properties.map { it.key to it.value })
        assertTrue(first.createdAtTimestamp >= before)
        // Two builds without an explicit id must get distinct generated ids.
        assertNotEquals(first.uniqueId, second.uniqueId)

        val stored = Datapoint.builder().withPayload(byteArrayOf()).withTopic("t").withUniqueId("id-1").withCreatedAt(42).build()
        assertEquals("id-1", stored.uniqueId)
        assertEquals(42, stored.createdAtTimestamp)
        // Building without a topic, or without a payload, throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { Datapoint.builder().withPayload(byteArrayOf()).build() }
        assertThrows(IllegalStateException::class.java) { Datapoint.builder().withTopic("t").build() }
    }
}
