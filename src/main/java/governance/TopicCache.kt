/*
 * Keeps one entry per topic for datapoints whose topic passes a filter. Each entry records the
 * first payload, the first-seen time, the latest timestamp and a hit count, and entries are turned
 * into data-type suggestions on request. Datapoints arrive through handle, which calls put; put
 * enforces a per-message size limit and, under a lock, a total count and memory limit, keeping the
 * shared totals in SamplingMetrics. Removals and evictions run on one cleanup thread, either when
 * requested or on a fixed delay when a positive interval is given, and each subtracts the same
 * size estimate that put added. shutdown stops that thread.
 */
package governance

import agent.index.TopologyView
import app.datapoint.Datapoint
import discovery.DiscoveryConfig
import discovery.metrics.SamplingMetrics
import discovery.sampling.Listener
import java.time.Instant
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

class TopicCache(
    private val config: DiscoveryConfig.RetentionConfig,
    private val metrics: SamplingMetrics,
    cleanupIntervalMillis: Long = 0L,
    private val filter: (String) -> Boolean,
) : Listener {
    /**
     * A single thread means submitted removals and scheduled eviction run one at a time.
     */
    private val cleaner: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor(::newCleanupThread)
    private val entries = ConcurrentHashMap<String, Entry>()
    /**
     * Lets evictStale return at once if another pass is already running.
     */
    private val cleaning = AtomicBoolean(false)
    /**
     * Serialises the limit check with the insert, so two new topics cannot both pass the check for
     * the last free slot.
     */
    private val lock = Any()

    init {
        if (cleanupIntervalMillis > 0L) {
            scheduleCleanup(cleanupIntervalMillis)
        }
    }

    override val priority: Int = Int.MIN_VALUE

    override fun shutdown() {
        cleaner.shutdown()
        try {
            // Gives queued cleanups up to 15 seconds to finish, then interrupts them.
            if (!cleaner.awaitTermination(15L, TimeUnit.SECONDS)) {
                cleaner.shutdownNow()
            }
        } catch (_: InterruptedException) {
            cleaner.shutdownNow()
            // Restores the interrupt flag so the caller still sees the interruption.
            Thread.currentThread().interrupt()
        }
    }

    /**
     * Takes every datapoint; filtering happens in put, so rejected topics are still counted there.
     */
    override fun accepts(datapoint: Datapoint): Boolean = true

    override fun handle(datapoint: Datapoint) {
        put(datapoint.topic, datapoint.payload, datapoint.createdAtTimestamp)
    }

    fun put(topic: String, payload: ByteArray, timestamp: Long) {
        // Counted for every call, including samples that are ignored, too large or only touch an
        // existing entry.
        metrics.totalSamplesCounter.inc()
        if (!filter(topic)) {
            metrics.ignoredCounter.inc()
            return
        }
        // The size check runs before the lookup, so an oversized repeat of a known topic is
        // counted as too large and does not touch its entry.
        val size = estimateSize(topic, payload)
        if (size > config.perMessageMemoryLimit) {
            metrics.failedTooLargeCounter.inc()
            return
        }
        // Known topics take this lock-free path and only update lastSeen and count; the first
        // payload is kept.
        val existing = entries[topic]
        if (existing != null) {
            existing.touch(timestamp)
            return
        }
        synchronized(lock) {
            // With sizeLimit 100, a cache already holding 100 entries is rejected. With
            // totalMemoryLimit 1000 and an entry of size 200, current memory 801 is rejected,
            // while 800 is accepted and ends at exactly 1000.
            if (metrics.totalSize.get() > config.sizeLimit - 1 ||
                metrics.totalMemory.get() > config.totalMemoryLimit - size
            ) {
                metrics.failedTooManyCounter.inc()
                return
            }
            val entry = Entry(timestamp, topic, payload)
            // Another thread may have inserted this topic between the fast-path check and
            // acquiring the lock; in that case that entry is touched and the totals are left
            // unchanged.
            val existingEntry = entries.putIfAbsent(topic, entry)
            if (existingEntry == null) {
                metrics.totalMemory.addAndGet(size)
                metrics.totalSize.incrementAndGet()
            } else {
                existingEntry.touch(timestamp)
            }
        }
    }

    fun getEntry(topic: String): Entry? = entries[topic]

    fun getEntries(): List<Entry> = entries.values.toList()

    fun size(): Int = entries.size

    override fun describeTopics(): List<UngovernedTopic> {
        return getEntries().map { entry ->
            val suggestions = DataTypeSuggester.suggestTypesWithoutData(entry.firstSeenPayload)
            // Throws IllegalStateException when the suggester returns nothing for an entry, which
            // fails the whole listing.
            suggestions.firstOrNull().let { suggestion ->
                if (suggestion == null) error("No data type suggestions found for topic ${entry.topic}")
                UngovernedTopic(
                    entry.topic,
                    suggestion.dataType,
                    suggestion.format
                )
            }
        }
    }

    override fun describeTopic(topic: String): UngovernedDataPoint? {
        val entry = getEntry(topic) ?: return null
        // Asks for suggestions with sample data and requires each one to carry it; a null data
        // value throws.
        val suggestions = DataTypeSuggester.suggestTypes(entry.firstSeenPayload)
            .map { suggestion ->
                UngovernedDataPoint.DataTypeSuggestion(
                    suggestion.dataType,
                    suggestion.format,
                    suggestion.data!!,
                )
            }
        return UngovernedDataPoint(
            entry.topic,
            entry.getCount(),
            Instant.ofEpochMilli(entry.firstSeen),
            Instant.ofEpochMilli(entry.getLastSeen()),
            suggestions,
        )
    }

    override fun remove(topics: Set<String>) {
        // Runs later on the cleanup thread, so the topics may still be present when this returns.
        cleaner.submit { removeTopics(topics, this) }
    }

    override fun evictExpired() {
        cleaner.submit { evictExpiredIn(this) }
    }

    /**
     * The first-seen time and payload are fixed at creation; count starts at 1 for the datapoint
     * that created the entry.
     */
    class Entry(
        val firstSeen: Long,
        val topic: String,
        val firstSeenPayload: ByteArray,
    ) {
        private val count = AtomicInteger(1)
        private val lastSeen = AtomicLong(firstSeen)

        fun getCount(): Int = count.get()

        fun getLastSeen(): Long = lastSeen.get()

        fun touch(timestamp: Long) {
            // Keeps the maximum, so late timestamps never move lastSeen back: with lastSeen 500,
            // touch(300) leaves 500 and still increments count.
            lastSeen.updateAndGet { later(timestamp, it) }
            count.incrementAndGet()
        }

        private fun later(touchedAt: Long, current: Long): Long = maxOf(current, touchedAt)
    }

    companion object {
        fun defaultFilter(topology: TopologyView): (String) -> Boolean {
            return { topic ->
                isTracked(topology, topic)
            }
        }

        private fun isTracked(
            topology: TopologyView,
            topic: String,
        ): Boolean {
            // A topic is tracked only when the topology knows its tag in none of these four ways.
            return !topology.containsTag(topic) &&
                !topology.isTagInUse(topic) &&
                !topology.isTagRegistered(topic) &&
                !topology.isTagActive(topic)
        }

        private fun newCleanupThread(runnable: Runnable): Thread {
            return Thread(runnable, "pulse-discovery-cleanup-executor")
        }

        private fun removeTopics(
            topics: Set<String>,
            cache: TopicCache,
        ) {
            for (topic in topics) {
                // Map removal hands the entry to one caller only, so a concurrent eviction cannot
                // subtract the same entry's size twice.
                val entry = cache.entries.remove(topic)
                if (entry != null) {
                    cache.metrics.totalMemory.addAndGet(-cache.estimateSize(entry.topic, entry.firstSeenPayload))
                    cache.metrics.totalSize.decrementAndGet()
                }
            }
        }

        private fun evictExpiredIn(cache: TopicCache) {
            var removedMemory = 0L
            var removedCount = 0
            val iterator = cache.entries.values.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                // Checks only the filter, not age; with defaultFilter this drops tags the topology
                // now knows.
                if (!cache.filter(entry.topic)) {
                    iterator.remove()
                    removedMemory += cache.estimateSize(entry.topic, entry.firstSeenPayload)
                    removedCount++
                }
            }
            if (removedCount > 0) {
                cache.metrics.totalMemory.addAndGet(-removedMemory)
                cache.metrics.totalSize.addAndGet((-removedCount).toLong())
            }
        }

        private fun runEviction(cache: TopicCache) {
            cache.evictStale()
        }
    }

    fun scheduleCleanup(intervalMillis: Long) {
        // The first run starts one interval after scheduling, and each later run starts one
        // interval after the previous one ends.
        cleaner.scheduleWithFixedDelay({ runEviction(this) }, intervalMillis, intervalMillis, TimeUnit.MILLISECONDS)
    }

    // Approximate memory use: two bytes per topic char, the payload and a fixed per-entry overhead.
    private fun estimateSize(topic: String, payload: ByteArray): Long {
        // A topic "abc" with a 10-byte payload gives 6 + 10 + 64 = 80.
        return topic.length * 2L + payload.size + 64
    }

    // Drops entries first seen before the retention window or no longer accepted by the filter.
    private fun evictStale() {
        if (!cleaning.compareAndSet(false, true)) return
        try {
            metrics.cleanupCounter.inc()
            var removedMemory = 0L
            var removedCount = 0
            // Age is measured from firstSeen, so a topic still receiving data is evicted anyway.
            // With a one-hour limit, entries first seen more than 3,600,000 ms ago are removed.
            val cutoff = System.currentTimeMillis() - config.timeLimit.toMillis()
            val iterator = entries.values.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                if (entry.firstSeen < cutoff || !filter(entry.topic)) {
                    iterator.remove()
                    removedMemory += estimateSize(entry.topic, entry.firstSeenPayload)
                    removedCount++
                }
            }
            if (removedCount > 0) {
                metrics.totalMemory.addAndGet(-removedMemory)
                metrics.totalSize.addAndGet((-removedCount).toLong())
            }
        } finally {
            // The reset sits in finally so a failed pass does not block every later one.
            cleaning.set(false)
        }
    }
}
