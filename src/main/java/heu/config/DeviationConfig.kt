package heu.config

import app.deviation.SchemaRepository
import java.time.Duration

/**
 * Configuration parameters of the HEU.
 *
 * @property retentionConfig Configuration of internal message duplicate storage of the HEU.
 * @property cleanupIntervalMillis The time to pass between removals of outdated data (as specified by the [retentionConfig]).
 * @property deviatedTopics The topic names that can contain messages with deviation information.
 */
data class DeviationConfig(
    val retentionConfig: RetentionConfig,
    val cleanupIntervalMillis: Long,
    val deviatedTopics: SchemaRepository?
) {
    /**
     * The returned builder defaults cleanup to fifteen minutes and leaves deviatedTopics null. If
     * no retention config was given, it builds one from the retention builder's defaults.
     */
    companion object {
        @JvmStatic
        fun newBuilder(): ConfigBuilder.DeviationBuilder{
            return AbstractConfigBuilder.DeviationConfigBuilder()
        }
    }

    /**
     * Configuration values related to storing duplicates of processed messages.
     */
    data class RetentionConfig(val timeLimit: Duration, val totalMemoryLimit: Long, val perMessageMemoryLimit: Long, val sizeLimit: Int){
        /**
         * Defaults of this builder are one day, 10 MB total, 10 kB per message and 10,000 entries.
         */
        companion object {
            @JvmStatic
            fun newBuilder(): RetentionBuilder.RetentionConfigBuilder {
                return AbstractRetentionBuilder.RetentionConfigBuilderImpl()
            }
        }
    }
}
