/*
 * Answers topic-discovery requests by combining an asynchronous DiscoverySource with a
 * SampleRegistry. Batch and paged queries go through the source and are turned into response
 * objects in the companion's collect and select. The single-topic lookups, the datapoint intake
 * and pruning delegate straight to the registry. A listener registered at construction keeps the
 * registry's requested ids in step with the topology and resets the registry after each change.
 */
package governance

import agent.index.TopologyView
import app.datapoint.Datapoint
import app.topics.GetSampledDataBatchRequest
import app.topics.GetSampledDataBatchResponse
import app.topics.GetUngovernedTopicsRequest
import app.topics.GetUngovernedTopicsResponse
import discovery.metrics.SamplingMetrics
import discovery.sampling.SampleRegistry
import java.util.concurrent.CompletableFuture

class DiscoveryService(
    val metrics: SamplingMetrics,
    topology: TopologyView,
    private val source: DiscoverySource,
    private val store: SampleRegistry,
) {
    init {
        // On every topology change, registers the active, root and node ids, then resets the
        // registry. A failure is reported through the returned future instead of being thrown.
        topology.addListener {
            try {
                store.addRequestedIds(topology.activeTags)
                store.addRequestedIds(topology.rootTags)
                store.addRequestedIds(topology.nodeIds)
                store.resetAll()
                CompletableFuture.completedFuture(null)
            } catch (e: Exception) {
                CompletableFuture.failedFuture(e)
            }
        }
    }

    /**
     * Starts one source lookup per requested topic, so lookups can proceed concurrently, then
     * gathers them once all have finished.
     */
    fun query(request: GetSampledDataBatchRequest): CompletableFuture<GetSampledDataBatchResponse> {
        val futures = request.topics.map { source.fetchTopic(it) }
        // allOf completes only after every lookup is done, so the get calls in collect do not
        // block. If any lookup fails, thenApply is skipped and the returned future fails with that
        // error.
        return CompletableFuture.allOf(*futures.toTypedArray()).thenApply { collect(futures, it) }
    }

    fun queryRange(request: GetUngovernedTopicsRequest): CompletableFuture<GetUngovernedTopicsResponse> {
        return source.fetchTopics().thenApply { topics -> select(request, topics) }
    }

    companion object {
        private fun collect(
            futures: List<CompletableFuture<UngovernedDataPoint?>>,
            v: Void?,
        ): GetSampledDataBatchResponse {
            // Topics the source did not find come back as null and are left out.
            val points = ArrayList<UngovernedDataPoint>()
            for (future in futures) {
                val point = future.get()
                if (point != null) {
                    points.add(point)
                }
            }
            // Only the first suggestion's data is returned per topic. For example, topics A with
            // two suggestions, B with none and C unknown yield a single entry for A.
            val withSuggestions = points.filter { it.dataTypeSuggestions.isNotEmpty() }
            val sampled = withSuggestions.map {
                GetSampledDataBatchResponse.SampledData(it.topic, it.dataTypeSuggestions.first().data)
            }
            return GetSampledDataBatchResponse(sampled)
        }

        // Pages through the topics sorted by name; the response carries the total count before paging.
        private fun select(
            request: GetUngovernedTopicsRequest,
            topics: List<UngovernedTopic>,
        ): GetUngovernedTopicsResponse {
            // With 10 topics, offset 8 and limit 5, this yields the last 2 names in sorted order,
            // while the response total stays 10.
            val sorted = topics
                .sortedWith(Comparator.comparing(UngovernedTopic::topic))
                .drop(request.offset.toInt())
                .take(request.limit.toInt())
            val summaries = sorted.map(::toSummary)
            return GetUngovernedTopicsResponse(summaries, topics.size)
        }
    }

    /**
     * The four lookups below differ in where they read. This one goes through the source, like
     * query, while findTopic, hasTopic and listTopics read the registry directly, whichever source
     * is configured.
     */
    fun fetchTopic(topic: String): CompletableFuture<UngovernedDataPoint?> = source.fetchTopic(topic)

    fun findTopic(topic: String): UngovernedDataPoint? = store.findSample(topic)

    fun addDatapoint(datapoint: Datapoint) = store.offer(datapoint)

    fun hasTopic(topic: String): Boolean = store.findSample(topic) != null

    fun listTopics(): List<UngovernedTopic> = store.listSamples()

    fun prune() = store.cleanupAll()
}
