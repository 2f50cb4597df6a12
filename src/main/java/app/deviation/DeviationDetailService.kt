/*
 * Keeps deviation samples for incoming datapoints and answers detail, page and delete requests
 * about them. evaluate runs the detector, and addSamples hands each result to a SampleManager, or
 * stores the payload as the node's last valid sample when there is no result. The manager's
 * filter, its removals after rule changes and its periodic cleanup all run on one private
 * single-thread executor, which shutdown stops. Detail, page and delete requests go through a
 * SchemaRepository, while the SampleQueries helpers read the manager directly.
 */
package app.deviation

import com.codahale.metrics.MetricRegistry
import heu.config.DeviationConfig
import app.datapoint.Datapoint
import heu.deviation.DeleteDeviationRequest
import heu.deviation.DeleteDeviationResponse
import heu.deviation.GetDeviationDetailRequest
import heu.deviation.GetDeviationDetailResponse
import heu.deviation.GetDeviationsRequest
import heu.deviation.GetDeviationsResponse
import app.ids.UuidUtils
import agent.index.InformationModelManager
import agent.index.TopologyView
import agent.index.TreeNode
import heu.model.Deviation
import heu.model.Node
import java.util.Comparator
import java.util.UUID
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

//! Orchestrates payload sampling, cleanup and storage adapters for deviation detail requests.
class DeviationDetailService(
    registry: MetricRegistry,
    config: DeviationConfig,
    private val sampleRules: TopologyView,
    private val converter: DeviationDetector
) {
    /**
     * One thread runs both the scheduled cleanup and the removals queued by the rule listener, so
     * those two tasks never overlap.
     */
    private val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor { runnable ->
        Thread(runnable, "pulse-deviationDetail-cleanup-executor")
    }

    /**
     * A sample is kept only when checkNodeState returns false for the node id, the selector as
     * JSON and the type's ordinal; otherwise addSample returns IGNORED.
     */
    private val manager = SampleManager(
        config.retentionConfig.timeLimit,
        config.retentionConfig.totalMemoryLimit,
        config.retentionConfig.perMessageMemoryLimit,
        config.retentionConfig.sizeLimit,
        registry,
        executor
    ) { uuidKey, fieldSelector, deviationType ->
        !sampleRules.checkNodeState(uuidKey.value, LevelJson.toJson(fieldSelector), deviationType.ordinal)
    }

    private val deviatingCounter = registry.counter("com.hivemq.pulse.agent.governor.traffic.deviating.counter")
    private val ignoredCounter = registry.counter("com.hivemq.pulse.agent.governor.traffic.ignored.deviating.counter")
    /**
     * When deviatedTopics is set, fetchDetail, fetchPage and deleteDeviation use that repository,
     * while listSamples, findSample and removeSample still read the local manager.
     */
    private val client: SchemaRepository = config.deviatedTopics ?: SampleManagerSchemaRepository(manager)

    init {
        // Each change in sampleRules sends the current governed nodes and snapshot to the manager.
        // An exception thrown while queuing is returned as a failed future rather than raised. The
        // removal itself runs later on the executor.
        sampleRules.addListener {
            try {
                forwardUpdate(sampleRules.governedNodes, sampleRules.nodeSnapshots)
                CompletableFuture.completedFuture<Void?>(null)
            } catch (ex: Exception) {
                CompletableFuture.failedFuture<Void?>(ex)
            }
        }
        // An interval of zero or less disables periodic cleanup, so entries leave only through
        // rule updates or explicit removal.
        if (config.cleanupIntervalMillis > 0L) {
            manager.scheduleCleanup(config.cleanupIntervalMillis)
        }
    }

    constructor(
        registry: MetricRegistry,
        config: DeviationConfig,
        sampleRules: TopologyView
    ) : this(registry, config, sampleRules, DeviationDetector())

    private fun forwardUpdate(nodeCandidates: Set<Node>, nodeSnapshot: List<InformationModelManager.IgnoredDeviationKey>) {
        manager.submitUpdate(nodeCandidates, nodeSnapshot)
    }

    /**
     * Evaluate a datapoint: detect deviations and, if valid (no deviations), persist as last-valid sample.
     */
    fun evaluate(record: Datapoint,
                 node: Node,
                 parsed: TreeNode) : Boolean {
        // Active nodes are skipped before any deviation work is done.
        if (sampleRules.isNodeActive(node.id.value)) return false

        val deviationResults = converter.calculateDeviations(record, parsed)
        // addSamples checks activity again, because it is also public and can be called directly.
        addSamples(
            node.id,
            record.payload,
            record.createdAtTimestamp,
            deviationResults
        )
        return false
    }

    /**
     * Persist deviation samples for a deviated datapoint, or the last-valid payload when it
     * deviates from nothing.
     */
    fun addSamples(
        nodeId: UuidUtils,
        datapointPayload: ByteArray,
        datapointLastUpdatedMillis: Long,
        deviationResults: List<DeviationCalculationResult>
    ) {
        if (sampleRules.isNodeActive(nodeId.value)) {
            return
        }
        var added = false
        var ignored = false

        // Each result is added on its own, so one datapoint can create several entries, one for
        // each type and selector pair.
        for (result in deviationResults) {
            val outcome = manager.addSample(
                nodeId,
                datapointPayload,
                datapointLastUpdatedMillis,
                result.type,
                result.fieldSelector,
                result.dataType
            )
            // Any outcome other than IGNORED counts as added, failures included. For example,
            // outcomes [IGNORED, FAILED_TOO_LARGE] raise both counters by one.
            if (outcome == SampleManager.AddResult.IGNORED) {
                ignored = true
            } else {
                added = true
            }
        }

        // Each counter rises at most once per datapoint, however many results it had.
        if (added) {
            deviatingCounter.inc()
        }
        if (ignored) {
            ignoredCounter.inc()
        }

        // Only a datapoint with no deviations replaces the node's last valid payload. toSample
        // later reads this value back as lastValidPayload.
        if (deviationResults.isEmpty()) {
            // store last valid sample
            manager.putSample(nodeId, datapointPayload)
        }
    }

    /**
     * The future completes with null when the repository has no deviation with that id.
     */
    fun fetchDetail(rq: GetDeviationDetailRequest): CompletableFuture<GetDeviationDetailResponse?> =
        client.findSchema(rq.deviationId).thenApply { detail ->
            detail?.let {
                GetDeviationDetailResponse(
                    GetDeviationDetailResponse.DeviationDetail(
                        it.deviation,
                        it.lastValidPayload,
                        it.lastDeviatedPayload
                    )
                )
            }
        }

    /**
     * Results are stably sorted by nodeId and then sliced. With offset 10 and limit 5 over 12
     * items, the response holds items 11 and 12. A negative offset or limit makes drop or take
     * throw, which fails the future.
     */
    fun fetchPage(rq: GetDeviationsRequest): CompletableFuture<GetDeviationsResponse> =
        client.listSchemas().thenApply { samples ->
            samples.sortedWith(Comparator.comparing { deviation: Deviation -> deviation.nodeId })
                .drop(rq.offset.toInt())
                .take(rq.limit.toInt())
                .let(::GetDeviationsResponse)
        }

    fun listSamples(): List<Deviation> = SampleQueries.listSamples(manager)
    fun sampleCount(): Int = manager.size()
    fun findSample(entryUuid: UUID): DeviationDetail? = SampleQueries.toSample(manager, entryUuid)
    fun removeSample(entryUuid: UUID): Boolean = SampleQueries.removeSample(manager, entryUuid)

    /**
     * The response reports whether the repository held the deviation, which it then removed.
     */
    fun deleteDeviation(rq: DeleteDeviationRequest): CompletableFuture<DeleteDeviationResponse> =
        client.delete(rq.deviationId).thenApply { deleted ->
            DeleteDeviationResponse(deleted)
        }

    /**
     * Waits up to 15 seconds for a running task before interrupting it. If the waiting thread is
     * interrupted, the executor is forced down and the interrupt flag is restored.
     */
    fun shutdown() {
        executor.shutdown()
        try {
            if (!executor.awaitTermination(15, TimeUnit.SECONDS)) {
                executor.shutdownNow()
            }
        } catch (e: InterruptedException) {
            executor.shutdownNow()
            Thread.currentThread().interrupt()
        }
    }

    enum class AddOutcome {
        SUCCESS_CREATED,
        SUCCESS_UPDATED,
        IGNORED,
        FAILED_TOO_MANY_ENTRIES,
        FAILED_TOO_LARGE
    }

    /** Helper to expose cached samples to other components (for debug/api). */
    companion object SampleQueries {
        /**
         * Copies each cached entry field by field into a Deviation, keeping the manager's order.
         */
        fun listSamples(manager: SampleManager): List<Deviation> =
            manager.listEntries().map {
                Deviation(
                    it.deviationId.value,
                    it.nodeId.value,
                    it.kind,
                    it.detail,
                    it.updateCount,
                    it.lastUpdated,
                    it.note
                )
            }

        fun toSample(manager: SampleManager, entryUuid: UUID): DeviationDetail? {
            // The lookup uses the deviation's own UUID, not the node id. An unknown UUID gives
            // null.
            val entry = manager.findEntry(UuidUtils(entryUuid)) ?: return null
            val schema = Deviation(
                entry.deviationId.value,
                entry.nodeId.value,
                entry.kind,
                entry.detail,
                entry.updateCount,
                entry.lastUpdated,
                entry.note
            )
            // The last valid payload is stored per node, so every entry of the same node reports
            // the same value. It is null until a datapoint with no deviations has been stored.
            val lastValidPayload = manager.getSample(entry.nodeId)?.decodeUtf8()
            // The !! throws NullPointerException if the entry holds no payload.
            val lastDeviatedPayload = entry.payload.decodeUtf8()!!
            return DeviationDetail(schema, lastValidPayload, lastDeviatedPayload)
        }

        fun removeSample(manager: SampleManager, entryUuid: UUID): Boolean {
            return manager.removeEntry(UuidUtils(entryUuid))
        }

        /**
         * Malformed UTF-8 bytes are replaced during decoding rather than raising an error.
         */
        private fun ByteArray?.decodeUtf8(): String? = this?.toString(Charsets.UTF_8)
    }
}
