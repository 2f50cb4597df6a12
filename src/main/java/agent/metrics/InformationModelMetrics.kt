/*
 * Registers a gauge under the information model version name that reads the version of a
 * TopologyView's graph each time the gauge is read.
 */
package agent.metrics

import agent.index.TopologyView
import com.codahale.metrics.Gauge
import com.codahale.metrics.MetricRegistry

object InformationModelMetrics {
    fun registerVersionGauge(registry: MetricRegistry, topologyView: TopologyView) {
        // MetricRegistry.gauge returns an already registered gauge for the name, so removing it
        // first lets a later call bind the gauge to a new view.
        if (registry.gauges.containsKey(MetricNames.informationModelVersion)) {
            registry.remove(MetricNames.informationModelVersion)
        }
        registry.gauge(MetricNames.informationModelVersion) { createVersionGauge(topologyView) }
    }

    private fun createVersionGauge(topologyView: TopologyView): Gauge<Long> = VersionGauge(topologyView)

    private class VersionGauge(private val model: TopologyView) : Gauge<Long> {
        // Reads -1 while the view has no graph.
        fun getVersion(): Long = model.graph?.version ?: -1L
        override fun getValue(): Long = getVersion()
    }
}
