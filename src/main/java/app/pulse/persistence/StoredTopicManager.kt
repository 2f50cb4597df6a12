/*
 * Keeps each consumer's read and commit position per topic in memory on top of a TopicStore, and
 * serves plain reads, long-poll fetches and single-record waits through it. Work for a topic is
 * submitted to the executor that executorFor picks for that topic name. sendPublish stores a
 * datapoint and then offers it to the topic's queued PendingRequests, which is how waiting fetches
 * and getEntry calls complete. A cleanup task scheduled from the constructor passes each topic's
 * lowest committed index plus one, and its retention, to TopicStore.acknowledge.
 */
package app.pulse.persistence

import app.config.PulseConfig
import app.datapoint.Datapoint
import app.pulse.store.TopicName
import app.pulse.store.TopicStore
import pulse.storedtopic.RetentionConfig
import pulse.storedtopic.StoredTopicMessage
import pulse.storedtopic.StoredTopicStore
import pulse.storedtopic.StoredTopicsBatchWithMetaData
import heu.store.ConsumerId
import com.google.common.collect.Sets
import java.time.Duration
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.function.BiFunction
import kotlin.math.max
import org.jetbrains.annotations.VisibleForTesting

/**
 * Construction schedules the cleanup task at once, so executors must already provide a working
 * scheduled executor.
 */
