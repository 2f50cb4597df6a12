package app.drarirex

import heu.codec2.ChunkCodec
import app.datapoint.Datapoint
import heu.dataset.Metric2
import heu.dataset.MetricValueInteger
import discovery.sampling.Listener
import app.quatenor.MessageType
import app.quatenor.QuatenorMetricSignature
import app.quatenor.QuatenorTopic
import com.codahale.metrics.MetricRegistry
import com.google.protobuf.InvalidProtocolBufferException
import java.math.BigInteger
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Caches the most recent birth payload for each Quatenor B node and device.
 *
 * Every accepted spBv1.0/ datapoint is first forwarded to [sink]. After that, this class
 * parses NBIRTH / NDEATH / DBIRTH / DDEATH messages and stores or evicts entries accordingly.
 *
 * NDEATH evicts the node's cached birth only when that birth carries no `bdSeq` or its
 * `bdSeq` equals the one in the NDEATH payload; otherwise the NDEATH is ignored as stale.
 * A node birth that is evicted this way also takes its node's device births with it.
 *
 * Retained births are bounded by an entry count and a total estimated heap size. A re-birth
 * replaces the entry in place. When either bound is exceeded, the least-recently-seen entries
 * (other than the one just stored) are evicted until the cache is back within budget.
 */
class DiscoveryCache
    constructor(
        private val config: QuatenorRetentionConfig,
        registry: MetricRegistry,
        private val enabledCheck: () -> Boolean = { true },
        private val sink: AliasCache = AliasCache.createDefault(),
        private val tracker: DiscoveryTracker = OversizedBirthReporter(config),
        /**
         * Resolves the metric signatures for an observed topic, or `null`.
         *
         * A birth whose metric identities equal the resolved set is not retained, and
         * [pruneMismatched] removes cached entries that equal it. When this is `null`, every
         * birth is retained.
         */
        private val expectedMetrics: ((String) -> Set<QuatenorMetricSignature>?)? = null,
    ) : Listener {
        companion object {
            private val logger: Logger = LoggerFactory.getLogger(DiscoveryCache::class.java)
        }

        private val metrics = MetricCounters(registry)

        private val entries = ConcurrentHashMap<QuatenorKey, QuatenorBirthSample>()

        /**
         * Running totals of retained birth entries and their estimated heap bytes.
         */
        private val entryCount = AtomicLong(0)
        private val heapBytes = AtomicLong(0)

        /**
         * Serializes budget eviction.
         */
        private val lock = Any()

        /** The capacity reported through [Listener.capacity]. */
        private val maxEntries = 100

        /**
         * Returns a copy of the retained births, or an empty list when the cache is disabled.
         */
        fun snapshot(): List<QuatenorBirthSample> = if (enabledCheck()) entries.values.toList() else emptyList()

        /** Number of entries currently in the cache. */
        fun getEntryCount(): Int = if (enabledCheck()) entries.size else 0

        /**
         * Returns the entry for [key], or null if absent or the cache is disabled.
         */
        fun getEntry(key: QuatenorKey): QuatenorBirthSample? = if (enabledCheck()) entries[key] else null

        // Fixed at 100 and independent of config.maxRetainedBirths, which is the count that
        // eviction actually enforces.
        override val priority: Int = maxEntries

        // Only topics in the Quatenor B namespace are handled.
        override fun accepts(datapoint: Datapoint): Boolean =
            enabledCheck() && datapoint.topic.startsWith("spBv1.0/")

        override fun handle(datapoint: Datapoint) {
            handleMessage(datapoint.topic, datapoint.payload, datapoint.createdAtTimestamp)
        }

        /**
         * Processes a single datapoint (topic + payload).
         *
         * Forwards to [sink] first. Then, if the topic parses as a Quatenor B topic,
         * NBIRTH / DBIRTH / NDEATH / DDEATH messages are stored or evicted; all other
         * message types are ignored.
         */
        fun handleMessage(topic: String, payload: ByteArray, receivedAt: Long) {
            if (!enabledCheck()) return
            // The sink receives every accepted datapoint, including ones whose topic fails to
            // parse or whose birth is later dropped or filtered out.
            sink.handleMessage(topic, payload, receivedAt)

            // Topics that are not valid Quatenor B topics stop here, after the sink has already
            // seen them.
            val parsed = QuatenorTopic.PARSER.parse(topic) ?: return

            when (parsed.messageType) {
                MessageType.NBIRTH -> storeBirth(QuatenorKey.Node(parsed.groupId, parsed.edgeNodeId), topic, payload, receivedAt)
                MessageType.DBIRTH -> {
                    // A DBIRTH or DDEATH topic without a device id is ignored.
                    val deviceId = parsed.deviceId ?: return
                    storeBirth(QuatenorKey.Device(parsed.groupId, parsed.edgeNodeId, deviceId), topic, payload, receivedAt)
                }
                MessageType.NDEATH -> handleNodeDeath(parsed.groupId, parsed.edgeNodeId, payload)
                MessageType.DDEATH -> {
                    val deviceId = parsed.deviceId ?: return
                    removeDevice(QuatenorKey.Device(parsed.groupId, parsed.edgeNodeId, deviceId))
                }
                MessageType.NDATA, MessageType.DDATA, MessageType.NCMD, MessageType.DCMD -> Unit
            }
        }

        private fun storeBirth(
            key: QuatenorKey,
            topic: String,
            payload: ByteArray,
            receivedAt: Long,
        ) {
            // Check the wire payload size before parsing, so an oversized birth is dropped
            // without being deserialized.
            if (payload.size > config.perMessageMemoryLimit) {
                dropOversizedBirth(topic, "its wire payload", payload.size.toLong())
                // The previous birth for this key is evicted too, so an older birth does not stand
                // in for the one just dropped.
                removeEntry(key)
                return
            }

            val parsed =
                try {
                    ChunkCodec.fromBytes(payload)
                } catch (e: InvalidProtocolBufferException) {
                    metrics.parseFailures.inc()
                    logger.debug("Failed to parse Quatenor B birth payload for {} ({} bytes)", key, payload.size, e)
                    // A payload that fails to parse leaves any existing entry for the key
                    // untouched.
                    return
                }

            val metrics = parsed.metrics
            // A birth without a timestamp is recorded with 0.
            val birthTimestamp = parsed.timestamp?.toLong() ?: 0L

            // A birth whose metric identities equal the resolved set for its topic is not retained.
            val filters = expectedMetrics
            if (filters != null) {
                filters(topic)?.let { expected ->
                    if (MetricIdentities.collectIdentities(metrics) == expected) {
                        // A birth matching the expected set also evicts any earlier retained birth
                        // for the same key.
                        removeEntry(key)
                        return
                    }
                }
            }

            val sizeBytes = sizeOfBirth(key, metrics)

            if (sizeBytes > config.perMessageMemoryLimit) {
                dropOversizedBirth(topic, "its estimated retained heap (the parsed metric tree, not the wire payload)", sizeBytes)
                removeEntry(key)
                return
            }

            // Extract bdSeq for session-correlation in handleNodeDeath.
            // Only node-level births record a bdSeq.
            val bdSeq = if (key is QuatenorKey.Node) findBdSeq(metrics) else null

            // compute() applies the counter updates and the map write as one atomic step per key,
            // so concurrent births for one key cannot double-count.
            entries.compute(key) { _, existing ->
                if (existing == null) {
                    // A new entry: count it and add its size.
                    entryCount.incrementAndGet()
                    heapBytes.addAndGet(sizeBytes)
                    QuatenorBirthSample(
                        key,
                        firstSeen = receivedAt,
                        lastSeen = receivedAt,
                        count = 1,
                        metrics = metrics,
                        sizeBytes = sizeBytes,
                        birthTimestamp = birthTimestamp,
                        bdSeq = bdSeq,
                    )
                } else {
                    // A re-birth replaces the entry; maintain the running heap total first.
                    heapBytes.addAndGet(sizeBytes - existing.sizeBytes)
                    // Example: an 800-byte entry re-born at 1,000 bytes adds 200 to heapBytes, and
                    // entryCount is unchanged.
                    existing.withSighting(
                        seenAt = receivedAt,
                        metrics = metrics,
                        sizeBytes = sizeBytes,
                        birthTimestamp = birthTimestamp,
                        bdSeq = bdSeq,
                    )
                }
            }
            // Runs after the store, so the new entry is already in the totals but is exempt from
            // eviction.
            evictToBudget(keep = key)
        }

        /**
         * Evicts the least-recently-seen retained births until the cache is within its
         * entry-count cap and total heap budget. Returns immediately when the running totals
         * are already within budget.
         *
         * The victim is the entry with the oldest [BirthSample.lastSeen], never the
         * just-stored [keep] entry. The victim scan and the eviction both run under [lock].
         */
        private fun evictToBudget(keep: QuatenorKey) {
            // Lock-free fast path. The totals are checked again under the lock before anything is
            // evicted.
            if (entryCount.get() <= config.maxRetainedBirths && heapBytes.get() <= config.totalMemoryLimit) {
                return
            }
            synchronized(lock) {
                while (entryCount.get() > config.maxRetainedBirths || heapBytes.get() > config.totalMemoryLimit) {
                    // If [keep] is the only entry left, the loop breaks and the cache can stay
                    // over budget.
                    val victim =
                        entries.entries
                            .asSequence()
                            .filter { it.key != keep }
                            .minByOrNull { it.value.lastSeen }
                            ?: break
                    // The two-argument remove fails if the entry was replaced meanwhile. The
                    // totals are then left alone and the next pass scans again.
                    if (entries.remove(victim.key, victim.value)) {
                        entryCount.decrementAndGet()
                        heapBytes.addAndGet(-victim.value.sizeBytes)
                        metrics.budgetEvictions.inc()
                    }
                }
            }
        }

        private fun handleNodeDeath(
            groupId: String,
            edgeNodeId: String,
            payload: ByteArray,
        ) {
            val nodeKey = QuatenorKey.Node(groupId, edgeNodeId)
            // Only honor NDEATH when the cached birth has no bdSeq or its bdSeq matches.
            // compute() keeps the bdSeq compare, the conditional clear, and the totals
            // decrement in one atomic step per key.
            val deathBdSeq = parseBdSeq(payload)
            // A null deathBdSeq (unparseable payload or no bdSeq metric) never equals a cached
            // bdSeq. Such an NDEATH only clears a birth that has none. nodeCleared is set inside
            // the lambda and read after compute() returns.
            var nodeCleared = false
            entries.compute(nodeKey) { _, existing ->
                if (existing != null) {
                    // BigInteger equality compares by value, so equal sequence numbers from
                    // separate parses match.
                    if (existing.bdSeq == null || deathBdSeq == existing.bdSeq) {
                        entryCount.decrementAndGet()
                        heapBytes.addAndGet(-existing.sizeBytes)
                        nodeCleared = true
                        null
                    } else {
                        logger.debug(
                            "Ignoring stale NDEATH for {} (bdSeq {} != current session bdSeq {})",
                            nodeKey,
                            deathBdSeq,
                            existing.bdSeq,
                        )
                        existing
                    }
                } else {
                    // With no cached node birth, returning null leaves the key absent and the
                    // device births untouched.
                    null
                }
            }
            // Remove all device entries for this node only after a matched NDEATH. Iterate with
            // a weakly-consistent view; removal is tolerant of concurrent updates.
            if (nodeCleared) {
                for ((key, entry) in entries) {
                    if (key is QuatenorKey.Device &&
                        key.groupId == groupId &&
                        key.edgeNodeId == edgeNodeId
                    ) {
                        // The guarded remove skips a device entry that was re-born after the
                        // iterator read it.
                        if (entries.remove(key, entry)) {
                            entryCount.decrementAndGet()
                            heapBytes.addAndGet(-entry.sizeBytes)
                        }
                    }
                }
            }
        }

        // DDEATH removes the device birth unconditionally; there is no bdSeq check at device
        // level.
        private fun removeDevice(key: QuatenorKey.Device) {
            removeEntry(key)
        }

        /**
         * Counts an oversized birth in the `oversized_birth_dropped` counter and reports it to
         * [tracker].
         */
        private fun dropOversizedBirth(
            topic: String,
            measured: String,
            sizeBytes: Long,
        ) {
            metrics.oversizedDrops.inc()
            tracker.record(topic, measured, sizeBytes)
        }

        /**
         * Removes the cache entries for the given topics.
         */
        override fun remove(topics: Set<String>) {
            for (topic in topics) {
                // Topics that do not parse are skipped. A topic with a device id maps to a device
                // key, any other to a node key.
                val key = parseKey(topic) ?: continue
                removeEntry(key)
            }
        }

        private fun parseKey(topic: String): QuatenorKey? {
            val parsed = QuatenorTopic.PARSER.parse(topic) ?: return null
            val deviceId = parsed.deviceId
            return if (deviceId != null) {
                QuatenorKey.Device(parsed.groupId, parsed.edgeNodeId, deviceId)
            } else {
                QuatenorKey.Node(parsed.groupId, parsed.edgeNodeId)
            }
        }

        private fun removeEntry(key: QuatenorKey) {
            // Absent keys return early, so the totals are adjusted only for an entry that was
            // actually removed.
            val removed = entries.remove(key) ?: return
            entryCount.decrementAndGet()
            heapBytes.addAndGet(-removed.sizeBytes)
        }

        /**
         * Removes every cached entry whose metric identities equal the set [expectedMetrics]
         * resolves for its topic. A no-op when no resolver is configured.
         *
         * The decision is made over an immutable snapshot and applied with a guarded per-entry
         * [ConcurrentHashMap.remove], so a concurrent re-birth of an entry is never clobbered: only
         * the exact entry that was read and judged is removed.
         */
        fun pruneMismatched() {
            val filters = expectedMetrics ?: return
            for (entry in entries.values.toList()) {
                val expected = filters(BirthTopics.topicFor(entry.key))
                if (expected != null && MetricIdentities.collectIdentities(entry.metrics) == expected) {
                    if (entries.remove(entry.key, entry)) {
                        entryCount.decrementAndGet()
                        heapBytes.addAndGet(-entry.sizeBytes)
                    }
                }
            }
        }

        // The first metric named bdSeq is used. A non-integer value yields null, as if no bdSeq
        // were present.
        private fun findBdSeq(metrics: List<Metric2>): BigInteger? =
            metrics
                .firstOrNull { it.name == "bdSeq" }
                ?.value
                ?.let { (it as? MetricValueInteger)?.value }

        private fun parseBdSeq(payload: ByteArray): BigInteger? {
            val message =
                try {
                    // A parse failure here is not counted in parseFailures; it only makes bdSeq
                    // null.
                    ChunkCodec.fromBytes(payload)
                } catch (e: InvalidProtocolBufferException) {
                    return null
                }
            return findBdSeq(message.metrics)
        }

        /** Forwards the idle hook to [tracker]. */
        override fun shutdown() = tracker.flush()
    }
