/*
 * Routes a governed datapoint to the first handler that accepts it and returns that handler's
 * future unchanged.
 */
package agent.index

import agent.index.GovernanceStatus.Governed
import java.util.concurrent.CompletableFuture

class GovernedDispatcher(
    handlers: List<GovernedMessageHandler>
) {

    private val resolver = HandlerResolver(handlers)

    fun dispatch(
        governed: Governed
    ): CompletableFuture<Void> {
        // When no handler matches, an already-failed future is returned instead of throwing, so
        // callers see the error through the future.
        val handler = resolver.findHandler(governed.datapoint)
            ?: return CompletableFuture.failedFuture(
                IllegalStateException(
                    "No GovernedMessageHandler responsible for governed datapoint '${governed.datapoint.topic}'"
                )
            )

        return handler.handle(governed)
    }
}