class StoredTopicManager(
    private val topicStore: TopicStore,
    private val executors: PulseStoreExecutor,
    pulseConfig: PulseConfig,
) : StoredTopicStore, PulseStorage, PulseDispatcher {

    /**
     * Read once at construction and used both as the initial delay and as the fixed delay between
     * cleanup runs.
     */
    private val cleanupIntervalMillis = pulseConfig.getLong("pulse.persistence.stored-topic.cleanup.interval.millis")

    /**
     * A topic present here or in consumerStates is accepted by sendPublish and visited by cleanup;
     * a topic in neither has its publishes dropped unstored.
     */
    private val registeredTopics = ConcurrentHashMap<TopicName, RetentionConfig>()
    /**
     * Inner maps are ConcurrentHashMaps from the factory objects below; fillBatch relies on their
     * atomic replace(key, old, new) to move read offsets.
     */
    private val consumerStates = ConcurrentHashMap<TopicName, MutableMap<ConsumerId, ConsumerState>>()
    /**
     * Requests leave a queue when deliver returns DONE, when a fetch finishes or fails, when
     * removeMarker cancels them, or when clearAll drops every queue.
     */
    private val pendingRequests = ConcurrentHashMap<TopicName, ConcurrentLinkedQueue<PendingRequest>>()

    /**
     * Property initializers above run before this block, so the maps exist by the time the first
     * cleanup runs.
     */
    init {
        scheduleCleanup()
    }

    fun getTopicStore(): TopicStore = topicStore

    fun getExecutors(): PulseStoreExecutor = executors

    override fun applyRetention(topicName: String, retention: RetentionConfig): CompletableFuture<Void> {
        // Replaces any earlier retention for the topic and returns an already completed future; no
        // store work happens here.
        registeredTopics[TopicName(topicName)] = retention
        return CompletableFuture.completedFuture(null)
    }

    override fun removeClient(topicName: TopicName) {
        // putIfAbsent keeps an existing retention and otherwise registers the defaults, which
        // makes the topic accepted by sendPublish and visited by cleanup.
        registeredTopics.putIfAbsent(topicName, PulseDefaults.defaults)
    }

    override fun removeTopic(topicName: String): CompletableFuture<Void> {
        // Only the retention entry goes; consumer states stay, so a topic with consumers is still
        // published to and cleaned.
        val removed = registeredTopics.remove(TopicName(topicName))
        if (removed == null) {
            PulseDefaults.logger.debug("Removed stored topic history for $topicName that was not registered")
        }
        return CompletableFuture.completedFuture(null)
    }

    override fun readBatch(
        topicName: String, amount: Int, maxBytes: Long,
    ): CompletableFuture<StoredTopicsBatchWithMetaData> {
        // Non-positive amounts return an empty batch inside queryPage without reaching the store.
        return queryPage(TopicName(topicName), amount, maxBytes)
    }

    /**
     * Both bounds of the range are inclusive, so [amount] records start at [startIndex].
     */
    override fun readBatchRange(
        topicName: String, amount: Int, maxBytes: Long, startIndex: Long,
    ): CompletableFuture<StoredTopicsBatchWithMetaData> {
        // Returning early matters: with amount 0 the computed toIndex would be startIndex - 1 and
        // queryRange's fromIndex <= toIndex check would throw.
        if (amount <= 0) {
            return CompletableFuture.completedFuture(StoredTopicsBatchWithMetaData.empty())
        }
        // Example: startIndex 10 and amount 5 ask for indexes 10 through 14.
        return queryRange(TopicName(topicName), startIndex, startIndex + amount - 1, maxBytes)
    }

    @VisibleForTesting
    fun getConsumerState(topicName: TopicName, consumerId: ConsumerId): ConsumerState? {
        // Null when either the topic or the consumer is unknown.
        return consumerStates[topicName]?.get(consumerId)
    }

    override fun putEntry(topicName: TopicName, consumerId: ConsumerId, offset: Long): CompletableFuture<Void> {
        // startingAt clamps to at least 1: offset 5 gives committed 4 and read 5, while offset 0
        // gives committed 0 and read 1. Unlike the other mutators, this runs on the caller's
        // thread and overwrites any existing state.
        val readState = ConsumerState.startingAt(offset)
        // compute creates the inner map and inserts the state atomically for this topic key.
        consumerStates.compute(topicName) { name, existing ->
            (existing ?: RegistrationMapFactory(name)).also { it[consumerId] = readState }
        }

        return CompletableFuture.completedFuture(null)
    }

    override fun removeEntry(topicName: TopicName, consumerId: ConsumerId): CompletableFuture<Void> {
        return CompletableFuture.runAsync({
            // Uses OffsetMapFactory, which builds the same empty ConcurrentHashMap as the other
            // map factories.
            val states = consumerStates.computeIfAbsent(topicName, OffsetMapFactory)
            states.compute(consumerId) { _, state ->
                val committed = state?.committedOffset ?: topicStore.getLatestOffset(topicName)?.minus(1) ?: 0L
                ConsumerState.startingAt(committed + 1)
            }
        }, executorFor(topicName))
    }

    override fun fetchEntries(
        topicName: TopicName,
        consumerId: ConsumerId,
        maxRecords: Int,
        maxBytes: Long,
        maxWait: Duration,
    ): CompletableFuture<List<StoredTopicMessage>> {
        // These checks throw on the caller's thread instead of returning a failed future.
        require(maxRecords > 0) { "maxRecords should be greater than 0" }
        require(maxBytes >= 0) { "maxBytes should be greater than or equal to 0" }
        require(!maxWait.isNegative) { "maxWait should not be negative" }

        // Taken before queuing, so time spent waiting in the executor counts against maxWait.
        val startNanos = System.nanoTime()
        val result = CompletableFuture<List<StoredTopicMessage>>()
        val batch = RecordBatch(maxRecords, maxBytes)
        val queue = pendingRequests.computeIfAbsent(topicName, RequestQueueFactory)
        val fetch = PendingFetch(topicName, consumerId, batch, result, queue)
        // The request is queued before the poll runs, so a publish handled after the first fill
        // can already deliver into this fetch.
        queue.add(fetch.request)
        try {
            // If the executor rejects the task, the request is taken back out of the queue so no
            // publish can reach it.
            executorFor(topicName).submit { runPoll(fetch, batch, maxWait, startNanos) }
        } catch (e: Throwable) {
            queue.remove(fetch.request)
            return CompletableFuture.failedFuture(e)
        }
        return result
    }

    /** Fills the batch and either completes it or waits for new records until [maxWait] has passed. */
    private fun runPoll(fetch: PendingFetch, batch: RecordBatch, maxWait: Duration, startNanos: Long) {
        try {
            fetch.fillBatch()
            if (batch.isFull()) {
                fetch.finish()
                return
            }
            // Example: maxWait 500 ms with 120 ms already gone leaves a 380 ms timeout; a zero
            // maxWait returns at once with whatever was read, possibly nothing.
            val remainingNanos = maxWait.toNanos() - (System.nanoTime() - startNanos)
            if (remainingNanos <= 0) {
                fetch.finish()
                return
            }
            fetch.scheduleTimeout(remainingNanos, executors.getScheduledExecutor())
        } catch (e: Throwable) {
            // Covers fillBatch's IllegalStateException for an unregistered consumer as well as
            // store failures.
            fetch.fail(e)
        }
    }

    /**
     * Commits [index] for the consumer; its read position is raised to at least [index] + 1.
     */
    override fun putMarker(topicName: TopicName, consumerId: ConsumerId, index: Long): CompletableFuture<Void> {
        return CompletableFuture.runAsync({
            consumerStates.computeIfAbsent(topicName, RegistrationMapFactory).compute(consumerId) { _, state ->
                state?.withReadIndex(max(state.readOffset, index + 1))?.withCommittedIndex(index) ?: ConsumerState.startingAt(index + 1)
            }
        }, executorFor(topicName))
    }

    override fun removeMarker(topicName: TopicName, consumerId: ConsumerId): CompletableFuture<Void> {
        PulseDefaults.logger.debug("Clearing stored topics for consumer: {}", consumerId)

        return CompletableFuture.runAsync({
            // Each cancelled fetch also stops its timeout; a cancelled getEntry wait cancels its
            // future.
            pendingRequests[topicName]?.removeAll { pending ->
                if (pending.consumerId == consumerId) {
                    PulseDefaults.logger.debug(
                        "Cancelling pending request for consumer: {}, topicName: {}", consumerId, topicName
                    )
                    pending.cancel()
                    true
                } else {
                    false
                }
            }
            consumerStates.computeIfPresent(topicName) { _, states ->
                states.remove(consumerId)
                // Returning null from computeIfPresent drops the topic entry once its last
                // consumer is gone, after which sendPublish ignores the topic unless a retention
                // is registered.
                states.takeIf { it.isNotEmpty() }
            }
        }, executorFor(topicName))
    }

    override fun queryRange(
        topicName: TopicName, fromIndex: Long, toIndex: Long, maxBytes: Long
    ): CompletableFuture<StoredTopicsBatchWithMetaData> {
        // Invalid ranges throw on the caller's thread before any asynchronous work is submitted.
        require(fromIndex >= 0) { "From index should be greater than or equal to 0 (0=no index yet)" }
        require(toIndex >= 0) { "To index should be greater than or equal to 0 (0=no index yet)" }
        require(fromIndex <= toIndex) { "FromIndex should be smaller or equal to toIndex" }

        PulseDefaults.logger.debug(
            "Fetching stored topic batch for key {}, from index {}, to index {}", topicName, fromIndex, toIndex
        )
        return CompletableFuture.supplyAsync({
            topicStore.fetchRange(topicName, fromIndex, toIndex, maxBytes)
        }, executorFor(topicName))
    }

    override fun queryPage(
        topicName: TopicName, amount: Int, maxBytes: Long
    ): CompletableFuture<StoredTopicsBatchWithMetaData> {
        PulseDefaults.logger.debug("Fetching latest stored topic batch for topicName {}, amount: {}", topicName, amount)

        // Non-positive amounts never reach the store.
        if (amount <= 0) {
            return CompletableFuture.completedFuture(StoredTopicsBatchWithMetaData.empty())
        }
        return CompletableFuture.supplyAsync({
            topicStore.fetchBatch(topicName, amount, maxBytes)
        }, executorFor(topicName))
    }

    override fun countEntries(topicName: TopicName): CompletableFuture<Long?> {
        PulseDefaults.logger.debug("Fetching latest stored topic index for topicName {}", topicName)
        return CompletableFuture.supplyAsync({
            // Can complete with null when the store reports no latest offset.
            topicStore.getLatestOffset(topicName)
        }, executorFor(topicName))
    }

    override fun getEntry(consumerId: ConsumerId, topicName: TopicName, index: Long): CompletableFuture<StoredTopicMessage> {
        // Throws synchronously for negative indexes instead of returning a failed future.
        require(index >= 0) { "Index should be greater than or equal to 0 (0=no index yet)" }

        PulseDefaults.logger.debug(
            "Fetching stored topic for topicName {}, consumer: {}, index: {}", topicName, consumerId, index
        )
        val result = CompletableFuture<StoredTopicMessage>()
        try {
            executorFor(topicName).submit {
                try {
                    // A record already stored completes the future directly; otherwise a waiter is
                    // queued for later publishes.
                    val record = topicStore.fetchRecord(topicName, index)
                    if (record != null) {
                        result.complete(record)
                    } else {
                        // The waiter completes with the first published message whose index is at
                        // least the requested one, so asking for 10 and then seeing 12 published
                        // yields 12. No timeout is set here; it ends on a matching publish,
                        // removeMarker, clearAll or a delivery failure.
                        val queue = pendingRequests.computeIfAbsent(topicName, DeliveryQueueFactory)
                        queue.add(
                            PendingRequest(
                                consumerId,
                                { pending ->
                                    if (pending.index >= index) {
                                        result.complete(pending)
                                        DeliveryResult.DONE
                                    } else {
                                        DeliveryResult.KEEP_WAITING
                                    }
                                }, { result.cancel(false) }, { result.completeExceptionally(it) }
                            )
                        )
                    }
                } catch (e: Throwable) {
                    // Store errors are wrapped with the topic name before failing the future.
                    result.completeExceptionally(
                        RuntimeException("Failed to fetch pulse stored topic for topicName: $topicName", e)
                    )
                }
            }
        } catch (e: Throwable) {
            // Covers the executor rejecting the submission.
            return CompletableFuture.failedFuture(e)
        }
        return result
    }

    override fun sendPublish(topicName: TopicName, datapoint: Datapoint): CompletableFuture<Void> {
        return CompletableFuture.runAsync({
            // Publishes to a topic with neither a retention nor any consumer are dropped without
            // being stored.
            if (!registeredTopics.containsKey(topicName) && !consumerStates.containsKey(topicName)) {
                return@runAsync
            }

            // The store assigns the index that is logged and passed to waiting requests.
            val index = topicStore.submit(topicName, datapoint)
            PulseDefaults.logger.debug(
                "{}: Storing datapoint for topic '{}' on index '{}' ", datapoint.uniqueId, datapoint.topic, index
            )
            // Requests queued after iteration starts may or may not be seen, as
            // ConcurrentLinkedQueue iterators are weakly consistent.
            val pending = pendingRequests[topicName]
            if (pending != null) {
                val message = StoredTopicMessage(datapoint, index)
                val iterator = pending.iterator()
                while (iterator.hasNext()) {
                    val req = iterator.next()
                    // A fetch's deliver ignores the message and reads from the store through
                    // fillBatch; a getEntry waiter compares the message index.
                    val result = try {
                        req.deliver(message)
                    } catch (th: Throwable) {
                        PulseDefaults.logger.error(
                            "Failed to deliver stored topic message to consumer {} on topic {}, index {}",
                            req.consumerId, topicName, index, th
                        )
                        // A failing request is failed, logged and removed; the remaining requests
                        // still receive the message.
                        req.fail(th)
                        DeliveryResult.DONE
                    }
                    if (result == DeliveryResult.DONE) {
                        // Only finished requests are removed; KEEP_WAITING ones stay for the next
                        // publish.
                        iterator.remove()
                    }
                }
            }
        }, executorFor(topicName))
    }

    override fun updateEntry(topicName: TopicName, consumerId: ConsumerId, minIndex: Long): CompletableFuture<Void> {
        // Throws on the caller's thread for negative indexes.
        require(minIndex >= 0) { "From index should be greater than or equal to 0 (0=no index yet)" }
        PulseDefaults.logger.debug(
            "Updating min index for consumer: {}, nodeId: {}, minIndex: {}", consumerId, topicName, minIndex
        )
        return CompletableFuture.runAsync({
            val states = consumerStates.computeIfAbsent(topicName, MinIndexMapFactory)
            val maxModification = updateModification(minIndex)
            states.compute(consumerId, maxModification)
        }, executorFor(topicName))
    }

    private fun updateModification(minIndex: Long): BiFunction<ConsumerId?, ConsumerState?, ConsumerState?> {
        // Raises positions but never lowers them. Example: state (2,4) with minIndex 6 gives read
        // max(4,6)=6 and committed max(2,5)=5, so (5,6); state (2,9) gives (5,9). minIndex 0 is
        // treated as 1, which leaves any valid state unchanged.
        val lowerBound = minIndex.coerceAtLeast(1L)
        return BiFunction { _, existing ->
            if (existing != null) {
                // The read index is raised first so the intermediate state keeps committed < read
                // when the commit is raised.
                existing.withReadIndex(max(existing.readOffset, lowerBound))
                    .withCommittedIndex(max(existing.committedOffset, lowerBound - 1))
            } else {
                // A new consumer starts at minIndex, which startingAt clamps to at least 1.
                ConsumerState.startingAt(minIndex)
            }
        }
    }

    /**
     * Clean up all pulse stored topics based on minimum from index of all consumers.
     *
     * @return CompletableFuture that completes when all topics have been cleaned up.
     */
    @VisibleForTesting
    fun cleanUpAllTopics(): CompletableFuture<Void> {
        // Create futures for all topics
        val allTopics = Sets.union(consumerStates.keys, registeredTopics.keys)
        // Topics are taken from the union at this moment; each gets its own task on its topic
        // executor.
        val futures = allTopics.map { topicName ->
            CompletableFuture.runAsync({
                cleanUpTopic(topicName)
            }, executorFor(topicName))
        }

        // The combined future fails if any single topic cleanup fails.
        return CompletableFuture.allOf(*futures.toTypedArray())
    }

    private fun cleanUpTopic(topicName: TopicName) {
        val states = consumerStates[topicName]
        // Stays Long.MAX_VALUE when the topic has no consumer states, so only the retention limits
        // what is acknowledged.
        var min = Long.MAX_VALUE

        // Example: consumers committed at 4 and 9 give min 5, the lowest index some consumer still
        // needs.
        states?.values?.forEach { state ->
            min = minOf(min, state.committedOffset + 1)
        }
        val retention = registeredTopics[topicName]
        // Covers topics removed between taking the key union and running this task.
        if (states == null && retention == null) {
            return
        } else {
            PulseDefaults.logger.trace(
                "Cleaning pulse stored topics for topicName: {}, minConsumerIndex: {}, retention: {}",
                topicName,
                min,
                retention
            )
            // retention may be null here when the topic only has consumers.
            topicStore.acknowledge(topicName, min, retention)
        }
    }

    /**
     * registeredTopics is not touched, so retentions remain and those topics still accept
     * publishes.
     */
    fun clearAll() {
        // Cancel every pending request before the queues and consumer states are dropped.
        pendingRequests.values.forEach { queue ->
            queue.forEach {
                // Cancelling a fetch also stops its timeout; cancelling a getEntry waiter cancels
                // its future.
                it.cancel()
            }
        }
        pendingRequests.clear()
        consumerStates.clear()
    }

    /** Schedule periodic cleanup management of pulse stored topics. */
    private fun scheduleCleanup() {
        // No cleanup is scheduled when the scheduler rejects the task
        try {
            // Each run starts the cleanup and returns without waiting for it; asynchronous
            // failures are logged in whenComplete.
            executors.getScheduledExecutor().scheduleWithFixedDelay({
                try {
                    cleanUpAllTopics()
                        .whenComplete { _, e ->
                            if (e != null) {
                                PulseDefaults.logger.error("Error during clean up of pulse stored topics", e)
                            }
                        }
                } catch (e: Exception) {
                    // Catching here covers synchronous errors such as a rejected submission; an
                    // exception escaping a scheduleWithFixedDelay task would stop later runs.
                    PulseDefaults.logger.error("Error while cleaning up pulse stored topics", e)
                }
            }, cleanupIntervalMillis, cleanupIntervalMillis, TimeUnit.MILLISECONDS)
        } catch (e: RejectedExecutionException) {
        }
    }

    private fun executorFor(topic: TopicName): ExecutorService {
        // Every topic operation is routed through this lookup by the topic's string form.
        return executors.getExecutor(topic.string)
    }

    /** Runs the timed-out fetch's completion on the topic executor, or completes it directly when rejected. */
    private fun scheduleFinish(fetch: PendingFetch) {
        try {
            // Moves the completion off the scheduler thread onto the executor that runs the
            // topic's polls and publishes.
            executorFor(fetch.topicName).submit { fetch.finish() }
        } catch (e: Throwable) {
            // On rejection, the fetch completes with the records gathered so far.
            fetch.queue.remove(fetch.request)
            fetch.result.complete(fetch.batch.getRecords().toList())
        }
    }

    /**
     * One long-poll fetch; its request is the queue entry through which sendPublish pushes further
     * reads into the shared batch.
     */
    private inner class PendingFetch(
        val topicName: TopicName,
        val consumerId: ConsumerId,
        val batch: RecordBatch,
        val result: CompletableFuture<List<StoredTopicMessage>>,
        val queue: ConcurrentLinkedQueue<PendingRequest>,
    ) {
        /**
         * The deliver callback ignores the published message and refills from the consumer's read
         * offset instead.
         */
        val request = PendingRequest(
            consumerId,
            { deliverAndCheck() },
            { cancelPending() },
            { t -> failPending(t) },
        )
        /**
         * Set by scheduleTimeout; stays null until then and when the scheduler rejects the task.
         */
        var timeout: ScheduledFuture<*>? = null

        fun fail(th: Throwable) {
            queue.remove(request)
            timeout?.cancel(false)
            // Completing an already completed CompletableFuture has no effect, so repeated finish
            // or fail calls are harmless.
            result.completeExceptionally(th)
        }

        fun finish() {
            queue.remove(request)
            // finish removes the request itself because it is called outside sendPublish's
            // iterator.
            completeWithBatch()
        }

        private fun completeWithBatch() {
            timeout?.cancel(false)
            result.complete(batch.getRecords().toList())
        }

        fun scheduleTimeout(remainingNanos: Long, remote: ScheduledExecutorService) {
            timeout = try {
                // remainingNanos is always positive here, as runPoll returns earlier otherwise.
                remote.schedule({ scheduleFinish(this@PendingFetch) }, remainingNanos, TimeUnit.NANOSECONDS)
            } catch (e: RejectedExecutionException) {
                // When the scheduler rejects the timeout, the fetch completes at once with its
                // current batch.
                finish()
                null
            }
        }

        /**
         * Reads records from the consumer's read offset, bounded by [RecordBatch.remainingRecords] and
         * [RecordBatch.remainingBytes], until the batch is full or no further record is stored yet.
         */
        fun fillBatch() {
            while (!batch.isFull()) {
                // Throws when the consumer or topic state was removed, for example by removeMarker
                // or clearAll while the fetch waited.
                val states = consumerStates[topicName]
                    ?: throw IllegalStateException("No consumer registered on stored topic $topicName")
                val state = states[consumerId]
                    ?: throw IllegalStateException(
                        "Consumer $consumerId is not registered on $topicName"
                    )
                val startIndex = state.readOffset
                // Example: read offset 10 with 5 records left requests indexes 10 through 14,
                // capped by the bytes still allowed.
                val records = topicStore
                    .fetchRange(
                        topicName, startIndex, startIndex + batch.remainingRecords() - 1, batch.remainingBytes()
                    )
                    .storedTopicMessages
                val loaded =
                    records.ifEmpty {
                        // the range returned nothing, so fetch the next record on its own
                        val record = topicStore.fetchRecord(topicName, startIndex)
                        if (record == null) {
                            // reached the topic end - the record arrives via publish push
                            return
                        } else if (!batch.isEmpty()) {
                            // budget exhausted by earlier records in this batch
                            batch.markFull()
                            return
                        }
                        // An empty batch takes the record even if it exceeds the byte budget, so
                        // one oversized record is still delivered.
                        listOf(record)
                    }
                // advance the read offset only on a successful compare-and-swap so concurrent
                // fillers cannot deliver the same record twice
                if (states.replace(consumerId, state, state.withReadIndex(loaded.last().index + 1))) {
                    batch.addRecords(loaded)
                }
            }
        }

        /**
         * Returning DONE lets sendPublish's iterator remove the request, which is why
         * completeWithBatch does not touch the queue.
         */
        private fun deliverAndCheck(): DeliveryResult {
            fillBatch()
            return if (batch.isFull()) {
                completeWithBatch()
                DeliveryResult.DONE
            } else {
                DeliveryResult.KEEP_WAITING
            }
        }

        /**
         * Removal from the queue is left to the caller, as removeMarker and clearAll drop the
         * request themselves.
         */
        private fun cancelPending() {
            timeout?.cancel(false)
            result.cancel(false)
        }

        /**
         * Called from sendPublish, which removes the request after failing it.
         */
        private fun failPending(th: Throwable) {
            timeout?.cancel(false)
            result.completeExceptionally(th)
        }
    }

    /**
     * Callbacks sendPublish uses to offer messages to, and removeMarker and clearAll use to
     * cancel, a waiting fetch or getEntry call.
     */
    class PendingRequest(
        val consumerId: ConsumerId,
        val deliver: (StoredTopicMessage) -> DeliveryResult,
        val cancel: () -> Unit,
        val fail: (Throwable) -> Unit,
    )

    /**
     * Holds plain mutable fields with no locking, and getRecords hands out the live list.
     */
    private class RecordBatch(private val maxRecords: Int, private val maxBytes: Long) {
        private val records = mutableListOf<StoredTopicMessage>()
        private var bytes = 0L
        private var full = false

        fun getRecords(): MutableList<StoredTopicMessage> = records

        /** Adds records and marks the batch full once the record or byte limit is reached. */
        fun addRecords(more: List<StoredTopicMessage>) {
            records.addAll(more)
            // Only payload sizes count toward the byte limit.
            bytes += more.sumOf { it.datapoint.payload.size.toLong() }
            // The limit can be exceeded by the last addition. Example: maxRecords 3, maxBytes 100
            // and records of 40 and 70 bytes give 110 and mark the batch full; maxBytes 0 fills on
            // the first addition.
            if (records.size >= maxRecords || bytes >= maxBytes) {
                full = true
            }
        }

        fun isFull(): Boolean = full

        fun isEmpty(): Boolean = records.isEmpty()

        fun remainingRecords(): Int = maxRecords - records.size

        fun remainingBytes(): Long = maxBytes - bytes

        fun markFull() {
            full = true
        }
    }

    enum class DeliveryResult { KEEP_WAITING, DONE }

    /**
     * Tracks how far a consumer has read and committed.
     *
     * @property committedOffset highest index the consumer has committed.
     * @property readOffset next index to be served to the consumer; always above [committedOffset].
     */
    data class ConsumerState(val committedOffset: Long, val readOffset: Long) {
        /**
         * Every copy goes through this check, so the with methods throw when a change would put
         * the commit at or above the read position.
         */
        init {
            require(committedOffset < readOffset) { "committedOffset ($committedOffset) must be below readOffset ($readOffset)" }
        }

        fun withCommittedIndex(committedIndex: Long) = ConsumerState(committedIndex, readOffset)
        fun withReadIndex(readIndex: Long) = ConsumerState(committedOffset, readIndex)

        companion object ConsumerStateFactory {
            const val DEFAULT_STEP = 1L

            fun startingAt(nextIndex: Long): ConsumerState {
                // Clamp nextIndex to >= 1 so the committed offset never drops below 0.
                val safeNext = nextIndex.coerceAtLeast(DEFAULT_STEP)
                // Examples: 7 gives (6,7); 0 and -3 both give (0,1).
                return ConsumerState(committedOffset = safeNext - 1, readOffset = safeNext)
            }
        }
    }

    /**
     * Each call returns a new empty queue, used by getEntry for topics that have none yet.
     */
    private object DeliveryQueueFactory : (TopicName) -> ConcurrentLinkedQueue<PendingRequest> {
        override fun invoke(topicName: TopicName): ConcurrentLinkedQueue<PendingRequest> {
            return ConcurrentLinkedQueue<PendingRequest>()
        }
    }

    private object OffsetMapFactory : (TopicName) -> MutableMap<ConsumerId, ConsumerState> {
        override fun invoke(topicName: TopicName): MutableMap<ConsumerId, ConsumerState> {
            return ConcurrentHashMap<ConsumerId, ConsumerState>()
        }
    }

    private object MinIndexMapFactory : (TopicName) -> MutableMap<ConsumerId, ConsumerState> {
        override fun invoke(topicName: TopicName): MutableMap<ConsumerId, ConsumerState> {
            return ConcurrentHashMap<ConsumerId, ConsumerState>()
        }
    }

    /**
     * The three map factories build the same kind of map and differ only by which methods pass
     * them.
     */
    private object RegistrationMapFactory : (TopicName) -> MutableMap<ConsumerId, ConsumerState> {
        override fun invoke(topicName: TopicName): MutableMap<ConsumerId, ConsumerState> {
            return ConcurrentHashMap<ConsumerId, ConsumerState>()
        }
    }

    /**
     * Creates the per-topic request queue for fetchEntries, identical to the one
     * DeliveryQueueFactory builds.
     */
    private object RequestQueueFactory : (TopicName) -> ConcurrentLinkedQueue<PendingRequest> {
        override fun invoke(topicName: TopicName): ConcurrentLinkedQueue<PendingRequest> {
            return ConcurrentLinkedQueue<PendingRequest>()
        }
    }
}
