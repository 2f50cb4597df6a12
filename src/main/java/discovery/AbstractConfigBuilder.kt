/*
 * Fluent builders assemble a DiscoveryConfig from a retention setting, a cleanup interval and an
 * optional DiscoverySource. Each setter stores its value and returns self(), so subclasses keep
 * their own type through a chain. RootConfigBuilder is the top-level entry, and its build()
 * returns the config. ScopedConfigBuilder instead hands its built config to a parent function
 * through value(). Both open a nested retention builder whose value() writes the built
 * RetentionConfig back into this builder and returns it, so a chain can step into retention
 * settings and come back out.
 */
package discovery

import governance.DiscoverySource
import java.util.function.Function

abstract class AbstractConfigBuilder<T : AbstractConfigBuilder<T>> {
    private var retentionConfig: DiscoveryConfig.RetentionConfig? = null
    /**
     * The default is 15 * 60 * 1000 = 900,000 ms, and the Long literal keeps the product a Long.
     */
    private var cleanupIntervalMillis = 15 * 60 * 1000L // 15 min
    private var discoveredTopics: DiscoverySource? = null

    abstract fun self(): T

    fun setRetentionConfig(retentionConfig: DiscoveryConfig.RetentionConfig): T {
        this.retentionConfig = retentionConfig
        return self()
    }

    fun setCleanupIntervalMillis(cleanupIntervalMillis: Long): T {
        this.cleanupIntervalMillis = cleanupIntervalMillis
        return self()
    }

    fun setDiscoveredTopics(discoveredTopics: DiscoverySource): T {
        this.discoveredTopics = discoveredTopics
        return self()
    }

    // Falls back to the default retention settings when none were given
    fun build() = DiscoveryConfig(
        retentionConfig = retentionConfig
            ?: DiscoveryConfig.RetentionConfig.builder().build().also { retentionConfig = it },
        cleanupIntervalMillis = cleanupIntervalMillis,
        discoveredTopics = discoveredTopics
    )

    class RootConfigBuilder : ConfigBuilder.DiscoveryConfigBuilder, AbstractConfigBuilder<RootConfigBuilder>() {
        override fun self() = this
        override fun retentionConfig(retentionConfig: DiscoveryConfig.RetentionConfig) =
            setRetentionConfig(retentionConfig)

        override fun cleanupIntervalMillis(cleanupIntervalMillis: Long) = setCleanupIntervalMillis(cleanupIntervalMillis)

        override fun retentionSettings() =
            AbstractRetentionBuilder.ParentRetentionBuilder<ConfigBuilder.DiscoveryConfigBuilder> {
                setRetentionConfig(it)
            }

        override fun discoveredTopics(discoveredTopics: DiscoverySource) = setDiscoveredTopics(discoveredTopics)
    }

    class ScopedConfigBuilder<B>(
        private val parentBuilder: Function<DiscoveryConfig, B>
    ) : ConfigBuilder.ValueBuilder<B>, AbstractConfigBuilder<ScopedConfigBuilder<B>>() {

        override fun self() = this
        /**
         * Builds from the fields as they stand at each call, so a setter used after value()
         * affects only later calls.
         */
        override fun value() = parentBuilder.apply(build())
        override fun retentionConfig(retentionConfig: DiscoveryConfig.RetentionConfig) =
            setRetentionConfig(retentionConfig)

        override fun cleanupIntervalMillis(cleanupIntervalMillis: Long) = setCleanupIntervalMillis(cleanupIntervalMillis)

        override fun retentionSettings(): RetentionSettingsBuilder.ScopedRetentionBuilder<ConfigBuilder.ValueBuilder<B>> =
            AbstractRetentionBuilder.ParentRetentionBuilder {
                setRetentionConfig(it)
            }

        override fun discoveredTopics(discoveredTopics: DiscoverySource) = setDiscoveredTopics(discoveredTopics)
    }
}
