package heu.config

import app.deviation.SchemaRepository

/**
 * Interface for building the [DeviationConfig] object via a builder. Beside simple builders exists an advanced builder
 * that allows the flattening of a build structure.
 *
 * @param T The implementation type of the [ConfigBuilder].
 *
 * @see AbstractConfigBuilder
 * @see RetentionBuilder
 */
interface ConfigBuilder<T: ConfigBuilder<T>> {

    /**
     * Interface for the simple builder that produces only [DeviationConfig] objects.
     */
    interface DeviationBuilder: ConfigBuilder<DeviationBuilder>{
        fun build(): DeviationConfig
    }

    /**
     * Interface for the advanced builder that produces a custom object that is build using the built [DeviationConfig]
     * object.
     * Note that unfortunately this [ValueBuilder] does not inherit from the [DeviationBuilder].
     *
     * @param V The object that is build by this builder.
     */
    interface ValueBuilder<V>: ConfigBuilder<ValueBuilder<V>> {
        /**
         * Builds the DeviationConfig, hands it to the function supplied at construction and
         * returns that function's result.
         */
        fun buildValue(): V
    }

    fun withRetentionConfig(retentionConfig: DeviationConfig.RetentionConfig): T
    fun withCleanupIntervalMillis(cleanupIntervalMillis: Long): T
    fun withDeviatedTopics(deviatedTopics: SchemaRepository): T
    /**
     * The nested builder's buildValue stores its retention config on this builder and returns it,
     * e.g. retentionConfigBuilder().withSizeLimit(5).buildValue().build().
     */
    fun retentionConfigBuilder(): RetentionBuilder.RetentionValueBuilder<T>
}
