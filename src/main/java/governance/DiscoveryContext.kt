/*
 * Builds the DiscoveryService from its parts. It uses the topic source from the config, or, when
 * none is set, a LocalDiscoverySource that reads the same sample registry.
 */
package governance

import agent.index.TopologyView
import discovery.DiscoveryConfig
import discovery.metrics.SamplingMetrics
import discovery.sampling.SampleRegistry

class DiscoveryContext(
    config: DiscoveryConfig,
    metrics: SamplingMetrics,
    topology: TopologyView,
    store: SampleRegistry,
) {
    val service: DiscoveryService

    init {
        var discoverySource = config.discoveredTopics
        // A null config.discoveredTopics falls back to the local registry, so the service always
        // has a source.
        discoverySource = discoverySource ?: LocalDiscoverySource(store)
        service = DiscoveryService(metrics, topology, discoverySource, store)
    }
}
