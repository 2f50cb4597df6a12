package discovery

import java.time.Duration

/**
 * Common functions for the builders of [DiscoveryConfig.RetentionConfig].
 */
interface RetentionSettingsBuilder<T : RetentionSettingsBuilder<T>> {
    /**
     * Sets the [Duration] for how long messages should be retained.
     */
    fun timeLimit(timeLimit: Duration): T

    /**
     * Sets the maximum total amount of memory that can be allocated for retaining discovered messages.
     */
    fun totalMemoryLimit(totalMemoryLimit: Long): T

    /**
     * Sets the maximum amount of memory used for retaining a single message.
     */
    fun perMessageMemoryLimit(perMessageMemoryLimit: Long): T

    /**
     * Sets the maximum number of messages that can be retained.
     */
    fun sizeLimit(sizeLimit: Int): T

    /**
     * Standalone form whose build() returns the RetentionConfig directly.
     */
    interface RetentionConfigBuilder : RetentionSettingsBuilder<RetentionConfigBuilder> {
        fun build(): DiscoveryConfig.RetentionConfig
    }

    /**
     * Nested form: value() passes the built RetentionConfig to the enclosing builder and returns
     * its result.
     */
    interface ScopedRetentionBuilder<T> : RetentionSettingsBuilder<ScopedRetentionBuilder<T>> {
        fun value(): T
    }
}
