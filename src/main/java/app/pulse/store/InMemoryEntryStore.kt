/*
 * Keeps an ordered, in-memory log of datapoints for each topic name, storing every entry under an
 * offset handed out by that topic's own counter. submit appends while holding a lock on the
 * topic's KeyLog. acknowledge trims entries below a given offset under the same lock, removing
 * either all of them or just enough to satisfy count, byte and age limits. The fetch and offset
 * methods read without the lock, relying on the concurrent skip list, and report the KeyLog's
 * counters as batch metadata.
 */
package app.pulse.store

import app.datapoint.Datapoint
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap
import kotlin.math.max
import org.jetbrains.annotations.TestOnly
import pulse.storedtopic.RetentionConfig
import pulse.storedtopic.StoredTopicMessage
import pulse.storedtopic.StoredTopicsBatchWithMetaData

class InMemoryEntryStore : TopicStore {
    /**
     * Holds one KeyLog per topic, created on the first submit; readers asking for an unknown topic
     * get null or an empty batch and never create one.
     */
    private val storesByKey = ConcurrentHashMap<TopicName, KeyLog>()

    override fun submit(key: TopicName, datapoint: Datapoint): Long {
        val keyFactory: (TopicName) -> KeyLog = KeyLogFactory
        val keyLog = storesByKey.computeIfAbsent(key, keyFactory)
        // Locking the KeyLog keeps offset assignment and the count and byte totals consistent when
        // several threads submit to one topic. Offsets start at 1 and rise by one per call, so
        // three submits return 1, 2 and 3.
        return synchronized(keyLog) {
            val offset = keyLog.nextOffset
            keyLog.nextOffset += 1
            keyLog.entries[offset] = datapoint
            keyLog.count += 1
            keyLog.totalBytes += datapoint.payload.size
            offset
        }
    }

    override fun fetchRecord(key: TopicName, offset: Long): StoredTopicMessage? {
        val keyLog = storesByKey[key] ?: return null
        // ceilingEntry returns the first stored entry at or above the offset, so asking for an
        // offset that was already trimmed yields the next surviving entry under its own offset.
        val entry = keyLog.entries.ceilingEntry(offset) ?: return null
        return StoredTopicMessage(entry.value, entry.key)
    }

    override fun fetchRange(
        key: TopicName,
        fromOffset: Long,
        toOffset: Long,
        maxBytes: Long,
    ): StoredTopicsBatchWithMetaData {
        val keyLog = storesByKey[key]
        if (keyLog == null || keyLog.entries.isEmpty()) {
            return StoredTopicsBatchWithMetaData.empty()
        } else {
            // Both bounds are inclusive; the returned metadata still describes the whole topic,
            // not just this range.
            val entries = keyLog.entries.subMap(fromOffset, true, toOffset, true)
            val firstEntry = keyLog.entries.firstEntry() ?: return StoredTopicsBatchWithMetaData.empty()
            val lastEntry = keyLog.entries.lastEntry() ?: return StoredTopicsBatchWithMetaData.empty()
            val list = ArrayList<StoredTopicMessage>(entries.size)
            var accumulatedBytes = 0
            // Stops at the first entry whose payload pushes the running total over maxBytes.
            // Payloads of 3, 4 and 5 bytes with maxBytes 8 return only the first two, and a first
            // payload larger than maxBytes gives an empty list.
            for (entry: Map.Entry<Long, Datapoint> in entries.entries) {
                accumulatedBytes += entry.value.payload.size
                if (accumulatedBytes > maxBytes) {
                    break
                }
                list.add(StoredTopicMessage(entry.value, entry.key))
            }
            return StoredTopicsBatchWithMetaData(
                list,
                keyLog.entries.size,
                keyLog.totalBytes,
                firstEntry.value.createdAtTimestamp,
                lastEntry.value.createdAtTimestamp,
            )
        }
    }

