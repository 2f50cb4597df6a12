package heu.config3

import com.codahale.metrics.MetricRegistry
import agent.metrics.PartialMetricsReport
import agent.telemetry.MetricsReporter
import java.util.concurrent.CompletableFuture

/**
 * An implementation of the [MetricsFetcher] interface that returns a list of reports containing current agent metrics measurements
 * contained within a metrics registry, along with any grouping filters provided.
 *
 * @see MetricRegistry
 *
 * @property registry - the current metrics registry for this agent.
 */
class RegistryMetricsFetcher(registry: MetricRegistry): MetricsFetcher
{
    /**
     * The metric registry containing all metrics for the given agent.
     */
    private val registry: MetricRegistry

    /**
     * Initialize the fetcher with a metric registry.
     *
     * @param registry - the metric registry for the agent.
     */
    init {
        this.registry = registry;
    }

    /**
     * Return the current registry used by the fetcher.
     *
     * @return current metrics registry.
     */
    fun getRegistry(): MetricRegistry
    {
        // This is the same instance passed in, not a copy, so callers see live metric updates.
        return registry;
    }

    /**
     * Fetch the current list of [PartialMetricsReport] measurements for the provided grouping selection.
     *
     * @param grouping - The set of metrics groupings to fetch.
     *
     * @return a future holding a single [PartialMetricsReport] snapshot of the registry.
     */
    override fun fetchMetrics(grouping: Set<String>): CompletableFuture<List<PartialMetricsReport>> {
        // The snapshot is taken synchronously at call time, filtered by grouping.
        val report = MetricsReporter.MetricsSnapshotFactory.snapshot(registry, grouping);

        // The future is already complete and always holds exactly one report.
        return CompletableFuture.completedFuture(listOf(report));
    }
}
