package quatenor.config

/**
 * Fluent-builder interface for [QuatenorConfig]. A chain sets its values and ends in one of two ways:
 *
 *  - [FinisherStep] ends the chain with `build()` returning the [QuatenorConfig].
 * ```
 * val config = QuatenorConfig.builder()
 *                         .withSupported(true)
 *                         .build();
 * ```
 *  - [ValueBuilder] ends the chain with `value()` returning an object made from the built [QuatenorConfig].
 */
interface ConfigBuilder<T : ConfigBuilder<T>> {
    /**
     * Returns T, the step's own type, so build() or value() stays reachable after each setter in
     * the chain.
     */
    fun withSupported(supported: Boolean): T

    /** Step that ends the chain with the built [QuatenorConfig]. */
    interface FinisherStep : ConfigBuilder<FinisherStep> {
        fun build(): QuatenorConfig
    }

    /** Step that ends the chain with a value derived from the built [QuatenorConfig]. */
    interface ValueBuilder<T> : ConfigBuilder<ValueBuilder<T>> {
        /**
         * Ends the chain with a value derived from the built config instead of the config itself.
         */
        fun value(): T
    }

}
