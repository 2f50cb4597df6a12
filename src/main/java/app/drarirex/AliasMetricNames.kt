/*
 * Defines the metric name strings for alias handling. Each name is one shared prefix plus a
 * suffix, so all of them sit in a single namespace. AliasMetrics registers its counters under
 * these names.
 */
package app.drarirex

object AliasMetricNames {
    private const val PREFIX = "com.hivemq.pulse.agent.quatenor.discovery.alias."

    const val PARKED_COUNTER: String = "${PREFIX}parked.counter"
    const val REPLAYED_ON_BIRTH_COUNTER: String = "${PREFIX}replayed_on_birth.counter"
    const val DROPPED_OVERFLOW_COUNTER: String = "${PREFIX}dropped_overflow.counter"
    const val DROPPED_TTL_COUNTER: String = "${PREFIX}dropped_ttl.counter"
    const val UNRESOLVED_AFTER_BIRTH_COUNTER: String = "${PREFIX}unresolved_after_birth.counter"
    const val DATATYPE_MISMATCH_COUNTER: String = "${PREFIX}datatype_mismatch.counter"
    const val STALE_AFTER_REBIRTH_COUNTER: String = "${PREFIX}stale_after_rebirth.counter"
    const val PAYLOAD_PARSE_FAILED_COUNTER: String = "${PREFIX}payload_parse_failed.counter"
    /**
     * AliasMetrics registers only the counter names, not the two gauge names.
     */
    const val PARKED_MESSAGES_GAUGE: String = "${PREFIX}parked_messages.gauge"
    const val PARKED_BYTES_GAUGE: String = "${PREFIX}parked_bytes.gauge"
}
