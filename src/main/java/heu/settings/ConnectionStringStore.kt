package heu.settings

import java.util.Optional

/**
 * Keeps the connection string of the Pulse server.
 */
interface ConnectionStringStore {
    fun load(): Optional<String>

    fun store(connectionString: String)

    fun clear()
}
