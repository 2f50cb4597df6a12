/*
 * Routes datapoints to Listener sources kept in descending priority order, and offer gives each
 * datapoint to the first source that accepts it. The other methods call every source to remove
 * ids, evict expired entries, shut down or describe topics. The copy-on-write list lets those
 * loops run while sources are being added.
 */
package discovery.sampling

import app.datapoint.Datapoint
import governance.UngovernedDataPoint
import governance.UngovernedTopic
import java.util.concurrent.CopyOnWriteArrayList

class SampleRegistry {
    private val sources = CopyOnWriteArrayList<Listener>()

    // Keeps sources ordered by descending priority
    fun addSource(listener: Listener) = apply {
        // Inserting before the first lower-priority source puts equal priorities after the
        // existing ones: priorities [5, 3] plus a new 3 give [5, 3, new 3].
        val index = sources.indexOfFirst { it.priority < listener.priority }
        if (index < 0) {
            sources.add(listener)
        } else {
            sources.add(index, listener)
        }
    }

    fun offer(datapoint: Datapoint): Boolean {
        for (source in sources) {
            if (source.accepts(datapoint)) {
                source.handle(datapoint)
                return true
            }
        }
        return false
    }

    fun addRequestedIds(ids: Set<String>) {
        sources.forEach { it.remove(ids) }
    }

    fun resetAll() {
        sources.forEach { it.evictExpired() }
    }

    fun listSamples(): List<UngovernedTopic> =
        sources.flatMapTo(mutableListOf()) { it.describeTopics() }

    fun findSample(name: String): UngovernedDataPoint? = sources.firstNotNullOfOrNull { it.describeTopic(name) }


    fun cleanupAll() {
        sources.forEach { it.shutdown() }
    }

}
