/*
 * Registers one Dropwizard counter per alias counter name and holds the handles, so callers
 * increment a field instead of looking up a name.
 */
package app.drarirex

import com.codahale.metrics.Counter
import com.codahale.metrics.MetricRegistry

/**
 * Per-counter handles registered against the supplied [MetricRegistry].
 */
class AliasMetrics(
    metricRegistry: MetricRegistry,
) {
    /**
     * MetricRegistry.counter returns the existing counter if the name is already registered, so
     * two AliasMetrics built on one registry share their counters. If a different metric type
     * already holds the name, construction throws.
     */
    val parkedCounter: Counter = metricRegistry.counter(AliasMetricNames.PARKED_COUNTER)
    val replayedOnBirthCounter: Counter = metricRegistry.counter(AliasMetricNames.REPLAYED_ON_BIRTH_COUNTER)
    val droppedOverflowCounter: Counter = metricRegistry.counter(AliasMetricNames.DROPPED_OVERFLOW_COUNTER)
    val droppedTtlCounter: Counter = metricRegistry.counter(AliasMetricNames.DROPPED_TTL_COUNTER)
    val unresolvedAfterBirthCounter: Counter = metricRegistry.counter(AliasMetricNames.UNRESOLVED_AFTER_BIRTH_COUNTER)
    val datatypeMismatchCounter: Counter = metricRegistry.counter(AliasMetricNames.DATATYPE_MISMATCH_COUNTER)
    val staleAfterRebirthCounter: Counter = metricRegistry.counter(AliasMetricNames.STALE_AFTER_REBIRTH_COUNTER)
    val payloadParseFailedCounter: Counter = metricRegistry.counter(AliasMetricNames.PAYLOAD_PARSE_FAILED_COUNTER)
}
