/*
 * Stores deviation samples by compound key, plus one shared payload slot per node, and lowers the
 * memory and size metrics when samples go. putSample creates a node's empty payload slot, and
 * updatePayload only fills slots that already exist. removeSample, cleanup and removeMatching drop
 * slots whose node has no sample left. Every mutating method locks on the instance.
 */
package app.deviation

import agent.index.InformationModelManager.IgnoredDeviationKey
import app.ids.UuidUtils
import com.google.common.collect.ImmutableList
import heu.config.DeviationConfig.RetentionConfig
import heu.model.Deviation.DeviationType
import heu.model.Node
import heu.model.Selector
import heu.model.Selector.SelectorLevel.ArrayLevel
import heu.model.Selector.SelectorLevel.ObjectLevel
import java.util.concurrent.ConcurrentHashMap

internal class SampleCache(
    private val metrics: SampleManager.Metrics,
    private val config: RetentionConfig
) {
    private val samples = ConcurrentHashMap<SampleManager.CompoundKey, CachedSample>()
    /**
     * This map is per node, so all samples of a node share one payload; PayloadSample(null) means
     * the node has samples but no payload has arrived yet.
     */
    private val payloads = ConcurrentHashMap<UuidUtils, PayloadSample>()

    /**
     * A payload whose estimate exceeds perMessageMemoryLimit is dropped and counted; a 1000-byte
     * payload estimates to 1096. computeIfPresent ignores nodes without a slot.
     */
    fun updatePayload(nodeId: UuidUtils, payload: ByteArray) {
        synchronized(this) {
            val size = estimateSize(payload)
            if (size > config.perMessageMemoryLimit) {
                metrics.failedTooLargeValid.inc()
                return
            }
            payloads.computeIfPresent(nodeId) { _, _ -> PayloadSample(payload) }
        }
    }

    fun getPayload(nodeId: UuidUtils) =
        payloads[nodeId]?.payload

    fun getSample(key: SampleManager.CompoundKey) = synchronized(this) {
        samples[key]
    }

    /**
     * Returns null when the sample was inserted, or the existing sample, in which case the new
     * entry is discarded; the payload slot is created only on insertion.
     */
    fun putSample(key: SampleManager.CompoundKey, entry: CachedSample) = synchronized(this) {
        samples.putIfAbsent(key, entry).also {
            if (it == null) {
                // insert new payload placeholder
                payloads.putIfAbsent(key.nodeId, PayloadSample(null))
            }
        }
    }

    fun getAllSamples(): ImmutableList<CachedSample> = synchronized(this) {
        ImmutableList.copyOf(samples.values)
    }

    fun size() = synchronized(this) {
        samples.size
    }

    /**
     * The sample is removed before the node scan, so it does not count as a remaining sample of
     * its node. Metrics drop only if a sample was actually removed.
     */
    fun removeSample(key: SampleManager.CompoundKey) = synchronized(this) {
        val old = samples.remove(key)
        if (samples.values.stream().anyMatch { s -> s.nodeId == key.nodeId }.not()) {
            // no sample of this node is left
            payloads.remove(key.nodeId)
        }
        old?.run {
            metrics.totalMemory.addAndGet(-estimateSize(payload, detail))
            metrics.totalSize.decrementAndGet()
        }
        return@synchronized old
    }

    fun cleanup() {
        synchronized(this) {
            metrics.cleanups.inc()
            // This is the cutoff for expiry: with timeLimit 60000 ms at time 1000000, samples
            // created before 940000 are removed.
            val time = System.currentTimeMillis() - config.timeLimit.toMillis()
            var decreaseMemory = 0L
            var removedEntries = 0
            samples.values.iterator().run {
                while (hasNext()) {
                    val next = next()
                    if (next.createdAt < time) {
                        remove()
                        decreaseMemory += estimateSize(next.payload, next.detail)
                        removedEntries++
                    }
                }
            }
            // This step runs even when nothing expired, so payload slots of nodes without samples
            // are always pruned.
            samples.keys.stream().map { k -> k.nodeId }.toList().let(payloads.keys::retainAll)
            if (removedEntries <= 0) {
                return
            }
            metrics.totalMemory.addAndGet(-decreaseMemory)
            metrics.totalSize.addAndGet(-removedEntries.toLong())
        }
    }

    fun findByUuid(uuid: UuidUtils): Map.Entry<SampleManager.CompoundKey, CachedSample>?  =
        samples.entries.firstOrNull { e ->  e.value.deviationId == uuid }

    /**
     * Keeps only samples whose node is in affectedNodes and whose key is not ignored. Each removed
     * sample is released from the metrics inside removeIf, and then orphaned payload slots are
     * pruned.
     */
    fun removeMatching(affectedNodes: Set<Node>, affectedNodeKeys: List<IgnoredDeviationKey>) = synchronized(this) {
        val nodeIds = affectedNodes.map { n ->  n.id }.toSet()
        val ignoredKeys = affectedNodeKeys.map { k -> toEntryKey(k) }.toSet()
        samples.entries.removeIf { t -> (nodeIds.contains(t.value.nodeId).not() || t.key in ignoredKeys).also { if (it) release(t.value) } }
        samples.keys.stream().map { k -> k.nodeId }.toList().let(payloads.keys::retainAll)
    }

    private fun release(sample: CachedSample) {
        metrics.totalMemory.addAndGet(-estimateSize(sample.payload, sample.detail))
        metrics.totalSize.decrementAndGet()
    }

    /**
     * The type index is looked up by ordinal position, and a null selector string or node id
     * throws.
     */
    fun toEntryKey(k: IgnoredDeviationKey): SampleManager.CompoundKey =
        SampleManager.CompoundKey(LevelJson.fromJson(k.selectorAsString!!), DeviationType.entries[k.type], UuidUtils(k.nodeId!!))

    fun estimateSize(payload: ByteArray): Long = (32 + payload.size + 64).toLong()

    private data class PayloadSample(val payload: ByteArray?)  {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PayloadSample) return false
            if (!payload.contentEquals(other.payload)) return false
            return true
        }

        override fun hashCode(): Int = payload?.contentHashCode() ?: 0
    }

    companion object {
        private const val INITIAL_CAPACITY = 64

        /**
         * Each object level adds its key length plus 68, each array level adds 32, and other
         * levels add 0. For example, a 100-byte payload with one object level keyed "temp" gives
         * 196 + 4 + 68 = 268.
         */
        fun estimateSize(payload: ByteArray, selector: Selector): Long {
            return ((32 + payload.size + 64) +
                    selector.levels.sumOf { level ->
                when (level) {
                    is ObjectLevel -> {
                        level.key.length + 68
                    }
                    is ArrayLevel -> 32 // rough estimation.
                    else -> 0
                }
            }).toLong()
        }
    }
}
