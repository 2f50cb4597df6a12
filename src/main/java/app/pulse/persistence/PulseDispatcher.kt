package app.pulse.persistence

import app.datapoint.Datapoint
import java.util.concurrent.CompletableFuture

/**
 * Delivery side: publishes one datapoint to a client, or removes that client.
 */
interface PulseDispatcher {
    fun removeClient(clientId: String)

    fun sendPublish(clientId: String, datapoint: Datapoint): CompletableFuture<Void?>
}
