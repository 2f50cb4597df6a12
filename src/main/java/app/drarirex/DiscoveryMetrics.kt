package app.drarirex

/**
 * Names of the counters kept for the Quatenor discovery path:
 *  - [PAYLOAD_PARSE_FAILED_COUNTER] — a BIRTH whose payload failed to parse.
 *  - [BUDGET_EVICTED_COUNTER] — a discovery state evicted by the memory budget.
 *  - [OVERSIZED_BIRTH_DROPPED_COUNTER] — a BIRTH dropped for exceeding the per-message limit.
 */
object DiscoveryMetrics {

    /** Prefix shared by every discovery counter name. */
    private const val DISCOVERY_PREFIX: String = "com.hivemq.pulse.agent.quatenor.discovery."

    /** A BIRTH message that failed to parse. */
    const val PAYLOAD_PARSE_FAILED_COUNTER: String = DISCOVERY_PREFIX + "payload_parse_failed.counter"

    /** A tracked discovery state evicted by the memory budget. */
    const val BUDGET_EVICTED_COUNTER: String = DISCOVERY_PREFIX + "budget_evicted.counter"

    /** A BIRTH dropped because its size exceeds the per-message discovery-memory limit. */
    const val OVERSIZED_BIRTH_DROPPED_COUNTER: String = DISCOVERY_PREFIX + "oversized_birth_dropped.counter"
}
