package app.config

/**
 * Defines the contract for a processor builder.
 *
 * This interface provides a fluent API for configuring and building processor instances,
 * such as worker and scheduled thread pool sizes.
 *
 * @param <T> The type of the builder itself for fluent API chaining.
 */
interface ProcessorBuilder<T : ProcessorBuilder<T>> {
    /**
     * Sets the worker thread pool size.
     *
     * @param workerThreadPoolSize The size of the worker thread pool.
     * @return The builder instance for chaining.
     */
    @Suppress("unused")
    fun setWorkerThreadPoolSize(workerThreadPoolSize: Int): T

    /**
     * Sets the scheduled thread pool size.
     *
     * @param scheduledThreadPoolSize The size of the scheduled thread pool.
     * @return The builder instance for chaining.
     */
    @Suppress("unused")
    fun setScheduledThreadPoolSize(scheduledThreadPoolSize: Int): T

    /**
     * A processor builder that builds a [ComputationProcessorConfig].
     */
    @Suppress("unused")
    interface SimpleProcessorBuilder : ProcessorBuilder<SimpleProcessorBuilder> {
        /**
         * Builds and returns the [ComputationProcessorConfig].
         */
        @Suppress("unused")
        fun buildConfig(): ComputationProcessorConfig
    }

    /**
     * A processor builder that builds a result of type [T].
     *
     * @param T The type of the object to be built.
     */
    @Suppress("unused")
    interface ResultProcessorBuilder<T> : ProcessorBuilder<ResultProcessorBuilder<T>> {
        /**
         * Builds and returns the final object.
         */
        @Suppress("unused")
        fun build(): T
    }
}
