package app.quatenor

import app.datapoint.Datapoint
import java.util.concurrent.CompletableFuture

/**
 * Asynchronous handler for birth and data messages.
 */
fun interface FutureHandler {
    /**
     * For birth and data messages, QuatenorRouter.handle returns this future.
     */
    fun accept(datapoint: Datapoint): CompletableFuture<Void>
}
