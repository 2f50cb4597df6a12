/*
 * Answers gateway event requests over a bidirectional gRPC stream. Each inbound proto is parsed,
 * sent to the collector as a collect or a delete, and bounded by a 20-second timeout. The outcome
 * is mapped to a Batch or Failure result and written back in chunks. Each request gets its own
 * future chain, so handleRequest returns at once and several requests can be in flight.
 * Reconnection and serialized sending come from ResponseStream.
 */
package app.ai

import discovery.sources.AgentEventsCollector
import app.agent.discovery.AgentEventsMapper
import app.agent.discovery.AgentEventsRequest
import agent.events.AgentEventChunker
import agent.events.EventDescriptor
import agent.events.EventResult
import app.graph.AgentEventsChunk
import app.graph.AgentEventsRequestProto
import app.graph.AgentEventsServiceGrpc
import agent.metrics.PulseMetrics
import io.grpc.stub.StreamObserver
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CompletionException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class AgentEventsStream(
    private val stub: AgentEventsServiceGrpc.AgentEventsServiceStub,
    private val eventClient: AgentEventsCollector,
    metrics: PulseMetrics,
    service: ScheduledExecutorService,
) : ResponseStream<AgentEventsRequestProto, AgentEventsChunk>(service, metrics) {

    /**
     * Name used in log messages and in the cancel reason given to superseded calls.
     */
    override val streamName get() = "Agent Events"

    /**
     * The observer built by createRequestObserver receives inbound requests; the returned observer
     * is the outbound side that sendResponse writes to.
     */
    override fun openStream(): StreamObserver<AgentEventsChunk> = stub.openBidirectionalAgentEventsStream(createRequestObserver())

    /** Collects or deletes asynchronously and sends the result back over the response stream.
     *  A delete is acknowledged with an empty [EventResult.Batch] carrying the request id. */
    override fun handleRequest(request: AgentEventsRequestProto) {
        val parsed: AgentEventsRequest
        try {
            parsed = AgentEventsMapper.fromProto(request)
        } catch (e: Exception) {
            // No reply is sent for a request that cannot be parsed, since without a parsed request
            // there is no request id to answer.
            AgentEventsLogHolder.logger.warn("Discarding unparseable AgentEvents request: {}", e.message)
            return
        }

        // Deletes take their own pipeline, so their replies and log messages name the delete
        // operation.
        if (parsed.delete) {
            handleDelete(parsed)
            return
        }

        // A synchronous throw from collect becomes a failed future, so the gateway still gets a
        // Failure reply instead of silence.
        val future = try {
            eventClient.collect(parsed)
        } catch (e: Exception) {
            CompletableFuture.failedFuture(e)
        }

        // The timeout is set on a copy, so expiry fails only this chain and leaves the collector's
        // own future untouched. handle turns both success and error into a result, so a reply is
        // sent in every case. For example, a collect still running after 20000 ms yields
        // "AgentEvents collect timed out after 20000ms".
        future.copy()
            .orTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
            .handle { events, error -> buildResponse(parsed, events, error) }
            .thenAccept { sendResponseAsync(parsed, it) }
            .exceptionally { logResponseFailure(parsed, it) }
    }

    /**
     * Same chain shape as the collect path, but buildDeleteResponse maps true to an empty Batch
     * ack, false to a not-supported Failure and null to an unknown-id Failure.
     */
    private fun handleDelete(request: AgentEventsRequest) {
        val future = try {
            eventClient.delete(request)
        } catch (e: Exception) {
            CompletableFuture.failedFuture(e)
        }

        future.copy()
            .orTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
            .handle { deleted, error -> buildDeleteResponse(request, deleted, error) }
            .thenAccept { sendDeleteAck(request, it) }
            .exceptionally { logDeleteFailure(request, it) }
    }

    /**
     * An error takes precedence over the list. A null list with no error means an unknown event
     * type id, while an empty list is still a successful Batch.
     */
    private fun buildResponse(request: AgentEventsRequest, list: List<EventDescriptor>?, error: Throwable?): EventResult {
        if (error != null) return toErrorResponse(request, "collect", error)
        else if (list == null) return EventResult.Failure(
            requestId = request.requestId,
            eventTypeId = request.eventTypeId,
            message = "Unknown event type id '${request.eventTypeId}'",
        )
        else return EventResult.Batch(
            requestId = request.requestId,
            eventTypeId = request.eventTypeId,
            items = list,
        )
    }

    /**
     * Checks run in the order error, null, false, so a failed call is never reported as merely
     * unsupported.
     */
    private fun buildDeleteResponse(request: AgentEventsRequest, deleted: Boolean?, error: Throwable?): EventResult {
        if (error != null) return toErrorResponse(request, "delete", error)
        else if (deleted == null) return EventResult.Failure(
            requestId = request.requestId,
            eventTypeId = request.eventTypeId,
            message = "Unknown event type id '${request.eventTypeId}'",
        )
        else if (!deleted) return EventResult.Failure(
            requestId = request.requestId,
            eventTypeId = request.eventTypeId,
            message = "Delete not supported for event type id '${request.eventTypeId}'",
        )
        else return EventResult.Batch(
            requestId = request.requestId,
            eventTypeId = request.eventTypeId,
            items = emptyList(),
        )
    }

    /**
     * Timeouts and interrupts are logged at warn and all other failures at error. The cause is
     * passed last so SLF4J logs its stack trace.
     */
    private fun toErrorResponse(request: AgentEventsRequest, operation: String, error: Throwable): EventResult.Failure {
        // Errors relayed through copy() can arrive wrapped in CompletionException; unwrapping lets
        // a wrapped TimeoutException or InterruptedException still reach its own branch.
        val cause = if (error is CompletionException) (error.cause ?: error) else error
        val reply = when (cause) {
            is TimeoutException -> {
                AgentEventsLogHolder.logger.warn(
                    "AgentEvents {} timed out after {} ms for request {} ('{}')",
                    operation, TIMEOUT_MS, request.requestId, request.eventTypeId, cause,
                )
                EventResult.Failure(
                    requestId = request.requestId,
                    eventTypeId = request.eventTypeId,
                    message = "AgentEvents $operation timed out after ${TIMEOUT_MS}ms",
                )
            }
            is InterruptedException -> {
                AgentEventsLogHolder.logger.warn(
                    "AgentEvents {} interrupted for request {} ('{}')",
                    operation, request.requestId, request.eventTypeId, cause,
                )
                EventResult.Failure(
                    requestId = request.requestId,
                    eventTypeId = request.eventTypeId,
                    message = "AgentEvents $operation interrupted",
                )
            }
            else -> {
                AgentEventsLogHolder.logger.error(
                    "AgentEvents {} failed for request {} ('{}')",
                    operation, request.requestId, request.eventTypeId, cause,
                )
                EventResult.Failure(
                    requestId = request.requestId,
                    eventTypeId = request.eventTypeId,
                    message = "AgentEvents $operation failed: ${cause.message}",
                )
            }
        }
        return reply
    }

    /**
     * reply comes from buildResponse, which always returns a result.
     */
    private fun sendResponseAsync(request: AgentEventsRequest, reply: EventResult?) {
        try {
            // Sending stops at the first chunk that sendResponse drops, so no later chunks follow
            // a gap. Errors from chunking or sending are only logged.
            for (chunk in AgentEventChunker.chunkReply(reply!!)) {
                if (!sendResponse(chunk)) break
            }
        } catch (e: Exception) {
            AgentEventsLogHolder.logger.error(
                "Failed to build or send AgentEvents response for request {} ('{}'): {}",
                request.requestId, request.eventTypeId, e.message,
            )
        }
    }

    private fun sendDeleteAck(request: AgentEventsRequest, reply: EventResult?) {
        try {
            for (chunk in AgentEventChunker.chunkReply(reply!!)) {
                if (!sendResponse(chunk)) break
            }
        } catch (e: Exception) {
            AgentEventsLogHolder.logger.error(
                "Failed to build or send AgentEvents delete ack for request {} ('{}'): {}",
                request.requestId, request.eventTypeId, e.message,
            )
        }
    }

    /**
     * Runs if the handle or thenAccept stage throws. It returns null because exceptionally needs a
     * Void result.
     */
    private fun logResponseFailure(request: AgentEventsRequest, error: Throwable): Void? {
        AgentEventsLogHolder.logger.error(
            "Unexpected failure resolving AgentEvents response for request {} ('{}'): {}",
            request.requestId, request.eventTypeId, error.message,
        )
        return null
    }

    private fun logDeleteFailure(request: AgentEventsRequest, error: Throwable): Void? {
        AgentEventsLogHolder.logger.error(
            "Unexpected failure resolving AgentEvents delete for request {} ('{}'): {}",
            request.requestId, request.eventTypeId, error.message,
        )
        return null
    }

    private companion object {
        /**
         * Bound on each collect or delete, counted from when its chain is built.
         */
        private const val TIMEOUT_MS = 20_000L
    }
}
