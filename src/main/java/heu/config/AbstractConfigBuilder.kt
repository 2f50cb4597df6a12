package heu.config

import app.deviation.SchemaRepository
import java.util.Objects
import java.util.function.Function

/**
 * This class implements all the functionality required by the [ConfigBuilder] interface so that different interfaces of
 * builders can be implemented by just implementing the build method of their interface.
 *
 * @param T The type of the implementation.
 *
 * @see ConfigBuilder
 */
abstract class AbstractConfigBuilder<T: AbstractConfigBuilder<T>> {

    /**
     * Null until set; build replaces it with a retention config built from default values.
     */
    private var retentionConfig: DeviationConfig.RetentionConfig? = null
    private var cleanupIntervalMillis: Long = 15 * 60 * 1000     //15min
    private var deviatedTopics: SchemaRepository? = null

    /**
     * Returns the concrete subtype so the with-methods chain without casts.
     */
    abstract fun self(): T

    fun withRetentionConfig(retentionConfig: DeviationConfig.RetentionConfig): T{
        this.retentionConfig = retentionConfig
        return self()
    }
    fun withCleanupIntervalMillis(cleanupIntervalMillis: Long): T{
        this.cleanupIntervalMillis = cleanupIntervalMillis
        return self()
    }
    fun withDeviatedTopics(deviatedTopics: SchemaRepository): T{
        this.deviatedTopics = deviatedTopics
        return self()
    }
    fun build(): DeviationConfig{
        // The default is written back to the field, so repeated builds reuse it and the assertion
        // below cannot fail.
        retentionConfig = Objects.requireNonNullElse(retentionConfig, DeviationConfig.RetentionConfig.newBuilder().build())
        return DeviationConfig(retentionConfig!!, cleanupIntervalMillis, deviatedTopics)
    }

    /**
     * A simple implementation of the configuration builder that can be used for simple use cases.
     *
     * It can only build the [DeviationConfig] object.
     *
     * @see ConfigBuilder.DeviationBuilder
     */
    class DeviationConfigBuilder: AbstractConfigBuilder<DeviationConfigBuilder>(), ConfigBuilder.DeviationBuilder {
        override fun self(): DeviationConfigBuilder {
            return this
        }

        override fun retentionConfigBuilder(): RetentionBuilder.RetentionValueBuilder<ConfigBuilder.DeviationBuilder> {
            // The bound reference makes the nested buildValue call withRetentionConfig on this
            // builder and return this builder. That replaces any retention config set before.
            return AbstractRetentionBuilder.RetentionValueBuilderImpl(::withRetentionConfig)
        }
    }

    /**
     * An advanced implementation of the configuration builder that can be used to create builders that build custom
     * objects.
     */
    class ValueConfigBuilder<B>(private val parentBuilder: Function<DeviationConfig, B>): AbstractConfigBuilder<ValueConfigBuilder<B>>(), ConfigBuilder.ValueBuilder<B> {
        override fun self(): ValueConfigBuilder<B> {
            return this
        }

        override fun retentionConfigBuilder(): RetentionBuilder.RetentionValueBuilder<ConfigBuilder.ValueBuilder<B>> {
            return AbstractRetentionBuilder.RetentionValueBuilderImpl(::withRetentionConfig)
        }

        override fun buildValue(): B {
            // Each call builds a fresh DeviationConfig and passes it to parentBuilder.
            return parentBuilder.apply(build())
        }
    }
}
