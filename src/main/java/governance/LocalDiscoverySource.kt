/*
 * Serves topic descriptions straight from a SampleRegistry, wrapping each synchronous result in an
 * already-completed future to fit the DiscoverySource contract.
 */
package governance

import discovery.sampling.SampleRegistry
import java.util.concurrent.CompletableFuture

class LocalDiscoverySource(private val store: SampleRegistry) : DiscoverySource {
    override fun fetchTopics(): CompletableFuture<List<UngovernedTopic>> {
        return CompletableFuture.completedFuture(store.listSamples())
    }

    /**
     * The future holds null when the registry has no sample for the topic.
     */
    override fun fetchTopic(topic: String): CompletableFuture<UngovernedDataPoint?> {
        return CompletableFuture.completedFuture(store.findSample(topic))
    }
}
