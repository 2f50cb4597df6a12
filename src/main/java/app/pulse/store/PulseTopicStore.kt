/*
 * Persists messages of named topics in a bucketed RocksDB store, keying each record by its topic
 * and a per-topic index that submit assigns. An in-memory map of per-topic counters (last index,
 * record count, byte size, timestamps) is rebuilt from disk by onStarted, then kept current by
 * submit and acknowledge, and the fetch methods attach it as metadata to their results. Every read
 * goes through scanRange, which opens a bounded iterator on the topic's bucket; the scanners seek
 * to an encoded key and walk forward or backward, filtering on the decoded topic and index.
 * onStarted must run before submit, since without the rebuilt counters a known topic would restart
 * at index 1 and overwrite its keys.
 */
package app.pulse.store

import com.google.common.collect.ImmutableList
import app.datapoint.Datapoint
import app.persistence.rocksdb.BucketedRocksDbStore
import app.persistence.rocksdb.PersistenceContext
import app.persistence.rocksdb.StoreListener
import app.persistence.rocksdb.TopicPersistence
import app.config.PulseConfig
import org.jetbrains.annotations.TestOnly
import org.rocksdb.ReadOptions
import org.rocksdb.RocksIterator
import org.rocksdb.Slice
import org.slf4j.Logger
import pulse.storedtopic.RetentionConfig
import pulse.storedtopic.StoredTopicMessage
import pulse.storedtopic.StoredTopicsBatchWithMetaData
import java.util.concurrent.ConcurrentSkipListMap

/**
 * Each topic's records go to one bucket chosen by getBucket(topic.string); the bucket count,
 * memtable and block-cache portions and block size come from the pulse.persistence.stored-topic
 * settings.
 */
