/*
 * Contract for handlers: accepts decides whether a handler is responsible, and handle does the
 * asynchronous work for a Governed status.
 */
package agent.index

import agent.index.GovernanceStatus.Governed
import app.datapoint.Datapoint
import java.util.concurrent.CompletableFuture

interface GovernedMessageHandler {

    fun accepts(datapoint: Datapoint): Boolean

    fun handle(
        governed: Governed
    ): CompletableFuture<Void>
}
