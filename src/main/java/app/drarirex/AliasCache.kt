/*
 * Keeps, for each group and edge node, a map from metric alias to the name and datatype declared
 * in birth payloads, and rewrites alias-only metrics in data payloads into named metrics before
 * passing them to the sink. handleMessage routes by topic type: births replace or merge the alias
 * map and replay parked data, data is resolved or parked, and deaths clear entries. Parked
 * messages are bounded three ways: a count per node, a global byte budget that evicts the oldest
 * message across nodes, and a TTL enforced by a scheduled sweep. Each DeviceState is guarded by
 * its own lock, and the global totals are atomic counters exposed as gauges.
 */
package app.drarirex

import agent.config.QuatenorSettings
import app.quatenor.MessageType
import app.quatenor.QuatenorTopic
import com.codahale.metrics.Gauge
import com.codahale.metrics.MetricRegistry
import com.google.protobuf.InvalidProtocolBufferException
import heu.codec2.ChunkCodec
import heu.dataset.Metric2
import heu.dataset.MetricValue
import heu.dataset.MetricValueBoolean
import heu.dataset.MetricValueBytes
import heu.dataset.MetricValueDataSet
import heu.dataset.MetricValueDecimal
import heu.dataset.MetricValueInteger
import heu.dataset.MetricValueString
import heu.dataset.MetricValueTemplate
import heu.dataset.QuatenorBv1_0Payload
import java.math.BigInteger
import java.util.ArrayDeque
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import org.slf4j.LoggerFactory

/**
 * Resolves Quatenor B metric aliases against the most-recent NBIRTH/DBIRTH for each edge node
 * or device, forwarding resolved events to a [TopicEventListener].
 *
 * Data messages that reference aliases unknown to the current session are parked for up to a
 * configurable window and replayed when a later birth resolves them.
 */
