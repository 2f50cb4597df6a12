/*
 * Pre-publish hook that, when an agent is present, first sends each incoming PUBLISH to the
 * stored-topic manager and then runs it through the agent's configured processing. It returns a
 * future that the broker waits on. With no agent, it returns an already completed result that
 * carries the original publish. The returned SettableFuture is completed by settleResult once the
 * agent step ends, or it is failed by the first error in the chain, with any CompletionException
 * wrapper removed. The agent's completion is moved onto the executor the broker supplies.
 */
package app.publish

import app.pulse.persistence.StoredTopicManager
import app.pulse.store.TopicName
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import com.hivemq.bootstrap.factories.HandlerResult
import com.hivemq.bootstrap.factories.PrePublishProcessorHandling
import com.hivemq.mqtt.message.dropping.MessageDroppedService
import com.hivemq.mqtt.message.publish.PUBLISH
import com.hivemq.edge.modules.pulse.PulseAgentManager
import pulse.api.Agent
import java.util.concurrent.CompletionException
import java.util.concurrent.CompletionStage
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException

class PublishHandler(private val interceptor: StoredTopicManager,
                     private val pulseCollector: PulseAgentManager) : PrePublishProcessorHandling {


    override fun apply(originalPublish: PUBLISH,
                       sender: String?,
                       executorService: ExecutorService,
                       messageDroppedService: MessageDroppedService): ListenableFuture<HandlerResult> {

        // Check whether the Pulse Agent is present in Edge
        val agent = pulseCollector.getAgent() ?: return Futures.immediateFuture(HandlerResult(false, originalPublish, null))

        // Completed from settleResult after both sends, or with the first failure of the chain.
        val settableFuture = SettableFuture.create<HandlerResult>()

        try {
            // The agent step starts only after sendPublish's stage completes normally; a failure
            // there skips runListeners and reaches exceptionally.
            interceptor.sendPublish(TopicName.validate(originalPublish.topic), PublishMessage(originalPublish))
                .thenCompose { runListeners(agent, originalPublish, sender, executorService, settableFuture, it) }
                .exceptionally { e -> settableFuture.setException(if (e is CompletionException) e.cause ?: e else e); null }
        } catch (e: RejectedExecutionException) {
            // A rejection from a shut-down executor fails the returned future; a rejection while
            // the executor is still running is rethrown to the caller.
            if (!executorService.isShutdown) {
                throw e
            } else {
                settableFuture.setException(e)
            }
        }

        return settableFuture
    }

    /**
     * The parameter v is the result of sendPublish's stage and is not used; the returned stage
     * only matters for error propagation to exceptionally.
     */
    private fun runListeners(
        agent: Agent,
        publish: PUBLISH,
        sender: String?,
        service: ExecutorService,
        future: SettableFuture<HandlerResult>,
        v: Void?
    ): CompletionStage<Void> {
        // The completion runs on the executor the broker supplied, not on the thread that finished
        // the agent's future; a rejecting executor fails the result.
        return agent.getConfig().process(PublishMessage(publish), sender)
            .whenCompleteAsync({ v, u -> settleResult(future, publish, v, u) }, { r ->
                try { service.execute(r) } catch (e: RejectedExecutionException) { future.setException(e) }
            })
    }

    /**
     * Any error from the agent's processing fails the future; otherwise it is set to a
     * five-argument HandlerResult carrying the same publish.
     */
    private fun settleResult(future: SettableFuture<HandlerResult>, publish: PUBLISH, v: Void?, e: Throwable?) {
        if (e != null) {
            future.setException(e)
        } else {
            future.set(HandlerResult(false, false, publish, null, null))
        }
    }
}
