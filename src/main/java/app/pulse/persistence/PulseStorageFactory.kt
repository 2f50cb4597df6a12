/*
 * Chooses and builds the topic store for the configured persistence mode: an in-memory entry store
 * for IN_MEMORY, and a RocksDB-backed PulseTopicStore for any other mode. The store is held
 * lazily, but constructing the factory already creates it, because pulseStore reads
 * persistence.value.
 */
package app.pulse.persistence

import app.config.StorageMode
import app.config.PulseConfig
import app.persistence.rocksdb.PersistenceContext
import app.persistence.rocksdb.StoreListener
import app.pulse.store.InMemoryEntryStore
import app.pulse.store.PulseTopicStore
import app.pulse.store.TopicStore

class PulseStorageFactory(
    config: PulseConfig,
    listener: StoreListener,
    context: PersistenceContext,
) {
    private val persistence: Lazy<TopicStore> = lazy {
        createPersistence(config, context, listener)
    }

    val pulseStorage: TopicStore
        get() = persistence.value

    /**
     * Must stay above pulseStore, because property initializers run top to bottom and pulseStore
     * reads it.
     */
    val executor: PulseStoreExecutor = PulseStoreExecutor(config)

    /**
     * Reading persistence.value here creates the store during construction, so pulseStorage later
     * returns this same instance.
     */
    val pulseStore: StoredTopicManager = StoredTopicManager(persistence.value, executor, config)

    private fun createPersistence(
        config: PulseConfig,
        context: PersistenceContext,
        listener: StoreListener,
    ): TopicStore = if (config.persistenceMode == StorageMode.IN_MEMORY) {
        PulseLogger.logger.debug("No file persistences are used for pulse, because persistence mode is 'IN_MEMORY'.")
        InMemoryEntryStore()
    } else {
        PulseLogger.logger.debug("RocksDB file persistences are used for pulse, because persistence mode is '{}'.", config.persistenceMode)
        PulseTopicStore(context, config, listener)
    }
}