class PulseTopicStore(
    persistenceContext: PersistenceContext,
    config: PulseConfig,
    listener: StoreListener
) : BucketedRocksDbStore(
    persistenceContext, listener,
    config,
    config.getInt("pulse.persistence.stored-topic.bucket.count"),
    config.getInt("pulse.persistence.stored-topic.memtable.size-portion"),
    config.getInt("pulse.persistence.stored-topic.block-cache.size-portion"),
    config.getInt("pulse.persistence.stored-topic.block-size")
), TopicPersistence, TopicStore {

    /**
     * Mutable counters of one topic: currentIndex is the highest index handed out or found on
     * disk, amount and sizeBytes count stored records and their encoded value bytes, and the
     * timestamps come from createdAtTimestamp of submitted items.
     */
    private class TopicStats(
        var currentIndex: Long,
        var sizeBytes: Long,
        var amount: Int,
        var earliestTimestamp: Long?,
        var latestTimestamp: Long?
    )

    override val name: String get() = storeName
    override val logger: Logger get() = CodecLoggerHolder.logger
    /**
     * Held only in memory; onStarted rebuilds it by scanning every bucket.
     */
    private val statsByTopic = ConcurrentSkipListMap<TopicName, TopicStats>()

    /**
     * Rebuilds index, count and size per topic from the stored keys; the timestamps are not read
     * here. A topic whose records were all removed gets no entry, so its indexes start again at 1.
     */
    override fun onStarted() {
        for (store in buckets) {
            try {
                store?.let { st ->
                    st.newIterator().use { it ->
                        it.seekToFirst()
                        while (it.isValid) {
                            val key = it.key()
                            if (key != null && key.isNotEmpty()) {
                                val storeKey = RecordCodec.decodeKey(key)
                                val topic = storeKey.key
                                val stats =
                                    statsByTopic.compute(topic) { _, value ->
                                        value ?: TopicStats(0, 0L, 0, null, null)
                                    }!!
                                // Takes the maximum instead of the last key seen, so the next
                                // submit continues after the highest stored index whatever order
                                // the scan yields.
                                if (stats.currentIndex < storeKey.index) {
                                    stats.currentIndex = storeKey.index
                                }
                                stats.amount += 1
                                stats.sizeBytes += it.value().size
                            }
                            it.next()
                        }
                        // RocksIterator.status() throws if the scan ended on an error rather than
                        // at the end of data, so a read failure surfaces instead of leaving
                        // undercounted stats.
                        it.status()
                    }
                }
            } catch (e: Exception) {
                // A failing bucket is logged and rethrown, so the store never starts with counters
                // that cover only part of the buckets.
                CodecLoggerHolder.logger.error("Failed to initialize Pulse stored topic persistence", e)
                throw RuntimeException("Failed to initialize Pulse stored topic persistence", e)
            }
        }
    }

    override fun submit(topic: TopicName, item: Datapoint): Long {
        try {
            // The index is taken before the put, so a failing put leaves a gap in the topic's
            // indexes and no change to amount or size.
            val index = getNextIndex(topic)
            val store = getBucket(topic.string)

            val key = RecordCodec.encodeKey(topic.string, index)
            val value = RecordCodec.encodeEntry(item)

            store.put(key, value)

            // getNextIndex has just created or updated this entry, so it is present here.
            val stats = statsByTopic[topic]!!
            synchronized(stats) {
                stats.amount += 1
                stats.sizeBytes += value.size
                // The earliest timestamp is set once, on the first submit after the entry appears;
                // the latest is overwritten on every submit.
                if (stats.earliestTimestamp == null) {
                    stats.earliestTimestamp = item.createdAtTimestamp
                }
                stats.latestTimestamp = item.createdAtTimestamp
            }
            return index
        } catch (e: Exception) {
            throw RuntimeException("Failed to store topic message", e)
        }
    }

    @TestOnly
    fun deleteMessage(topic: String, index: Long) {
        try {
            getBucket(topic).delete(
                RecordCodec.encodeKey(topic, index)
            )
        } catch (e: Exception) {
            throw RuntimeException("Failed to remove topic message", e)
        }
    }

    /**
     * A new topic starts at index 1; an existing one is bumped, so currentIndex 7 yields 8.
     */
    private fun getNextIndex(topic: TopicName): Long {
        return statsByTopic.compute(
            topic
        ) { _, nullableStats ->
            val stats = nullableStats ?: return@compute TopicStats(1, 0L, 0, null, null)
            stats.currentIndex += 1
            stats
        }!!.currentIndex
    }


    /**
     * Inline so the scanners can leave with return@scanRange from inside their loops. The nested
     * use blocks close the iterator before the bound slices and read options it refers to.
     */
    private inline fun <T> scanRange(
        topic: TopicName,
        from: Long, to: Long,
        scanner: (RocksIterator) -> T
    ): T {
        val bucket = getBucket(topic.string)

        // Set up ReadOptions with key bounds for the topic's index range
        ReadOptions().use { readOpts ->
            Slice(
                RecordCodec.encodeKey(topic.string, from)
            ).use { lowerBound ->
                Slice(
                    RecordCodec.encodeKey(topic.string, to)
                ).use { upperBound ->
                    readOpts.setIterateLowerBound(lowerBound)
                    // In RocksDB the lower bound is inclusive and the upper bound exclusive, so
                    // the key for `to` itself is never returned.
                    readOpts.setIterateUpperBound(upperBound)

                    // Create iterator with the bounded read options
                    bucket.newIterator(readOpts).use { iterator ->
                        return scanner(iterator)
                    }
                }
            }
        }
    }

    /**
     * Returns the first record of the topic at or after offset, so after acknowledge has removed
     * indexes 1 to 4, a call with offset 1 returns record 5, or null if nothing is left.
     */
    override fun fetchRecord(topic: TopicName, offset: Long): StoredTopicMessage? {
        return scanRange(
            topic, offset - 1L, Long.MAX_VALUE
        ) {
            it.seek(RecordCodec.encodeKey(topic.string, offset))
            while (it.isValid) {
                val key = it.key()
                if (key != null && key.isNotEmpty()) {
                    val storeKey = RecordCodec.decodeKey(key)
                    // Keys of other topics can share the bucket, so both topic and index are
                    // checked before returning.
                    if (storeKey.key == topic && storeKey.index >= offset) {
                        val datapoint = RecordCodec.decodeEntry(it.value())
                        return@scanRange StoredTopicMessage(datapoint, storeKey.index)
                    }
                }
                it.next()
            }
            it.status()
            null
        }
    }

    /**
     * Collects records from firstOffset to lastOffset in index order until the byte budget is used
     * up, and adds the whole topic's counters as metadata.
     */
    override fun fetchRange(
        topic: TopicName, firstOffset: Long, lastOffset: Long, maxBytes: Long
    ): StoredTopicsBatchWithMetaData {
        val items = ImmutableList.builder<StoredTopicMessage>()

        scanRange(topic, 0, Long.MAX_VALUE) { iterator ->
            iterator.seek(RecordCodec.encodeKey(topic.string, firstOffset))
            var totalBytes = 0
            while (iterator.isValid) {
                val key = iterator.key()
                if (key != null && key.isNotEmpty()) {
                    val storeKey = RecordCodec.decodeKey(key)
                    if (storeKey.key == topic) {
                        if (storeKey.index >= firstOffset) {
                            if (storeKey.index <= lastOffset) {
                                val datapoint = RecordCodec.decodeEntry(iterator.value())
                                totalBytes += iterator.value().size
                                // A record that would exceed the budget is not added: with
                                // maxBytes 100 and records of 40 bytes each, the third brings the
                                // total to 120 and the batch holds two. A first record larger than
                                // maxBytes yields an empty list.
                                if (totalBytes > maxBytes) {
                                    break
                                }
                                items.add(StoredTopicMessage(datapoint, storeKey.index))
                            } else {
                                // Stops at the first index past lastOffset, relying on the codec
                                // ordering a topic's keys by index.
                                break
                            }
                        }
                    }
                }
                iterator.next()
            }
            iterator.status()
        }
        val stats = statsByTopic[topic]
        // Without counters for the topic the empty batch is returned, even if records were read.
        if (stats == null) {
            return StoredTopicsBatchWithMetaData.empty()
        }
        return StoredTopicsBatchWithMetaData(
            items.build(),
            stats.amount,
            stats.sizeBytes,
            stats.earliestTimestamp,
            stats.latestTimestamp
        )
    }

    /**
     * Deletes records of the topic with index below offset, oldest first. With no retention limits
     * all of them go; otherwise deletion stops once count, size and age are all within limits.
     */
    override fun acknowledge(topic: TopicName, offset: Long, retentionConfig: RetentionConfig?) {
        try {
            val stats = statsByTopic[topic] ?: return
            // A missing config or field becomes -1, meaning that limit is not applied.
            val maxMessageAmount = retentionConfig?.maxAmount ?: -1
            val maxTotalSizeBytes = retentionConfig?.maxBytes ?: -1L
            val maxAgeSeconds = retentionConfig?.maxAgeSeconds ?: -1
            val timestampCutoff = System.currentTimeMillis() - maxAgeSeconds * 1000L

            // Without any retention limit every message before the offset is removed
            var allClean = maxMessageAmount == -1 && maxTotalSizeBytes == -1L && maxAgeSeconds == -1

            // Messages and bytes still exceeding the retention limits
            var rcAmount = if (maxMessageAmount < 0) 0 else (stats.amount - maxMessageAmount).coerceAtLeast(0)
            var rcSize = if (maxTotalSizeBytes < 0) 0L else (stats.sizeBytes - maxTotalSizeBytes).coerceAtLeast(0)
            // No age limit counts as already met. With one, the flag only turns true at the first
            // record not older than the cutoff.
            var rcAge = maxAgeSeconds < 1
            // The early exit needs offset Long.MAX_VALUE; with a finite offset the scan still
            // runs, deleting everything below it when no limits are set.
            if (rcAmount <= 0 && rcSize <= 0 && rcAge && offset == Long.MAX_VALUE) {
                return
            }
            val bucket = getBucket(topic.string)
            var deleted = false
            // The exclusive upper bound at offset matches the index < offset check below.
            scanRange(topic, 0, offset) {
                it.seek(RecordCodec.encodeKey(topic.string, 0))
                while (it.isValid) {
                    val key = it.key()
                    if (key != null && key.isNotEmpty()) {
                        val storeKey = RecordCodec.decodeKey(key)
                        if (storeKey.index < offset) {
                            if (storeKey.key == topic) {
                                val timestamp = RecordCodec.readTimestamp(it.value())
                                // Once a young enough record is seen the age limit stays met,
                                // which assumes older records come first in index order.
                                if (timestamp >= timestampCutoff) {
                                    rcAge = true
                                }
                                if (!allClean) {
                                    // Checked before deleting so the record that satisfied the age
                                    // limit is kept.
                                    if (rcAmount <= 0 && rcSize <= 0 && rcAge) {
                                        break
                                    }
                                }

                                bucket.delete(key)
                                rcAmount--
                                rcSize -= it.value().size
                                synchronized(stats) {
                                    stats.amount -= 1
                                    stats.sizeBytes -= it.value().size
                                }
                                deleted = true

                                if (!allClean) {
                                    // Checked again after deleting so the loop stops as soon as
                                    // the last excess record is gone.
                                    if (rcAmount <= 0 && rcSize <= 0 && rcAge) {
                                        break
                                    }
                                }
                            }
                        }
                    }
                    it.next()
                }
                it.status()
            }
            // The earliest timestamp is the one of the first record kept, null when none is left.
            if (deleted) stats.earliestTimestamp = fetchRecord(topic, 1)?.datapoint?.createdAtTimestamp
        } catch (e: Exception) {
            throw RuntimeException("Failed to clean up topic messages", e)
        }
    }

    /**
     * Returns the newest records of the topic, up to maxCount and maxBytes, in ascending index
     * order.
     */
    override fun fetchBatch(
        topic: TopicName,
        maxCount: Int,
        maxBytes: Long
    ): StoredTopicsBatchWithMetaData {
        // The last assigned index, which may already have been deleted; the seek below then lands
        // on the nearest lower key.
        val lastOffset = getLatestOffset(topic)
        if (lastOffset == null || maxCount <= 0) {
            return StoredTopicsBatchWithMetaData.empty()
        }
        val builder = ImmutableList.builder<StoredTopicMessage>()
        var count = 0
        var size = 0

        scanRange(
            topic, 0, lastOffset + 1
        ) {
            // seekForPrev lands on the last key at or before lastOffset, and prev() then walks
            // toward older records.
            it.seekForPrev(RecordCodec.encodeKey(topic.string, lastOffset))
            while (it.isValid) {
                val key = it.key()
                if (key != null && key.isNotEmpty()) {
                    val storeKey = RecordCodec.decodeKey(key)
                    if (storeKey.key == topic) {
                        if (storeKey.index <= lastOffset) {
                            val datapoint = RecordCodec.decodeEntry(it.value())
                            size += it.value().size
                            if (size > maxBytes) {
                                break
                            }
                            builder.add(StoredTopicMessage(datapoint, storeKey.index))
                            count++
                            if (count >= maxCount) {
                                break
                            }
                        }
                    }
                }
                it.prev()
            }
            it.status()
        }

        // A non-null lastOffset came from this entry, so it is present.
        val stats = statsByTopic[topic]!!
        return StoredTopicsBatchWithMetaData(
            builder.build().reverse(),
            stats.amount,
            stats.sizeBytes,
            stats.earliestTimestamp,
            stats.latestTimestamp
        )
    }

    /**
     * The last index handed out, which deletions do not lower.
     */
    override fun getLatestOffset(topic: TopicName): Long? {
        return statsByTopic[topic]?.currentIndex
    }

    /**
     * The lowest stored index of the topic, which is above 1 once acknowledge has removed older
     * records; null when none is stored.
     */
    override fun getEarliestOffset(topic: TopicName): Long? {
        return scanRange(topic, 0, Long.MAX_VALUE) { iterator ->
            iterator.seek(RecordCodec.encodeKey(topic.string, 0))
            while (iterator.isValid) {
                val key = iterator.key()
                if (key != null && key.isNotEmpty()) {
                    val storeKey = RecordCodec.decodeKey(key)
                    if (storeKey.key == topic) {
                        return@scanRange storeKey.index
                    }
                    iterator.next()
                }
            }
            iterator.status()
            null
        }
    }

    /**
     * Deletes every key in every bucket, logging a failing bucket and moving on to the next.
     */
    fun clearAll() {
        for (store in buckets) {
            try {
                if (store != null) {
                    store.newIterator().use {
                        it.seekToFirst()
                        while (it.isValid) {
                            store.delete(it.key())
                            it.next()
                        }
                    }
                }
            } catch (e: Exception) {
                CodecLoggerHolder.logger.error("Failed to clear RocksDB bucket", e)
            }
        }
        // With the counters cleared, the next submit for any topic starts again at index 1.
        statsByTopic.clear()
    }

    companion object {
        private const val storeName = "pulse_stored_topics"
        private const val idPrefix = "042000_R"
    }

    /**
     * The store's directory name is the idPrefix constant.
     */
    override val directoryName: String get() = idPrefix
}
