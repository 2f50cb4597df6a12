package discovery

import governance.DiscoverySource

/**
 * Self-typed so every setter returns the concrete builder and call chains keep their type.
 */
interface ConfigBuilder<T : ConfigBuilder<T>> {
    /**
     * Sets the retention configuration for discovery messages.
     */
    fun retentionConfig(retentionConfig: DiscoveryConfig.RetentionConfig): T

    /**
     * Sets the interval for message clean up.
     */
    fun cleanupIntervalMillis(cleanupIntervalMillis: Long): T

    /**
     * Gives access to the builder for discovery message retention.
     */
    fun retentionSettings(): RetentionSettingsBuilder.ScopedRetentionBuilder<T>

    /**
     * Connect topics to a [DiscoverySource].
     */
    fun discoveredTopics(discoveredTopics: DiscoverySource): T

    /**
     * Nested form: value() hands the built config to an enclosing builder.
     */
    interface ValueBuilder<T> : ConfigBuilder<ValueBuilder<T>> {
        fun value(): T
    }

    /**
     * Top-level form that returns the config itself.
     */
    interface DiscoveryConfigBuilder : ConfigBuilder<DiscoveryConfigBuilder> {
        fun build(): DiscoveryConfig
    }
}
