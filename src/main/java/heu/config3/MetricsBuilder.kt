/*
 * Assembles an AgentMetricsConfig from an optional registry and an optional fetcher, filling in
 * whatever is unset only when build runs. Each setter stores its argument and returns self(), so
 * chained calls keep the concrete subtype. Standard is used as a standalone SimpleConfigBuilder,
 * while Child hands the built config to a parent function. Setters can be called in any order: the
 * last value wins, and passing null restores the default.
 */
package heu.config3

import com.codahale.metrics.MetricRegistry
import heu.config3.ConfigBuilder.SimpleConfigBuilder
import heu.config3.ConfigBuilder.ValueConfigBuilder
import java.util.function.Function

/**
 * Builder implementation for agent metrics.
 */
abstract class MetricsBuilder<T : MetricsBuilder<T>>
{
    var registry: MetricRegistry? = null
    var fetcher: MetricsFetcher? = null

    /**
     * Subclasses return this, which lets the shared setters return the concrete builder type.
     */
    abstract fun self(): T;

    fun build() : AgentMetricsConfig
    {
        // With no registry set, every build call creates its own new MetricRegistry, so two builds
        // share no metrics.
        val registry = this.registry ?: MetricRegistry();
        // Without an explicit fetcher, metrics are read from the resolved registry.
        val fetcher = this.fetcher ?: RegistryMetricsFetcher(registry);

        return AgentMetricsConfig(registry, fetcher);
    }

    fun withRegistry(metricRegistry: MetricRegistry?): T
    {
        registry = metricRegistry;
        return self();
    }

    fun withFetcher(metricsFetcher: MetricsFetcher?): T
    {
        fetcher = metricsFetcher;
        return self();
    }

    class Standard: MetricsBuilder<Standard>(), SimpleConfigBuilder
    {
        override fun self(): Standard {
            return this;
        }

        override fun withMetricRegistry(registry: MetricRegistry?): SimpleConfigBuilder = withRegistry(registry);

        override fun withMetricsReportCollector(f: MetricsFetcher?): SimpleConfigBuilder = withFetcher(f);
    }

    class Child<B>(
        private val parentBuilder: Function<AgentMetricsConfig, B>
    ): MetricsBuilder<Child<B>>(), ValueConfigBuilder<B>
    {
        /**
         * Each read calls build again and passes the new config to the parent function.
         */
        override val value: B get() = parentBuilder.apply(build());

        override fun self(): Child<B> = this;

        override fun withMetricRegistry(registry: MetricRegistry?): ValueConfigBuilder<B> = withRegistry(registry);

        override fun withMetricsReportCollector(f: MetricsFetcher?): ValueConfigBuilder<B> = withFetcher(f);
    }
}
