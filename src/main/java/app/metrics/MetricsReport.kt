/*
 * Carries one metrics report: agent and project ids, the agent's timestamp, named counters with
 * Long values and named gauges with Double values.
 */
package app.metrics

import app.ids.UuidValueTwo
import app.ids.UuidUtils
import java.time.Instant

data class MetricsReport(
    val agentId: UuidUtils,
    val projectId: UuidValueTwo,
    val agentTimestamp: Instant,
    val counters: List<CounterMetric>,
    val gauges: List<GaugeMetric>
) {
    data class CounterMetric(
        val name: String,
        val value: Long
    )

    data class GaugeMetric(
        val name: String,
        val value: Double
    )
}
