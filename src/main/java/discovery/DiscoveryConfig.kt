/*
 * Immutable settings for discovery hold the retention limits, a cleanup interval and an optional
 * topic source, with builder() as the entry point.
 */
package discovery

import governance.DiscoverySource
import java.time.Duration

data class DiscoveryConfig(
    val retentionConfig: RetentionConfig,
    val cleanupIntervalMillis: Long,
    val discoveredTopics: DiscoverySource?
) {
    companion object {
        /**
         * Each call returns a fresh builder, so chains started separately share no state.
         */
        fun builder(): ConfigBuilder.DiscoveryConfigBuilder = AbstractConfigBuilder.RootConfigBuilder()
    }

    data class RetentionConfig(
        val timeLimit: Duration,
        val totalMemoryLimit: Long,
        val perMessageMemoryLimit: Long,
        val sizeLimit: Int
    ) {

        companion object {
            fun builder(): RetentionSettingsBuilder.RetentionConfigBuilder =
                AbstractRetentionBuilder.RootRetentionBuilder()
        }
    }
}
