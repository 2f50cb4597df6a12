/*
 * Registers five sampling counters and two gauges in a Dropwizard MetricRegistry when constructed.
 * Callers increment the counters and update the public AtomicLong fields directly, and the gauges
 * read those AtomicLongs whenever metrics are reported.
 */
package discovery.metrics

import com.codahale.metrics.Counter
import com.codahale.metrics.Gauge
import com.codahale.metrics.MetricRegistry
import java.util.concurrent.atomic.AtomicLong

class SamplingMetrics(metricRegistry: MetricRegistry) {
    val totalMemory = AtomicLong(0L)
    val totalSize = AtomicLong(0L)

    val ignoredCounter: Counter = metricRegistry.counter(MetricNames.IGNORED_COUNTER)
    val failedTooLargeCounter: Counter = metricRegistry.counter(MetricNames.FAILED_TOO_LARGE_COUNTER)
    val failedTooManyCounter: Counter = metricRegistry.counter(MetricNames.FAILED_TOO_MANY_COUNTER)
    val totalSamplesCounter: Counter = metricRegistry.counter(MetricNames.TOTAL_SAMPLES_COUNTER)
    val cleanupCounter: Counter = metricRegistry.counter(MetricNames.CLEANUP_COUNTER)

    init {
        // The gauge reads totalSize on every poll, so later updates show up without registering
        // again.
        metricRegistry.gauge(MetricNames.TOTAL_SIZE_GAUGE) { Gauge { totalSize.get() } }
        metricRegistry.gauge(MetricNames.TOTAL_MEMORY_GAUGE) { Gauge { totalMemory.get() } }
    }
}
