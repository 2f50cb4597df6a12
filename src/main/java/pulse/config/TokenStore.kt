package pulse.config

import heu.settings.ConnectionStringStore
import java.io.File
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.util.Optional

/**
 * Keeps the connection string in the file [FILE_NAME] of the token folder. [load] reads the file
 * on every call, so a removed or changed file is seen at once; a blank or missing file gives empty.
 */
class TokenStore(private val folder: File) : ConnectionStringStore {

    private val file = File(folder, FILE_NAME)

    override fun load(): Optional<String> {
        if (!file.isFile) {
            return Optional.empty()
        }
        return Optional.of(file.readText(Charsets.UTF_8).trim()).filter { it.isNotEmpty() }
    }

    /**
     * Writes a temporary file and moves it in place, so a reader never sees a partial string.
     */
    override fun store(connectionString: String) {
        Files.createDirectories(folder.toPath())
        val temp = File(folder, "$FILE_NAME.tmp")
        temp.writeText(connectionString, Charsets.UTF_8)
        Files.move(temp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE)
    }

    override fun clear() {
        Files.deleteIfExists(file.toPath())
    }

    companion object {
        const val FILE_NAME = "pulse-connection-string"
    }
}
