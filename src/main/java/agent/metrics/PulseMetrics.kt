/*
 * Creates or looks up the message and handshake counters in a shared MetricRegistry, then
 * registers gauges for process CPU load and used memory. Callers update the counters through the
 * exposed fields. The gauges compute a fresh value each time they are read.
 */
package agent.metrics

import com.codahale.metrics.Counter
import com.codahale.metrics.Gauge
import com.codahale.metrics.MetricRegistry
import java.lang.management.ManagementFactory
import java.lang.management.OperatingSystemMXBean

class PulseMetrics(metricRegistry: MetricRegistry) {

    /**
     * registry.counter returns the existing counter when the name is already registered, so
     * several instances on one registry share counts.
     */
    val inboundCounter: Counter = metricRegistry.counter("com.hivemq.pulse.agent.inbound_messages.counter")
    val outboundCounter: Counter = metricRegistry.counter("com.hivemq.pulse.agent.outbound_messages.counter")

    val handshakeSentCounter: Counter = metricRegistry.counter("com.hivemq.pulse.agent.handshake.sent.counter")
    val handshakeReceivedCounter: Counter = metricRegistry.counter("com.hivemq.pulse.agent.handshake.received.counter")
    val handshakeSuccessCounter: Counter = metricRegistry.counter("com.hivemq.pulse.agent.handshake.success.counter")
    val handshakeFailedCounter: Counter = metricRegistry.counter("com.hivemq.pulse.agent.handshake.failed.counter")

    init {
        registerSystemGauges(metricRegistry)
    }

    private fun registerSystemGauges(registry: MetricRegistry) {
        val osBean = ManagementFactory.getOperatingSystemMXBean()
        // Process CPU load exists only on the com.sun.management subtype, so on JVMs whose bean
        // lacks it the CPU gauge is not registered.
        if (osBean is com.sun.management.OperatingSystemMXBean) {
            registry.gauge(MetricNames.cpuProcessGauge) { createCpuGauge(osBean) }
        }
        registry.gauge(MetricNames.memoryUsedGauge) { createMemoryGauge() }
    }

    private fun readCpuLoad(bean: OperatingSystemMXBean): Double {
        // The cast holds because this is reached only through the gauge created after the type
        // check in registerSystemGauges.
        return (bean as com.sun.management.OperatingSystemMXBean).processCpuLoad
    }

    private fun createCpuGauge(bean: OperatingSystemMXBean): Gauge<Double> = Gauge { readCpuLoad(bean) }

    private fun readUsedMemory(): Long {
        val runtime = Runtime.getRuntime()
        // JVM total memory minus free memory, for example 256 MB total with 100 MB free reads as
        // 156 MB.
        return runtime.totalMemory() - runtime.freeMemory()
    }

    private fun createMemoryGauge(): Gauge<Long> = Gauge { readUsedMemory() }

}
