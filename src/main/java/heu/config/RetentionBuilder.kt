package heu.config

import java.time.Duration

/**
 * Interface for building the [DeviationConfig.RetentionConfig].
 *
 * @param T The type of the deviation builder this way every method that configures without configuring a specific
 *      object can simply cast to T.
 *
 * @see AbstractRetentionBuilder
 * @see DeviationConfig.RetentionConfig
 */
interface RetentionBuilder<T: RetentionBuilder<T>> {
    interface RetentionConfigBuilder: RetentionBuilder<RetentionConfigBuilder> {
        fun build(): DeviationConfig.RetentionConfig
    }

    /**
     * Interface for the advanced builder that produces a custom object that is build using the built [DeviationConfig.RetentionConfig]
     * object.
     * @param V The object that is build by this builder.
     */
    interface RetentionValueBuilder<V>: RetentionBuilder<RetentionValueBuilder<V>> {
        /**
         * Passes the built config to the function given at construction, such as a config
         * builder's withRetentionConfig, and returns its result.
         */
        fun buildValue(): V
    }


    /**
     * Implementations reject values of zero or less with IllegalArgumentException.
     */
    fun withTimeLimit(timeLimit: Duration): T

    fun withSizeLimit(sizeLimit: Int): T

    fun withTotalMemoryLimit(totalMemoryLimit: Long): T

    fun withPerMessageMemoryLimit(perMessageMemoryLimit: Long): T
}
