/*
 * Pairs a Codahale MetricRegistry with a MetricsFetcher; builder() returns a
 * MetricsBuilder.Standard for assembling one.
 */
package heu.config3

import com.codahale.metrics.MetricRegistry

data class AgentMetricsConfig(
    val metricRegistry: MetricRegistry,
    val metricsReportCollector: MetricsFetcher,
) {
    companion object {
        @JvmStatic
        fun builder(): ConfigBuilder.SimpleConfigBuilder = MetricsBuilder.Standard()
    }
}
