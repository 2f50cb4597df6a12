/*
 * Checks that parsed versions compare part by part, with an optional build after a comma, and
 * print back exactly as they were read.
 */
package heu.version

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class VersionTest {

    @Test
    fun `versions order by major, minor, patch and build and print as parsed`() {
        // Parts compare as numbers, not as text, so 10 beats 9.
        assertTrue(Version.parse("1.10.0") > Version.parse("1.9.7"))
        assertTrue(Version.parse("2.0.0,3") > Version.parse("2.0.0,2"))
        // A pre-release build sorts below no build at all, while a numbered build sorts above a
        // pre-release one.
        assertTrue(Version.parse("2.0.0,pre-3") < Version.parse("2.0.0"))
        assertTrue(Version.parse("2.0.0,5") > Version.parse("2.0.0,pre-3"))
        assertEquals("1.2.3,0", Version.parse("1.2.3,0").toString())
        assertEquals("1.2.3,pre-7", Version.parse("1.2.3,pre-7").toString())
        assertThrows(IllegalArgumentException::class.java) { Version.parse("1.2") }
    }
}
