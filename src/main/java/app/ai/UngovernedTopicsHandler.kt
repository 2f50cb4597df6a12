/*
 * Serves paged requests for ungoverned topics on a bidirectional gRPC stream. Each request proto
 * is mapped to a query whose id, limit and offset are passed to the discovery service's range
 * query. When the future completes, a failure, a null result or a successful result is turned into
 * one response-or-error message carrying the request id. Sending and error event building come
 * from the base stream class.
 */
package app.ai

import governance.DiscoveryService
import app.graph.GetUngovernedTopicsRequestProto
import app.graph.GetUngovernedTopicsResponseProto
import app.graph.GetUngovernedTopicsResponseOrErrorProto
import app.graph.UngovernedTopicsGrpc
import agent.metrics.PulseMetrics
import heu.result.Result2
import app.topics.toResultProto
import app.topics.GetUngovernedTopicsRequest
import app.topics.UngovernedTopicsRequestMapper
import app.topics.GetUngovernedTopicsResponse
import io.grpc.stub.StreamObserver
import java.util.concurrent.ScheduledExecutorService

/**
 * Bi-di handler for ungoverned topic requests.
 *
 * Queries a [DiscoveryService] for ungoverned topics, maps the result to a
 * [GetUngovernedTopicsResponseOrError] and sends it back over the stream owned by [ResponseStream].
 */
class UngovernedTopicsHandler(
    private val stub: UngovernedTopicsGrpc.UngovernedTopicsStub,
    private val source: DiscoveryService,
    metrics: PulseMetrics,
    service: ScheduledExecutorService,
) : ResponseStream<GetUngovernedTopicsRequestProto, GetUngovernedTopicsResponseOrErrorProto>(
    service, metrics,
) {

    override fun openStream(): StreamObserver<GetUngovernedTopicsResponseOrErrorProto> =
        stub.openBidirectionalGetUngovernedTopicsStream(createRequestObserver())

    override fun handleRequest(request: GetUngovernedTopicsRequestProto) {
        val query = UngovernedTopicsRequestMapper.fromProto(request)
        // A fresh request is built from the mapped query's id, limit and offset before the range
        // query.
        val future = source.queryRange(
            GetUngovernedTopicsRequest(
                requestId = query.requestId,
                limit = query.limit,
                offset = query.offset
            )
        )
        // Runs on the thread that completes the query, or at once if the future is already done.
        future.whenComplete { response, error ->
            handleResult(query, response, error)
        }
    }

    private fun handleResult(
        query: GetUngovernedTopicsRequest,
        response: GetUngovernedTopicsResponse?,
        error: Throwable?,
    ) {
        // A failed query is answered with an error event under the same request id.
        if (error != null) {
            TopicsLogHolder.log.error("Error while retrieving ungoverned topics", error)
            sendResponse(
                GetUngovernedTopicsResponseOrErrorProto.newBuilder()
                    .setRequestId(query.requestId)
                    .setError(buildErrorEvent(error))
                    .build()
            )
            return
        }
        // A completed query with a null result gets an empty response rather than an error.
        if (response == null) {
            sendResponse(
                GetUngovernedTopicsResponseOrErrorProto.newBuilder()
                    .setRequestId(query.requestId)
                    .setResponse(GetUngovernedTopicsResponseProto.newBuilder().build())
                    .build()
            )
            return
        }

        // This local value shadows the response parameter from here on. A conversion failure
        // becomes an error reply, so the request is still answered.
        val response = try {
            Result2.Success(requestId = query.requestId, response = response).toResultProto()
        } catch (e: Exception) {
            TopicsLogHolder.log.error("Failed to serialize ungoverned topics response", e)
            GetUngovernedTopicsResponseOrErrorProto.newBuilder()
                .setRequestId(query.requestId)
                .setError(buildErrorEvent(e))
                .build()
        }
        TopicsLogHolder.log.debug("Sending response to GetUngovernedTopics request with id {}", query.requestId)
        sendResponse(response)
    }

    override val streamName: String get() = "Ungoverned Topics"
}
