package quatenor.config

import java.util.function.Function

/**
 * Shared storage for the [ConfigBuilder] steps; concrete builders bind the steps to their own type.
 */
abstract class AbstractConfigBuilder<T : AbstractConfigBuilder<T>> {
    /**
     * Starts at true to match QuatenorConfig's default.
     */
    private var supported: Boolean = true

    /**
     * Each concrete builder returns this, so the shared setters can hand back the subtype without
     * a cast.
     */
    abstract fun self(): T

    /**
     * Named apart from withSupported so each step can override that method with its own interface
     * return type. Returning self() passes the concrete builder type through.
     */
    fun withSupported2(supported: Boolean): T {
        this.supported = supported
        return self()
    }

    /** Builds the [QuatenorConfig] from the values set so far. */
    fun build(): QuatenorConfig = QuatenorConfig(supported)

    class DefaultConfigBuilder :
        AbstractConfigBuilder<DefaultConfigBuilder>(),
        ConfigBuilder.FinisherStep {
        fun selfTyped(): DefaultConfigBuilder = this
        override fun self(): DefaultConfigBuilder = selfTyped()

        override fun withSupported(supported: Boolean): ConfigBuilder.FinisherStep = withSupported2(supported)
    }

    /** A [ConfigBuilder.ValueBuilder] whose `value()` hands the built config to [parentBuilder]. */
    class ValueConfigBuilder<B>(private val parentBuilder: Function<QuatenorConfig, B>) :
        AbstractConfigBuilder<ValueConfigBuilder<B>>(),
        ConfigBuilder.ValueBuilder<B> {
        /**
         * Each call builds a new QuatenorConfig from the current values and passes it to
         * parentBuilder.
         */
        override fun value(): B = parentBuilder.apply(build())

        fun selfTyped(): ValueConfigBuilder<B> = this
        override fun self(): ValueConfigBuilder<B> = selfTyped()

        override fun withSupported(supported: Boolean): ConfigBuilder.ValueBuilder<B> = withSupported2(supported)
    }

}
