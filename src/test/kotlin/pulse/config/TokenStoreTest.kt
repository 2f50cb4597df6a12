/*
 * Stores, reloads and clears a connection string in a token folder, and checks how blank file
 * content is treated.
 */
package pulse.config

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.io.File
import java.util.Optional

class TokenStoreTest {

    @TempDir
    lateinit var dir: File

    @Test
    fun `the connection string is stored, loaded and cleared in the token folder`() {
        val folder = File(dir, "tokens")
        val store = TokenStore(folder)
        assertTrue(store.load().isEmpty)

        store.store("header.claims.\n")
        // A new store on the same folder reads the text back with the trailing newline dropped.
        assertEquals(Optional.of("header.claims."), TokenStore(folder).load())

        // A file holding only spaces loads as empty.
        File(folder, TokenStore.FILE_NAME).writeText("  ")
        assertTrue(store.load().isEmpty)

        store.store("other")
        store.clear()
        assertTrue(store.load().isEmpty)
    }
}
