package app.config

import java.util.function.Function

/**
 * Abstract base class for processor builders.
 *
 * This class provides implementation for setting thread pool sizes and is extended
 * by the concrete builders.
 *
 * @param T The concrete type of the builder.
 */
abstract class BaseProcessorBuilder<T : BaseProcessorBuilder<T>> {
    /**
     * Read once, when the builder is created. On an eight-core host the default is 8 workers.
     */
    private var workerThreadPoolSize: Int = Runtime.getRuntime().availableProcessors()
    private var scheduledThreadPoolSize = 2

    /**
     * Returns this builder instance, cast to its concrete type.
     */
    abstract fun self(): T

    /**
     * Sets the worker thread pool size.
     *
     * @param workerThreadPoolSize The size of the worker thread pool.
     * @return The builder instance for chaining.
     */
    fun updateWorkerThreadPoolSize(workerThreadPoolSize: Int): T {
        this.workerThreadPoolSize = workerThreadPoolSize
        // Returning self() rather than this keeps the concrete builder type through a chain, with
        // no cast at each call site.
        return self()
    }

    /**
     * Sets the scheduled thread pool size.
     *
     * @param scheduledThreadPoolSize The size of the scheduled thread pool.
     * @return The builder instance for chaining.
     */
    fun updateScheduledThreadPoolSize(scheduledThreadPoolSize: Int): T {
        this.scheduledThreadPoolSize = scheduledThreadPoolSize
        return self()
    }

    /**
     * Builds the [ComputationProcessorConfig] with the configured settings.
     *
     * @return A [ComputationProcessorConfig] instance.
     */
    fun buildConfig(): ComputationProcessorConfig {
        // Reads the current fields on every call. A builder can be reused, and later setter calls
        // only affect configs built afterwards.
        return ComputationProcessorConfig(workerThreadPoolSize, scheduledThreadPoolSize)
    }

    /**
     * Concrete implementation of [BaseProcessorBuilder] for building [ComputationProcessorConfig].
     */
    class ConfigProcessorBuilder : BaseProcessorBuilder<ConfigProcessorBuilder>(), ProcessorBuilder.SimpleProcessorBuilder {
        override fun self(): ConfigProcessorBuilder = this
        /**
         * The update returns a ConfigProcessorBuilder, which also implements
         * SimpleProcessorBuilder, so it meets the interface return type directly.
         */
        override fun setWorkerThreadPoolSize(workerThreadPoolSize: Int): ProcessorBuilder.SimpleProcessorBuilder = super.updateWorkerThreadPoolSize(workerThreadPoolSize)
        override fun setScheduledThreadPoolSize(scheduledThreadPoolSize: Int): ProcessorBuilder.SimpleProcessorBuilder = super.updateScheduledThreadPoolSize(scheduledThreadPoolSize)
    }

    /**
     * Concrete implementation of [BaseProcessorBuilder] that uses a function to build a result.
     *
     * @param B The type of the object to be built.
     * @property parentBuilder A function that creates the result from a [ComputationProcessorConfig].
     */
    class FunctionProcessorBuilder<B>(private val parentBuilder: Function<ComputationProcessorConfig, B>) :
        BaseProcessorBuilder<FunctionProcessorBuilder<B>>(), ProcessorBuilder.ResultProcessorBuilder<B> {
        /**
         * A fresh config is built on every build() call and passed to the function. The function's
         * result is returned as is.
         */
        override fun build(): B = parentBuilder.apply(buildConfig())
        override fun self(): FunctionProcessorBuilder<B> = this
        override fun setWorkerThreadPoolSize(workerThreadPoolSize: Int): ProcessorBuilder.ResultProcessorBuilder<B> = super.updateWorkerThreadPoolSize(workerThreadPoolSize)
        override fun setScheduledThreadPoolSize(scheduledThreadPoolSize: Int): ProcessorBuilder.ResultProcessorBuilder<B> = super.updateScheduledThreadPoolSize(scheduledThreadPoolSize)
    }
}
