/*
 * Creates a fresh, empty InMemoryEntryStore.KeyLog for any topic name, in the function form that
 * ConcurrentHashMap.computeIfAbsent accepts.
 */
package app.pulse.store

object KeyLogFactory : (TopicName) -> InMemoryEntryStore.KeyLog {
    override fun invoke(key: TopicName): InMemoryEntryStore.KeyLog {
        return createKeyLog(key.string)
    }

    private fun createKeyLog(key: String): InMemoryEntryStore.KeyLog {
        return InMemoryEntryStore.KeyLog()
    }
}
