package pulse.computation

import app.datapoint.Datapoint
import java.util.concurrent.CompletableFuture

/**
 * Callers get a CompletableFuture; NoOpQueueDistributor returns one that is already completed.
 */
fun interface QueueDistributor {
    /**
     * Puts the given datapoint in a computation queue.
     */
    fun distributeToQueues(datapoint: Datapoint): CompletableFuture<Void>
}
