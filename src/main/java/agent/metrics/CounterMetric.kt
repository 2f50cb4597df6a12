/*
 * Holds one named counter reading as an immutable name and long value.
 */
package agent.metrics

data class CounterMetric(val name: String, val value: Long)
