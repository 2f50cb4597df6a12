package heu.config3

import agent.metrics.PartialMetricsReport
import java.util.concurrent.CompletableFuture

/**
 * MetricsFetcher, an interface for returning a future list of metrics reports containing current agent metrics measurements
 * based on the incoming grouping.
 */
interface MetricsFetcher
{
    /**
     * Fetch the current list of [PartialMetricsReport] measurements for the provided grouping selection.
     *
     * @param grouping - The set of metrics groupings to fetch.
     *
     * @return a future list of [PartialMetricsReport] containing measured values.
     */
    fun fetchMetrics(grouping: Set<String>): CompletableFuture<List<PartialMetricsReport>>;
}
