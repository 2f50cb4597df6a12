package app.pulse.persistence

import app.datapoint.Datapoint
import app.pulse.store.TopicName
import java.util.concurrent.CompletableFuture

/**
 * Delivery side: registers a topic, or stores one datapoint of a topic for its consumers.
 */
interface PulseDispatcher {
    fun removeClient(topicName: TopicName)

    fun sendPublish(topicName: TopicName, datapoint: Datapoint): CompletableFuture<Void>
}
