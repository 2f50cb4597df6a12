/*
 * Implements QueueDistributor by ignoring each datapoint and returning an already-completed
 * future, so callers never wait on it.
 */
package pulse.computation

import app.datapoint.Datapoint
import java.util.concurrent.CompletableFuture

object NoOpQueueDistributor : QueueDistributor {
    override fun distributeToQueues(datapoint: Datapoint): CompletableFuture<Void> =
        CompletableFuture.completedFuture(null)
}
