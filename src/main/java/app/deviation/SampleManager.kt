/*
 * Caches one deviation sample per node, deviation type and selector, plus the last valid payload
 * per node, within per-message, entry-count and total-memory limits. addSample filters each
 * sample, checks its size and either updates the existing entry or creates a new one. The running
 * totals of size and memory sit in Metrics and are exposed as gauges. Periodic cleanup and
 * rule-driven removals run on the executor passed in by the caller.
 */
package app.deviation

import com.codahale.metrics.Counter
import com.codahale.metrics.Gauge
import com.codahale.metrics.MetricRegistry
import heu.config.DeviationConfig
import app.ids.UuidUtils
import agent.index.InformationModelManager
import heu.model.Deviation
import heu.model.Node
import heu.model.Selector
import java.time.Duration
import java.util.UUID
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

class SampleManager(
    timeLimit: Duration,
    totalMemoryLimit: Long,
    perMessageMemoryLimit: Long,
    sizeLimit: Int,
    metricRegistry: MetricRegistry,
    private val cleanupExecutor: ScheduledExecutorService,
    private val sampleFilter: (UuidUtils, Selector, Deviation.DeviationType) -> Boolean
) {
    /**
     * The limits are repackaged so that SampleCache and the checks in addSample read the same
     * values.
     */
    private val limits = DeviationConfig.RetentionConfig(
        timeLimit,
        totalMemoryLimit,
        perMessageMemoryLimit,
        sizeLimit
    )
    private val metrics = Metrics(metricRegistry)
    private val store = SampleCache(metrics, limits)
    /**
     * Marks a cleanup in progress, so a run that starts while another is active returns at once.
     */
    private val cleaning = AtomicBoolean(false)

    /**
     * The valid payload is stored under the node id, apart from the deviation entries.
     */
    fun putSample(entryId: UuidUtils, payload: ByteArray) {
        store.updatePayload(entryId, payload)
    }

    fun getSample(entryId: UuidUtils): ByteArray? = store.getPayload(entryId)

    fun addSample(
        entryId: UuidUtils,
        sampleValue: ByteArray,
        lastUpdatedMillis: Long,
        deviationType: Deviation.DeviationType,
        fieldSelector: Selector,
        expectedType: String?
    ): AddResult {
        // The count is taken before any check, so totalSamples also includes ignored and rejected
        // samples.
        metrics.totalSamples.inc()

        if (!sampleFilter.invoke(entryId, fieldSelector, deviationType)) {
            metrics.ignoredSamples.inc()
            return AddResult.IGNORED
        }

        // The size covers the payload and the selector. It is checked before the key lookup, so an
        // existing entry is not updated with an oversized payload either.
        val incomingSize = SampleCache.estimateSize(sampleValue, fieldSelector)
        if (incomingSize > limits.perMessageMemoryLimit) {
            metrics.failedTooLarge.inc()
            return AddResult.FAILED_TOO_LARGE
        }

        val key = entryKey(deviationType, entryId, fieldSelector)
        val existing = store.getSample(key)

        // Updating an existing entry skips the total limits and leaves the size and memory totals
        // unchanged. updateIfNewer compares timestamps to decide whether to apply the update.
        if (existing != null) {
            existing.updateIfNewer(lastUpdatedMillis, sampleValue)
            return AddResult.SUCCESS_UPDATED
        }

        // Enforce total size/memory limits (only on creation)
        val currentSize = metrics.totalSize.get()
        val currentMemory = metrics.totalMemory.get()
        // New entries are rejected once the count reaches sizeLimit or the added memory would pass
        // the total limit. For example, with a limit of 1000 and 900 in use, an incoming 150 is
        // rejected (900 > 850), while 100 fits exactly.
        if (currentSize > limits.sizeLimit - 1 || currentMemory > limits.totalMemoryLimit - incomingSize) {
            metrics.failedTooMany.inc()
            return AddResult.FAILED_TOO_MANY_ENTRIES
        }

        // Each new entry gets a random UUID as its deviation id, which findEntry and removeEntry
        // look up.
        val newId = UUID.randomUUID()
        val candidate = CachedSample(
            lastUpdatedMillis,
            entryId,
            UuidUtils(newId),
            sampleValue,
            deviationType,
            fieldSelector,
            expectedType
        )

        val previous = store.putSample(key, candidate)
        // The totals rise only when the store held nothing under the key. Otherwise the value it
        // reports is updated instead.
        if (previous == null) {
            metrics.totalMemory.addAndGet(incomingSize)
            metrics.totalSize.incrementAndGet()
            return AddResult.SUCCESS_CREATED
        } else {
            previous.updateIfNewer(lastUpdatedMillis, sampleValue)
            return AddResult.SUCCESS_UPDATED
        }
    }

    fun findEntry(entryId: UuidUtils): CachedSample? = store.findByUuid(entryId)?.value

    fun listEntries(): List<CachedSample> = store.getAllSamples()

    fun size(): Int = store.size()

    fun removeEntry(entryId: UuidUtils): Boolean {
        // Removal first finds the key by UUID and then removes by that key. It returns false if
        // the UUID is unknown or the entry is gone before the second step.
        val removed = store.findByUuid(entryId) ?: return false
        return store.removeSample(removed.key) != null
    }

    fun scheduleCleanup(rate: Long) {
        // The first run starts after rate ms, and each later run starts rate ms after the previous
        // one finishes.
        cleanupExecutor.scheduleWithFixedDelay(::runCleanup, rate, rate, TimeUnit.MILLISECONDS)
    }

    private fun runCleanup() {
        if (!cleaning.compareAndSet(false, true)) {
            return
        }
        try {
            store.cleanup()
        } finally {
            // The flag is reset even when cleanup throws, so later runs are not blocked by a stale
            // flag.
            cleaning.set(false)
        }
    }

    fun submitUpdate(governedNodes: Set<Node>, nodeSnapshot: List<InformationModelManager.IgnoredDeviationKey>) {
        // The removal is queued and the caller returns at once. On a single-thread executor it
        // runs in order with cleanup.
        cleanupExecutor.submit {
            store.removeMatching(governedNodes, nodeSnapshot)
        }
    }

    private fun entryKey(
        deviationType: Deviation.DeviationType,
        nodeId: UuidUtils,
        fieldSelector: Selector
    ): CompoundKey = CompoundKey(fieldSelector, deviationType, nodeId)

    /**
     * Equality covers all three fields, so the same node with a different selector or type is a
     * separate entry.
     */
    data class CompoundKey(
        private val fieldSelector: Selector,
        private val deviationType: Deviation.DeviationType,
        val nodeId: UuidUtils
    )

    enum class AddResult {
        SUCCESS_CREATED,
        SUCCESS_UPDATED,
        IGNORED,
        FAILED_TOO_MANY_ENTRIES,
        FAILED_TOO_LARGE
    }

    class Metrics(metricRegistry: MetricRegistry) {
        /**
         * These totals are raised here on creation and are shared through this object with
         * SampleCache.
         */
        val totalMemory = AtomicLong(0)
        val totalSize = AtomicLong(0)

        val totalSamples: Counter = metricRegistry.counter("com.hivemq.pulse.agent.deviation_detail.sampling.total_samples.counter")
        val ignoredSamples: Counter = metricRegistry.counter("com.hivemq.pulse.agent.deviation_detail.sampling.total_samples.ignored.counter")
        val failedTooLarge: Counter = metricRegistry.counter("com.hivemq.pulse.agent.deviation_detail.sampling.total_samples.failed_too_large.counter")
        val failedTooLargeValid: Counter = metricRegistry.counter("com.hivemq.pulse.agent.deviation_detail.sampling.total_samples.failed_too_large_valid_payloads.counter")
        val failedTooMany: Counter = metricRegistry.counter("com.hivemq.pulse.agent.deviation_detail.sampling.total_samples.failed_too_many.counter")
        val cleanups: Counter = metricRegistry.counter("com.hivemq.pulse.agent.deviation_detail.sampling.cleanup.counter")

        init {
            // The gauges read the atomics on each report, so they always show the current values.
            metricRegistry.gauge("com.hivemq.pulse.agent.deviation_detail.sampling.total_size.gauge") {
                Gauge { totalSize.get() }
            }
            metricRegistry.gauge("com.hivemq.pulse.agent.deviation_detail.sampling.total_memory.gauge") {
                Gauge { totalMemory.get() }
            }
        }
    }
}
