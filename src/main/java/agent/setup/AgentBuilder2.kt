package agent.setup

import pulse.api.Measurement
import pulse.api.NumericBuilder
import java.util.function.Function

/**
 * Base fluent builder for agent implementations.
 *
 * @param T the concrete builder type
 */
abstract class AgentBuilder2<T : AgentBuilder2<T>> {
    /**
     * Defaults are 2 threads and 2000 ms. The setters accept any value without checks.
     */
    private var threadPoolSize: Int = 2
    private var reconnectDelayMillis: Long = 2000

    /**
     * Returns the concrete builder type, so chained setters keep the subclass type.
     */
    abstract fun self(): T

    /**
     * Configure the thread pool size for message processing.
     * @param threadPoolSize Number of threads (default: 2)
     * @return the builder instance
     */
    fun setThreadPoolSize(threadPoolSize: Int): T {
        this.threadPoolSize = threadPoolSize
        return self()
    }

    /**
     * Configure the reconnect delay in milliseconds.
     * @param reconnectDelayMillis Delay between reconnect attempts (default: 2000)
     * @return the builder instance
     */
    fun setReconnectDelayMillis(reconnectDelayMillis: Long): T {
        this.reconnectDelayMillis = reconnectDelayMillis
        return self()
    }

    /**
     * Each call makes new settings from the current values, so the builder can be reused after
     * build.
     */
    fun build(): Measurement =
        AgentSettings(threadPoolSize, reconnectDelayMillis)

    /** Builder without a parent builder. */
    class DefaultAgentBuilder : AgentBuilder2<DefaultAgentBuilder>(), NumericBuilder.Measured {
        override fun self(): DefaultAgentBuilder = this
        // The int value sets the thread pool size and the long value sets the reconnect delay.
        override fun withIntValue(value: Int): NumericBuilder.Measured = setThreadPoolSize(value)
        override fun withLongValue(value: Long): NumericBuilder.Measured = setReconnectDelayMillis(value)
    }

    /** Sub-builder that passes the built settings to its parent builder. */
    class ChildAgentBuilder<B>(private val parentBuilder: Function<Measurement, B>) :
        AgentBuilder2<ChildAgentBuilder<B>>(), NumericBuilder.Typed<B> {
        override fun self(): ChildAgentBuilder<B> = this
        override fun withIntValue(value: Int): NumericBuilder.Typed<B> = setThreadPoolSize(value)
        override fun withLongValue(value: Long): NumericBuilder.Typed<B> = setReconnectDelayMillis(value)
        /**
         * Builds the settings and returns whatever the parent function makes from them.
         */
        override fun get(): B = parentBuilder.apply(build())
    }
}
