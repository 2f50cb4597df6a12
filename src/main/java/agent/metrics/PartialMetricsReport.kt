/*
 * Groups lists of counter and gauge readings into one immutable value.
 */
package agent.metrics

data class PartialMetricsReport(
    val counters: List<CounterMetric>,
    val gauges: List<GaugeMetric>
)
