package heu.store

/**
 * Stores raw context state by [ContextKey].
 */
interface ContextStore {

    /**
     * Values are raw bytes; callers own the encoding of their state.
     */
    fun put(key: ContextKey, value: ByteArray)

    fun get(key: ContextKey): ByteArray?

    fun remove(key: ContextKey)
}
