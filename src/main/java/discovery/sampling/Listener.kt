package discovery.sampling

import app.datapoint.Datapoint
import governance.UngovernedDataPoint
import governance.UngovernedTopic

/**
 * A sink for ungoverned datapoints. The registry offers each datapoint to the first listener, by
 * descending priority, that accepts it.
 */
interface Listener {
    val priority: Int

    fun accepts(datapoint: Datapoint): Boolean

    fun handle(datapoint: Datapoint)

    /** Forgets the given topics, which are now governed. */
    fun remove(topics: Set<String>)

    /** Drops what the filter no longer accepts. */
    fun evictExpired() {}

    fun describeTopics(): List<UngovernedTopic> = emptyList()

    fun describeTopic(topic: String): UngovernedDataPoint? = null

    fun shutdown() {}
}
