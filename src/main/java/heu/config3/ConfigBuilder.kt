package heu.config3

import com.codahale.metrics.MetricRegistry

/**
 * A builder interface for creating instances of [AgentMetricsConfig].
 *
 * @param <T> the type of the builder being extended
 */
interface ConfigBuilder<T : ConfigBuilder<T>> {

    /**
     * Registers a [MetricRegistry] instance.
     *
     * @param metricRegistry the metric registry to be used
     * @return the builder instance to support method chaining
     */
    fun withMetricRegistry(metricRegistry: MetricRegistry?): T

    /**
     * Registers a [MetricsFetcher] instance for reporting metrics.
     *
     * @param metricsReportCollector the metric fetcher to be used
     * @return the builder instance to support method chaining
     */
    fun withMetricsReportCollector(metricsReportCollector: MetricsFetcher?): T

    /**
     * Builds and returns the [AgentMetricsConfig] instance.
     *
     * @return the constructed [AgentMetricsConfig]
     */
    fun build(): AgentMetricsConfig

    /**
     * A simple builder interface for [AgentMetricsConfig].
     *
     * This extends [ConfigBuilder] with its own type
     */
    interface SimpleConfigBuilder : ConfigBuilder<SimpleConfigBuilder> {
        /**
         * This has the same signature as the inherited build(). Binding T to SimpleConfigBuilder
         * makes each with* call return SimpleConfigBuilder, so chains keep their type without
         * casts. The setters accept null, but AgentMetricsConfig fields are non-null, so build()
         * cannot pass a null through.
         */
        override fun build(): AgentMetricsConfig
    }

    /**
     * A value-based builder interface for [AgentMetricsConfig].
     *
     * This extends [ConfigBuilder] with its own type and allows access to
     * a builder-specific [value].
     *
     * @param <T> the type of the value
     */
    interface ValueConfigBuilder<T> : ConfigBuilder<ValueConfigBuilder<T>> {

        /**
         * @return the value of this [ValueConfigBuilder]
         */
        val value: T
    }
}
