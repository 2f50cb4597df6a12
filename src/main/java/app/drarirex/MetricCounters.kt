/*
 * Registers three named Dropwizard counters on the given registry; because MetricRegistry.counter
 * reuses any counter already registered under the same name, instances sharing one registry share
 * their counts.
 */
package app.drarirex

import com.codahale.metrics.Counter
import com.codahale.metrics.MetricRegistry

class MetricCounters(metricRegistry: MetricRegistry) {
    val parseFailures: Counter = metricRegistry.counter("com.hivemq.pulse.agent.quatenor.discovery.payload_parse_failed.counter")
    val budgetEvictions: Counter = metricRegistry.counter("com.hivemq.pulse.agent.quatenor.discovery.budget_evicted.counter")
    val oversizedDrops: Counter = metricRegistry.counter("com.hivemq.pulse.agent.quatenor.discovery.oversized_birth_dropped.counter")
}
