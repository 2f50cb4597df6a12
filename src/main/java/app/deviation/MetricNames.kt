/*
 * Defines the metric name constants for deviation sampling. Every name appends a gauge or counter
 * suffix to the shared SAMPLING prefix, so these metrics sit under one namespace.
 */
package app.deviation

object MetricNames {
    const val SAMPLING = "com.hivemq.pulse.agent.deviation_detail.sampling"
    const val SAMPLING_TOTAL_SIZE_GAUGE = "$SAMPLING.total_size.gauge"
    const val TOTAL_MEMORY_GAUGE = "$SAMPLING.total_memory.gauge"
    const val TOTAL_SAMPLES_COUNTER = "$SAMPLING.total_samples.counter"
    const val TOTAL_SAMPLES_IGNORED_COUNTER = "$SAMPLING.total_samples.ignored.counter"
    const val TOTAL_SAMPLES_FAILED_TOO_MANY_COUNTER = "$SAMPLING.total_samples.failed_too_many.counter"
    const val TOTAL_SAMPLES_FAILED_TOO_LARGE_COUNTER = "$SAMPLING.total_samples.failed_too_large.counter"
    const val TOTAL_SAMPLES_FAILED_TOO_LARGE_VALID_PAYLOADS_COUNTER =
        "$SAMPLING.total_samples.failed_too_large_valid_payloads.counter"
    const val CLEANUP_COUNTER = "$SAMPLING.cleanup.counter"
}
