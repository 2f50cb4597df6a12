/*
 * Checks the order in which DataTypeSuggester ranks type and format guesses for text,
 * little-endian binary numbers, JSON and empty payloads.
 */
package governance

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import java.nio.ByteBuffer
import java.nio.ByteOrder

class DataTypeSuggesterTest {
    /**
     * Each suggestion is flattened to "type/format=data", keeping only the last dot-separated
     * segment of each id.
     */
    private fun ranked(payload: ByteArray) = DataTypeSuggester.suggestTypes(payload)
        .map { "${it.dataType.substringAfterLast('.')}/${it.format.substringAfterLast('.')}=${it.data}" }

    /**
     * Binary payloads are written little-endian, the order the numeric suggestions are expected to
     * read.
     */
    private fun little(size: Int) = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN)

    @Test
    fun `suggestions are ranked by what the payload most plausibly is`() {
        assertEquals(listOf("integer/utf8=42", "decimal/utf8=42"), ranked("42".toByteArray()).take(2))
        // The bytes 0x34 0x32 of "42", read little-endian, give 0x3234 = 12852, sixth in the
        // ranking.
        assertEquals("integer/int16=12852", ranked("42".toByteArray())[5])
        assertEquals("decimal/float=1.5", ranked(little(4).putFloat(1.5f).array()).first())
        assertEquals("integer/int32=7", ranked(little(4).putInt(7).array()).first())
        assertEquals("decimal/double=2.25", ranked(little(8).putDouble(2.25).array()).first())
        assertEquals("integer/int8=5", ranked(byteArrayOf(5)).first())
        assertEquals("boolean/object=true", ranked("true".toByteArray()).first { it.startsWith("boolean") })
        assertEquals("object/object={\"a\":1}", ranked("""{"a":1}""".toByteArray()).first())
        assertEquals("object/array=[1]", ranked("[1]".toByteArray()).first())
        // An empty payload produces only string and bytes suggestions.
        assertEquals(setOf("string", "bytes"), ranked(ByteArray(0)).map { it.substringBefore('/') }.toSet())
    }
}
