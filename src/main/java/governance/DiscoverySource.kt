/*
 * Supplies topic descriptions asynchronously, as a full list or as a lookup of a single topic that
 * may be null.
 */
package governance

import java.util.concurrent.CompletableFuture

interface DiscoverySource {
    fun fetchTopics(): CompletableFuture<List<UngovernedTopic>>

    fun fetchTopic(topic: String): CompletableFuture<UngovernedDataPoint?>
}
