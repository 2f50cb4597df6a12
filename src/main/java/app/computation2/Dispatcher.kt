/*
 * Sends a datapoint onward; ComputationDistributor uses it for ValueResult datapoints.
 */
package app.computation2

import app.datapoint.Datapoint
import java.util.concurrent.CompletableFuture

interface Dispatcher {
    fun dispatch(dp: Datapoint): CompletableFuture<Void>
}
