/*
 * Handles governed datapoints by starting a deviation check and a validation, and the returned
 * future tracks only the validation. Both tasks go to the topic's single-threaded executor, which
 * runs the check before the validation. A valid datapoint completes the future normally, and an
 * invalid one fails it.
 */
package pulse.governor

import agent.index.GovernanceStatus
import agent.index.GovernedMessageHandler
import app.datapoint.Datapoint
import app.deviation.DeviationDetailService
import heu.filter.AcceptingFilter
import java.util.concurrent.CompletableFuture

class DeviationHandler(
    private val validator: AcceptingFilter,
    private val publisher: DeviationDetailService,
    private val executorPool: ExecutorPool
) : GovernedMessageHandler {

    override fun accepts(datapoint: Datapoint): Boolean = true

    override fun handle(governed: GovernanceStatus.Governed): CompletableFuture<Void> {
        // Using the topic's executor queues both tasks behind any earlier work for the same topic.
        val executor = executorPool.executorFor(governed.datapoint.topic)

        // The deviation check runs on its own; its outcome is only logged on failure
        CompletableFuture.runAsync({ publisher.evaluate(governed.datapoint, governed.node, governed.tagWithFields) }, executor)
            .whenComplete { _, throwable ->
                if (throwable != null) {
                    DeviationLog.logger.warn("Deviation check failed for topic {}", governed.datapoint.topic, throwable)
                }
            }

        // The filter's boolean becomes a Valid or Invalid status and then a completed or failed
        // future, so callers see a rejection as an exception.
        return CompletableFuture.supplyAsync({ validator.accepts(governed.datapoint) }, executor)
            .thenApply {
                when (it) {
                    true -> GovernanceStatus.Governed.Validation.Valid(governed)
                    false -> GovernanceStatus.Governed.Validation.Invalid(governed)
                }
            }
            .thenCompose {
                when (it) {
                    is GovernanceStatus.Governed.Validation.Valid -> CompletableFuture.completedFuture(null)
                    is GovernanceStatus.Governed.Validation.Invalid -> CompletableFuture.failedFuture(Exception("InvalidMessage TODO"))
                    else -> CompletableFuture.failedFuture(IllegalStateException("Unknown validated TagDatapoint type"))
                }
            }
    }
}
