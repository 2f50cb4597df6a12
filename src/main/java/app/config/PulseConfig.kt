package app.config

/**
 * The module's settings: the persistence mode, the trust-store path from the module configuration,
 * and the store keys below, each with a built-in default that the host's internal configuration
 * may override.
 */
class PulseConfig private constructor(
    val persistenceMode: StorageMode,
    private val trustStorePath: String?,
    private val values: Map<String, Any>,
) {

    /**
     * The trust-store path handed to the agent's connection, null when none is configured.
     */
    fun persistence(): String? = trustStorePath

    fun getInt(key: String): Int = value(key) as Int

    fun getLong(key: String): Long = value(key) as Long

    fun getBoolean(key: String): Boolean = value(key) as Boolean

    private fun value(key: String): Any = requireNotNull(values[key]) { "Unknown Pulse configuration key '$key'" }

    companion object {
        /** Key of the trust-store path in the module configuration. */
        const val TRUST_STORE_PATH_KEY = "pulse.agent.truststore.path"

        /**
         * Defaults: 4 store threads and 1 scheduler thread, clean-up every 60 s, 4 RocksDB buckets
         * (fixed per data folder), 1/32 of the memory for memtables and 1/64 for the block cache,
         * 32 KiB blocks, and RocksDB's log and statistics settings.
         */
        private val defaults: Map<String, Any> = linkedMapOf(
            "pulse.persistence.stored-topic.executor-thread.count" to 4,
            "pulse.persistence.stored-topic.scheduled-executor-thread.count" to 1,
            "pulse.persistence.stored-topic.cleanup.interval.millis" to 60_000L,
            "pulse.persistence.stored-topic.bucket.count" to 4,
            "pulse.persistence.stored-topic.memtable.size-portion" to 32,
            "pulse.persistence.stored-topic.block-cache.size-portion" to 64,
            "pulse.persistence.stored-topic.block-size" to 32 * 1024,
            "persistence.rocksdb.fallocate.enabled" to true,
            "persistence.rocksdb.stats-persist-period" to 600,
            "persistence.rocksdb.max-log-file-size" to 10 * 1024 * 1024,
            "persistence.rocksdb.log-file-number" to 5,
            "persistence.rocksdb.stats-history-buffer-size" to 1024 * 1024,
        )

        val allConfigurationKeys: Collection<String> = defaults.keys

        /**
         * An override that does not parse as its key's type fails with the key named.
         */
        fun create(moduleConfigs: Map<String, String>, mode: StorageMode, overrides: Map<String, String>): PulseConfig {
            val values = defaults.mapValues { (key, default) ->
                val text = overrides[key]?.trim() ?: return@mapValues default
                when (default) {
                    is Int -> text.toIntOrNull()
                    is Long -> text.toLongOrNull()
                    else -> text.lowercase().toBooleanStrictOrNull()
                } ?: throw IllegalArgumentException("Invalid value '$text' for Pulse configuration key '$key'")
            }
            return PulseConfig(mode, moduleConfigs[TRUST_STORE_PATH_KEY], values)
        }
    }
}
