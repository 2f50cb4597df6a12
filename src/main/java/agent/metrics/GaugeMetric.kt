/*
 * Holds one named gauge reading as an immutable name and double value.
 */
package agent.metrics

data class GaugeMetric(val name: String, val value: Double)