class AliasCache internal constructor(
    registry: MetricRegistry,
    private val limits: AliasResolverConfig = AliasResolverConfig(),
    private val sink: TopicEventListener = TopicEventListener { _ -> },
    private val enabled: () -> Boolean = { true },
    private val clock: () -> Long = System::currentTimeMillis,
    private val sweepIntervalMillis: Long = 0L,
) {
    companion object {
        private val logger = LoggerFactory.getLogger(AliasCache::class.java)

        /**
         * Fixed bookkeeping cost added to each parked payload's size, so a 100-byte payload is
         * charged as 164 bytes.
         */
        private const val PER_MESSAGE_OVERHEAD = 64L

        /** Creates a resolver that is active only while [enabledSupplier] and [aliasEnabled] both hold. */
        fun create(
            registry: MetricRegistry,
            enabledSupplier: () -> Boolean,
            sink: TopicEventListener = TopicEventListener { _ -> },
            aliasEnabled: Boolean = QuatenorSettings.isAliasResolutionEnabled(),
        ): AliasCache = AliasCache(
            registry = registry,
            limits = AliasResolverConfig(),
            sink = sink,
            enabled = { enabledOrForced(enabledSupplier, aliasEnabled) },
            sweepIntervalMillis = if (aliasEnabled) QuatenorSettings.getAliasSweepIntervalMs() else 0L,
        )

        /**
         * enabledSupplier is re-read on every call, but aliasEnabled is fixed at creation, so a
         * resolver created with aliasEnabled false never handles messages and never schedules a
         * sweep.
         */
        private fun enabledOrForced(enabled: () -> Boolean, aliasEnabled: Boolean): Boolean = enabled() && aliasEnabled

        /** Always-disabled resolver — no sweep, discard sink. */
        fun createDefault(): AliasCache = AliasCache(registry = MetricRegistry(), enabled = { false })

        /**
         * Returns `true` when the declared datatype code disagrees with the runtime value kind
         * from the DATA payload. Codes 1–8 are integral; 9–10 are decimal; 11 boolean; 12/14/15
         * string; 13 integer; 16 data set; 17/18 bytes; 19 template.
         */
        private fun typesDiffer(code: Int?, value: MetricValue?): Boolean {
            // A missing code, an unknown code or a missing value all count as agreement, so the
            // metric is kept. Only a known code against a different value kind rejects it: code 11
            // with a MetricValueString gives BOOLEAN against STRING, which returns true.
            if (code == null) return false
            val declared = valueTypeForCode(code) ?: return false
            if (value == null) return false

            val actual = valueTypeOfValue(value)
            return declared != actual
        }

        private fun valueTypeForCode(code: Int): ValueType? = when (code) {
            1, 2, 3, 4, 5, 6, 7, 8, 13 -> ValueType.INTEGER
            9, 10 -> ValueType.DECIMAL
            11 -> ValueType.BOOLEAN
            12, 14, 15 -> ValueType.STRING
            16 -> ValueType.DATASET
            17, 18 -> ValueType.BYTES
            19 -> ValueType.TEMPLATE
            else -> null
        }

        /**
         * The when has no else branch, so it relies on MetricValue being a sealed hierarchy of
         * exactly these seven kinds.
         */
        private fun valueTypeOfValue(value: MetricValue): ValueType = when (value) {
            is MetricValueInteger -> ValueType.INTEGER
            is MetricValueDecimal -> ValueType.DECIMAL
            is MetricValueBoolean -> ValueType.BOOLEAN
            is MetricValueString -> ValueType.STRING
            is MetricValueBytes -> ValueType.BYTES
            is MetricValueDataSet -> ValueType.DATASET
            is MetricValueTemplate -> ValueType.TEMPLATE
        }

        private enum class ValueType {
            INTEGER,
            DECIMAL,
            BOOLEAN,
            STRING,
            BYTES,
            DATASET,
            TEMPLATE,
        }
    }

    private val metrics = AliasMetrics(registry)
    // There is one state per edge node. Device births and deaths share their node's state and are
    // told apart by AliasEntry.deviceOwner.
    private val devices = ConcurrentHashMap<EdgeNodeKey, DeviceState>()
    // Sum of sizeBytes over the parked messages of all nodes. enforceByteBudget compares it with
    // totalParkedBytesLimit, and the parked-bytes gauge reports it.
    private val totalBytes = AtomicLong(0L)
    private val totalMessages = AtomicLong(0L)
    // Serialises global evictions, so two threads never scan and evict at the same time.
    private val evictionLock = Any()

    private val sweeper: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor { r ->
        Thread(r, "pulse-agent-quatenor-alias-sweep")
    }

    init {
        registry.gauge(
            "com.hivemq.pulse.agent.quatenor.discovery.alias.parked_messages.gauge",
        ) { Gauge<Long> { totalMessages.get() } }

        registry.gauge(
            "com.hivemq.pulse.agent.quatenor.discovery.alias.parked_bytes.gauge",
        ) { Gauge<Long> { totalBytes.get() } }

        // An interval of zero or less leaves the executor idle. sweepExpired can still be called
        // directly.
        if (sweepIntervalMillis > 0) {
            sweeper.scheduleWithFixedDelay(
                { runSweep() },
                sweepIntervalMillis,
                sweepIntervalMillis,
                TimeUnit.MILLISECONDS,
            )
        }
    }

    /** Stops the periodic sweep thread, waiting up to 15 seconds before forcing it. */
    fun shutdown() {
        sweeper.shutdown()
        try {
            if (!sweeper.awaitTermination(15, TimeUnit.SECONDS)) {
                sweeper.shutdownNow()
            }
        } catch (_: InterruptedException) {
            sweeper.shutdownNow()
            Thread.currentThread().interrupt()
        }
    }

    /**
     * Dispatches a Quatenor message by the message type, group, edge node and device parsed
     * from its topic.
     */
    fun handleMessage(topic: String, payload: ByteArray, timestampMillis: Long) {
        if (!enabled()) return
        // Topics the parser rejects are ignored. A DBIRTH or DDEATH without a device id is also
        // ignored.
        val parsed = QuatenorTopic.PARSER.parse(topic) ?: return
        val edgeNode = EdgeNodeKey(parsed.groupId, parsed.edgeNodeId)
        when (parsed.messageType) {
            MessageType.NBIRTH -> handleBirth(edgeNode, payload, deviceId = null)
            MessageType.DBIRTH -> handleBirth(edgeNode, payload, deviceId = parsed.deviceId ?: return)
            MessageType.NDATA, MessageType.DDATA -> handleData(edgeNode, topic, payload, timestampMillis)
            MessageType.NDEATH -> handleNodeDeath(edgeNode, payload)
            MessageType.DDEATH -> handleDeviceDeath(edgeNode, parsed.deviceId ?: return)
            MessageType.NCMD, MessageType.DCMD -> {} // no alias resolution needed
        }
    }

    private fun handleData(
        edgeNode: EdgeNodeKey,
        topic: String,
        payload: ByteArray,
        timestampMillis: Long,
    ) {
        val p = parsePayload(payload) ?: return
        val incoming = p.metrics
        val timestamp = p.timestamp?.toLong()

        // The first attempt reads the volatile map snapshot without locking, so messages whose
        // aliases are already known never contend with births.
        val existing = devices[edgeNode]
        val firstTry = matchAliases(existing?.metricsByAlias ?: emptyMap(), incoming, timestamp)
        if (firstTry is LookupResult.Hit) {
            sink.accept(TopicEvent(topic, timestampMillis, firstTry.metrics))
            return
        }

        // On a miss the lookup is repeated under the lock, because a birth may have installed the
        // alias in between. Enqueuing under the same lock that handleBirth drains with means a
        // message is either resolved by the new map or parked before the drain runs.
        val state = devices.computeIfAbsent(edgeNode) { newDeviceState(edgeNode) }
        var settledHit: List<Metric2>? = null
        synchronized(state.lock) {
            when (val second = matchAliases(state.metricsByAlias, incoming, timestamp)) {
                is LookupResult.Hit -> settledHit = second.metrics
                LookupResult.Miss -> enqueue(state, topic, payload, timestampMillis)
            }
        }
        // The sink is called outside the lock. The budget check runs only when nothing was
        // delivered, which is after the message was parked or dropped as oversized.
        settledHit?.let { sink.accept(TopicEvent(topic, timestampMillis, it)) } ?: enforceByteBudget()
    }

    // A Hit may carry an empty list when every metric was dropped. A Miss means only that some
    // alias was absent from the map.
    private sealed interface LookupResult {
        class Hit(val metrics: List<Metric2>) : LookupResult
        data object Miss : LookupResult
    }

    private fun handleBirth(edgeNode: EdgeNodeKey, payload: ByteArray, deviceId: String?) {
        val p = parsePayload(payload) ?: return
        val state = devices.computeIfAbsent(edgeNode) { newBirthDeviceState(edgeNode) }
        val drained = ArrayList<TopicEvent>()
        synchronized(state.lock) {
            // An NBIRTH starts a new session: it builds a fresh map, discarding every previous
            // alias including device ones, and records the bdSeq. A DBIRTH copies the current map
            // and removes only the entries owned by that device before adding its own.
            val merged = if (deviceId == null) {
                state.bdSeq = findBdSeq(p.metrics)
                HashMap()
            } else {
                HashMap(state.metricsByAlias).apply { values.removeIf { matchesDeviceOwner(deviceId, it) } }
            }
            // Metrics lacking an alias or a name are skipped. If the same alias appears twice in
            // one birth, the later declaration overwrites the earlier one.
            for (m in p.metrics) {
                val alias = m.alias ?: continue
                val name = m.name ?: continue
                merged[alias.toLong()] = AliasEntry(
                    name = name,
                    datatype = m.datatype?.toInt(),
                    deviceOwner = deviceId,
                    declaredAt = p.timestamp?.toLong(),
                )
            }
            // A new map is assigned rather than the old one being mutated, so lockless readers in
            // handleData see either the whole old map or the whole new one.
            state.metricsByAlias = merged
            drainParked(state, drained)
        }
        // Replayed events are delivered after the lock is released, in their original parked
        // order.
        drained.forEach { sink.accept(it) }
    }

    private fun handleNodeDeath(edgeNode: EdgeNodeKey, payload: ByteArray) {
        val state = devices[edgeNode] ?: return
        // The bdSeq is parsed outside the lock. An unparsable payload, or one with no integer
        // bdSeq, yields null.
        val incomingBdSeq = parsePayload(payload)?.let { findBdSeq(it.metrics) }
        synchronized(state.lock) {
            // When the session holds a bdSeq, the NDEATH must carry the same value, and a null
            // never matches. When the session has no bdSeq (no NBIRTH seen yet), any NDEATH clears
            // it.
            if (state.bdSeq != null && incomingBdSeq != state.bdSeq) {
                logger.debug(
                    "Ignoring stale NDEATH for {} (bdSeq {} != current session bdSeq {})",
                    edgeNode,
                    incomingBdSeq,
                    state.bdSeq,
                )
                return
            }
            // The state stays in devices with an empty map, so later data for this node parks
            // until the next birth.
            state.metricsByAlias = emptyMap()
            // Parked messages are discarded without incrementing any drop counter.
            while (state.parked.isNotEmpty()) releaseBytes(state, state.parked.pollFirst().sizeBytes)
            state.bdSeq = null
        }
    }

    private fun handleDeviceDeath(edgeNode: EdgeNodeKey, deviceId: String) {
        val state = devices[edgeNode] ?: return
        synchronized(state.lock) {
            // Copy-on-write keeps lockless readers consistent. Parked messages are left in place.
            state.metricsByAlias = HashMap(state.metricsByAlias).apply {
                values.removeIf { matchesDeviceOwnerOnDeath(deviceId, it) }
            }
        }
    }

    private fun enqueue(state: DeviceState, topic: String, payload: ByteArray, timestampMillis: Long) {
        // An oversized payload is never parked and is counted as an overflow drop.
        if (payload.size > limits.perMessageBytesLimit) {
            metrics.droppedOverflowCounter.inc()
            return
        }

        val sized = payload.size.toLong() + PER_MESSAGE_OVERHEAD
        state.parked.addLast(ParkedMessage(topic, payload, timestampMillis, clock(), sized))
        state.parkedBytes += sized
        totalBytes.addAndGet(sized)
        totalMessages.incrementAndGet()
        metrics.parkedCounter.inc()

        // Enforces the per-node count limit by dropping from the head. With a limit of 3, parking
        // a fourth message drops the first one.
        while (state.parked.size > limits.perNodeParkedLimit) {
            val removed = state.parked.pollFirst() ?: break
            releaseBytes(state, removed.sizeBytes)
            metrics.droppedOverflowCounter.inc()
        }
    }

    // Rebuilds the queue: resolved messages go to out in their original order, while unresolved
    // ones are kept and flagged sawBirth, so a later TTL expiry counts them as unresolved after
    // birth.
    private fun drainParked(state: DeviceState, out: MutableList<TopicEvent>) {
        if (state.parked.isEmpty()) return
        val retained = ArrayDeque<ParkedMessage>(state.parked.size)
        var retainedBytes = 0L
        val iter = state.parked.iterator()
        while (iter.hasNext()) {
            val msg = iter.next()
            // Parked payloads are parsed again on every drain. One that fails to parse is dropped
            // from the global totals.
            val p = parsePayload(msg.rawPayload)
            if (p == null) {
                totalBytes.addAndGet(-msg.sizeBytes)
                totalMessages.decrementAndGet()
                continue
            }
            when (val hit = matchAliases(state.metricsByAlias, p.metrics, p.timestamp?.toLong())) {
                is LookupResult.Hit -> {
                    out.add(TopicEvent(msg.topic, msg.timestamp, hit.metrics))
                    totalBytes.addAndGet(-msg.sizeBytes)
                    totalMessages.decrementAndGet()
                    metrics.replayedOnBirthCounter.inc()
                }
                LookupResult.Miss -> {
                    msg.sawBirth = true
                    retained.addLast(msg)
                    retainedBytes += msg.sizeBytes
                }
            }
        }
        state.parked.clear()
        state.parked.addAll(retained)
        // parkedBytes is recomputed from the retained messages only.
        state.parkedBytes = retainedBytes
    }

    private fun enforceByteBudget() {
        // An unsynchronised fast-path read. Most calls return here without taking evictionLock.
        if (totalBytes.get() <= limits.totalParkedBytesLimit) return
        synchronized(evictionLock) {
            // Each round scans every node for the queue head with the smallest enqueuedAt and
            // removes that one message, repeating until the total is at or under the limit or no
            // node has anything parked. With a limit of 1000 and a total of 1100, one 164-byte
            // eviction leaves 936 and stops the loop.
            while (totalBytes.get() > limits.totalParkedBytesLimit) {
                var oldest: DeviceState? = null
                var oldestTs = Long.MAX_VALUE
                for (s in devices.values) {
                    synchronized(s.lock) {
                        val head = s.parked.peekFirst()
                        if (head != null && head.enqueuedAt < oldestTs) {
                            oldestTs = head.enqueuedAt
                            oldest = s
                        }
                    }
                }
                val chosen = oldest ?: break
                synchronized(chosen.lock) {
                    // The lock was released between the scan and the poll, so the head may differ
                    // or be gone. A null result simply leads to another scan.
                    val removed = chosen.parked.pollFirst()
                    if (removed != null) {
                        releaseBytes(chosen, removed.sizeBytes)
                        metrics.droppedOverflowCounter.inc()
                    }
                }
            }
        }
    }

    // Callers hold state.lock. Each call accounts for exactly one message, in both the node's
    // totals and the global totals.
    private fun releaseBytes(state: DeviceState, size: Long) {
        state.parkedBytes -= size
        totalBytes.addAndGet(-size)
        totalMessages.decrementAndGet()
    }

    /**
     * Resolves one payload's metrics against [map]. Returns [Hit] with the rewritten metrics when
     * every alias-only reference resolves, otherwise [Miss]. Metrics that already carry a `name`
     * pass through unchanged. **Datatype mismatches and stale DATA (timestamp < entry.declaredAt)
     * are dropped individually**, not treated as hard misses, so a single rejected alias does not
     * prevent the surviving named metrics from being emitted.
     */
    private fun matchAliases(map: Map<Long, AliasEntry>, incoming: List<Metric2>, timestamp: Long?): LookupResult {
        val resolved = ArrayList<Metric2>(incoming.size)
        for (m in incoming) {
            // A metric carrying a name passes through as is, even if it also has an alias.
            if (m.name != null) {
                resolved.add(m)
                continue
            }
            // Skipped, not a miss, so such a metric never causes the payload to be parked.
            val alias = m.alias ?: continue // metric with neither name nor alias can't be resolved — skip
            // A single unknown alias makes the whole payload a miss, so it is parked even if its
            // other metrics would resolve.
            val entry = map[alias.toLong()] ?: return LookupResult.Miss
            // DATA stamped before the birth it relies on is stale — drop the individual metric.
            if (timestamp != null && entry.declaredAt != null && timestamp < entry.declaredAt) {
                metrics.staleAfterRebirthCounter.inc()
                continue
            }
            // Only drop the mismatched metric, not the whole payload — later metrics in this
            // same NDATA/DDATA must still be collected.
            if (typesDiffer(entry.datatype, m.value)) {
                metrics.datatypeMismatchCounter.inc()
                continue
            }
            // Keep the DATA datatype if present, fall back to the one declared at birth otherwise.
            val datatype = m.datatype ?: entry.datatype?.let { BigInteger.valueOf(it.toLong()) }
            // The copy keeps the value and alias and fills in the name from the birth.
            resolved.add(m.copy(name = entry.name, datatype = datatype))
        }
        return LookupResult.Hit(resolved)
    }

    // Only InvalidProtocolBufferException is caught and counted. Any other exception from the
    // codec propagates to the caller.
    private fun parsePayload(payload: ByteArray): QuatenorBv1_0Payload? = try {
        ChunkCodec.fromBytes(payload)
    } catch (e: InvalidProtocolBufferException) {
        metrics.payloadParseFailedCounter.inc()
        logger.debug("Failed to parse Quatenor B payload ({} bytes)", payload.size, e)
        null
    }

    // Uses the first metric named bdSeq. A non-integer value, or no such metric, gives null.
    private fun findBdSeq(incoming: List<Metric2>): BigInteger? = incoming.firstOrNull { it.name == "bdSeq" }?.let {
        (it.value as? MetricValueInteger)?.value
    }

    private fun runSweep() {
        try {
            sweepExpired()
        } catch (e: Throwable) {
            logger.debug("Alias park sweep failed", e)
        }
    }

    /** Drops parked messages whose park TTL has lapsed, counting those that already saw a birth separately. */
    fun sweepExpired() {
        if (!enabled()) return
        // Expiry checks age against the TTL: with a TTL of 60000, now at 100000 and a head
        // enqueued at 30000, the age is 70000, so the head is removed.
        val ttlMillis = limits.parkTtl.toMillis()
        val now = clock()
        for (state in devices.values) {
            synchronized(state.lock) {
                while (true) {
                    val head = state.parked.peekFirst() ?: break
                    // The scan stops at the first unexpired head, because the queue is ordered by
                    // enqueue time and later messages are assumed to be no older.
                    if (now - head.enqueuedAt < ttlMillis) break
                    state.parked.pollFirst()
                    releaseBytes(state, head.sizeBytes)
                    if (head.sawBirth) {
                        metrics.unresolvedAfterBirthCounter.inc()
                    } else {
                        metrics.droppedTtlCounter.inc()
                    }
                }
            }
        }
    }

    // deviceOwner is null for entries declared by an NBIRTH and is the device id for DBIRTH
    // entries. declaredAt is the birth payload's timestamp, used for the staleness check.
    private class AliasEntry(
        val name: String,
        val datatype: Int?,
        val deviceOwner: String?,
        val declaredAt: Long?,
    )

    // parked, parkedBytes and bdSeq are read and written only under lock. metricsByAlias is
    // volatile and replaced wholesale, so handleData can read it without locking.
    private class DeviceState {
        val lock = Any()

        @Volatile
        var metricsByAlias: Map<Long, AliasEntry> = emptyMap()
        val parked = ArrayDeque<ParkedMessage>()
        var parkedBytes: Long = 0L
        var bdSeq: BigInteger? = null
    }

    // timestamp is the caller's receipt time, replayed in the TopicEvent. enqueuedAt comes from
    // clock and drives the TTL and the global eviction order.
    private class ParkedMessage(
        val topic: String,
        val rawPayload: ByteArray,
        val timestamp: Long,
        val enqueuedAt: Long,
        val sizeBytes: Long,
        var sawBirth: Boolean = false,
    )

    // Node-level entries have a null owner, so neither this check nor the one on death removes
    // them for any device id.
    private fun matchesDeviceOwner(deviceId: String, entry: AliasEntry): Boolean = entry.deviceOwner == deviceId

    private fun matchesDeviceOwnerOnDeath(deviceId: String, entry: AliasEntry): Boolean = entry.deviceOwner == deviceId

    // Both factories return an empty state with no aliases, no parked messages and no bdSeq.
    private fun newDeviceState(edgeNode: EdgeNodeKey) = DeviceState()

    private fun newBirthDeviceState(edgeNode: EdgeNodeKey) = DeviceState()
}
