/*
 * Defines the metric names for sampling, each made by appending a dotted suffix to one shared
 * prefix so all gauges and counters sit in one namespace.
 */
package discovery.metrics

object MetricNames {

    const val PREFIX = "com.hivemq.pulse.agent.discovery."

    const val TOTAL_SIZE_GAUGE = "${PREFIX}sampling.total_size.gauge"
    const val TOTAL_MEMORY_GAUGE = "${PREFIX}sampling.total_memory.gauge"

    const val TOTAL_SAMPLES_COUNTER = "${PREFIX}sampling.total_samples.counter"
    /**
     * The ignored and failed counters nest under the total samples name as sub-keys.
     */
    const val IGNORED_COUNTER = "${PREFIX}sampling.total_samples.ignored.counter"
    const val FAILED_TOO_MANY_COUNTER = "${PREFIX}sampling.total_samples.failed_too_many.counter"
    const val FAILED_TOO_LARGE_COUNTER = "${PREFIX}sampling.total_samples.failed_too_large.counter"

    const val CLEANUP_COUNTER = "${PREFIX}sampling.cleanup.counter"

}
