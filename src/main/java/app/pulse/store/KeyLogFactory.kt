package app.pulse.store

/**
 * Runs through computeIfAbsent, once per new key, returning an empty KeyLog.
 */
object KeyLogFactory : (StoreKey) -> InMemoryEntryStore.KeyLog {
    override fun invoke(key: StoreKey): InMemoryEntryStore.KeyLog {
        return createKeyLog(key.stringValue)
    }

    private fun createKeyLog(key: String): InMemoryEntryStore.KeyLog {
        return InMemoryEntryStore.KeyLog()
    }
}