    override fun acknowledge(key: TopicName, offset: Long, retentionConfig: RetentionConfig?) {
        val keyLog = storesByKey[key] ?: return
        if (retentionConfig == null) {
            // No retention config, delete all entries up to the offset
            synchronized(keyLog) {
                // Passing false excludes the acknowledged offset itself. Clearing this live view
                // removes the entries from the underlying map after the loop has subtracted them
                // from the counters.
                val consumedEntries = keyLog.entries.headMap(offset, false)
                if (StoreLoggerHolder.logger.isTraceEnabled) {
                    StoreLoggerHolder.logger.trace(
                        "No retention config. Deletable entries: {} for key: {}",
                        consumedEntries.size,
                        key,
                    )
                }
                consumedEntries.entries.forEach {
                    val entry = it.value
                    keyLog.count -= 1
                    keyLog.totalBytes -= entry.payload.size
                }
                consumedEntries.clear()
            }
        } else {
            val retainMaxCount = retentionConfig.maxAmount ?: -1
            val retainMaxBytes = retentionConfig.maxBytes ?: -1L
            val maxAge = retentionConfig.maxAgeSeconds ?: -1
            // A null age limit makes maxAge -1, which puts the cutoff a second in the future;
            // withinAge then starts true, so age never forces a removal.
            val cutoffTs = System.currentTimeMillis() - maxAge * 1000L
            synchronized(keyLog) {
                // This is the excess over the limit that must be removed; with count 10 and
                // maxAmount 7, three entries have to go.
                var remainingCount = if (retainMaxCount >= 0) {
                    max(0, keyLog.count - retainMaxCount)
                } else {
                    0
                }
                var remainingBytes = if (retainMaxBytes >= 0) {
                    max(0L, keyLog.totalBytes - retainMaxBytes)
                } else {
                    0L
                }
                var withinAge = maxAge < 1
                if (remainingCount != 0 || remainingBytes != 0L || !withinAge) {
                    if (StoreLoggerHolder.logger.isTraceEnabled) {
                        StoreLoggerHolder.logger.trace(
                            "For key {} remove: {} entries, {} bytes",
                            key,
                            remainingCount,
                            remainingBytes,
                        )
                    }
                    // Copies the keys below the offset, oldest first, so the loop works on a fixed
                    // list while it removes entries.
                    val entriesToRemove = ArrayList(keyLog.entries.headMap(offset, false).keys)
                    for (curOffset: Long in entriesToRemove) {
                        val entry = keyLog.entries[curOffset]!!
                        // The flag only ever turns true, so after the first entry inside the age
                        // window, removal continues only while count or byte excess remains.
                        if (entry.createdAtTimestamp >= cutoffTs) {
                            withinAge = true
                        }
                        // Removal starts from the oldest end, and the first entry that no limit
                        // needs removed ends the loop.
                        if (remainingCount > 0 || remainingBytes > 0L || !withinAge) {
                            val removed = keyLog.entries.remove(curOffset)
                            if (removed != null) {
                                val byteSize = removed.payload.size
                                --remainingCount
                                remainingBytes -= byteSize.toLong()
                                keyLog.count -= 1
                                keyLog.totalBytes -= byteSize
                                // The byte excess can go negative when one payload overshoots it,
                                // and a negative value counts as satisfied.
                                if (remainingCount <= 0 && remainingBytes <= 0L && withinAge) {
                                    break
                                }
                                continue
                            }
                            continue
                        }
                        break
                    }
                }
            }
        }
    }

    override fun fetchBatch(key: TopicName, maxCount: Int, maxBytes: Long): StoredTopicsBatchWithMetaData {
        val keyLog = storesByKey[key]
        // A non-positive maxCount, or an unknown or empty topic, gives an empty batch.
        return if (keyLog != null && !keyLog.entries.isEmpty() && maxCount > 0) {
            val recordList = LinkedList<StoredTopicMessage>()
            var processedCount = 0
            // read records in reverse order starting from the end offset down to the start offset
            for (entry: Map.Entry<Long, Datapoint> in keyLog.entries.descendingMap().entries) {
                val record = StoredTopicMessage(entry.value, entry.key)
                recordList.add(record)
                processedCount += 1
                // Collects only the newest maxCount entries, starting from the highest offset.
                if (processedCount >= maxCount) {
                    break
                }
            }

            // reverse the list to get the correct order
            recordList.reverse()

            // filter the list based on the max bytes
            val filteredRecords = ArrayList<StoredTopicMessage>()
            var accumulatedBytes = 0
            // The byte cap is applied from the oldest of the chosen entries. With five 10-byte
            // entries, maxCount 3 and maxBytes 25, offsets 3 and 4 are returned and offset 5 is
            // dropped.
            for (record: StoredTopicMessage in recordList) {
                accumulatedBytes += record.datapoint.payload.size
                if (accumulatedBytes > maxBytes) {
                    break
                }
                filteredRecords.add(record)
            }
            // The metadata carries the creation timestamps of the topic's first and last stored
            // entries, together with the KeyLog's count and byte totals.
            val firstOffset = keyLog.entries.firstEntry()?.value?.createdAtTimestamp
                ?: return StoredTopicsBatchWithMetaData.empty()
            val lastOffset = keyLog.entries.lastEntry()?.value?.createdAtTimestamp
                ?: return StoredTopicsBatchWithMetaData.empty()
            return StoredTopicsBatchWithMetaData(
                filteredRecords,
                keyLog.count,
                keyLog.totalBytes,
                firstOffset,
                lastOffset,
            )
        } else {
            StoredTopicsBatchWithMetaData.empty()
        }
    }

    /**
     * Both this method and the next read the ends of the skip list and return null when the topic
     * has no entries.
     */
    override fun getLatestOffset(key: TopicName): Long? {
        val keyLog = storesByKey[key]
        if (keyLog == null || keyLog.entries.isEmpty()) {
            return null
        }
        return keyLog.entries.lastEntry()?.key
    }

    override fun getEarliestOffset(key: TopicName): Long? {
        val keyLog = storesByKey[key]
        if (keyLog == null || keyLog.entries.isEmpty()) {
            return null
        }
        return keyLog.entries.firstEntry()?.key
    }

    @TestOnly
    fun removeEntry(key: TopicName, offset: Long) {
        storesByKey[key]?.entries?.remove(offset)
    }

    /**
     * Drops every topic; a later submit creates a fresh KeyLog whose offsets start again at 1.
     */
    fun clear() {
        storesByKey.clear()
    }

    /**
     * Holds the state of one topic. nextOffset, count and totalBytes change only inside
     * synchronized blocks on the KeyLog. entries is a concurrent map, so the unlocked readers can
     * iterate it.
     */
    class KeyLog {
        val entries = ConcurrentSkipListMap<Long, Datapoint>()
        var nextOffset: Long = 1
        var count = 0
        var totalBytes: Long = 0
    }
}
