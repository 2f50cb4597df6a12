/*
 * Connects a bidirectional gRPC history stream to HistoryQueryService. A request proto is
 * converted by HistoryRequestConverter and queried asynchronously, and the completion callback
 * sends one reply. That reply is an error event if the query failed; otherwise it is the response
 * wrapped in Result2.Success and converted by HistoryMessageConverter into the reply envelope.
 */
package app.ai

import app.graph.GetHistoryResponseOrErrorProto
import app.graph.HistoryServiceGrpc
import app.history.GetHistoryRequest
import app.history.GetHistoryResponse
import app.history.HistoryMessageConverter
import app.history.HistoryRequestConverter
import heu.history.HistoryQueryService
import agent.metrics.PulseMetrics
import heu.result.Result2
import io.grpc.stub.StreamObserver
import java.util.concurrent.ScheduledExecutorService

/**
 * Answers history queries for one tag or field id per request. The request id goes into the
 * request id field of every reply.
 */
class HistoryHandler(
    private val stub: HistoryServiceGrpc.HistoryServiceStub,
    private val historyReader: HistoryQueryService,
    metrics: PulseMetrics,
    service: ScheduledExecutorService,
) : ResponseStream<app.graph.GetHistoryRequestProto, GetHistoryResponseOrErrorProto>(service, metrics) {

    /**
     * Registers the base class's inbound observer with the stub; the returned observer carries
     * replies.
     */
    override fun openStream(): StreamObserver<GetHistoryResponseOrErrorProto> =
        stub.openBidirectionalGetHistoryStream(createRequestObserver())

    override fun handleRequest(request: app.graph.GetHistoryRequestProto) {
        val historyReq = HistoryRequestConverter.fromProto(request)
        HistoryLog.logger.debug("Received history request for: {}", historyReq.tagOrFieldId)

        val future = historyReader.queryHistory(historyReq)
        // The converted request is kept for the callback because its request id tags the reply.
        future.whenComplete { response, error -> onHistoryComplete(historyReq, response, error) }
    }

    override val streamName get() = "History"

    private fun onHistoryComplete(
        request: GetHistoryRequest,
        response: GetHistoryResponse?,
        error: Throwable?,
    ) {
        if (error != null) {
            HistoryLog.logger.error("Error while retrieving history", error)
            val errorResponse = GetHistoryResponseOrErrorProto.newBuilder()
                .setRequestId(request.requestId)
                .setError(buildErrorEvent(error))
                .build()
            sendResponse(errorResponse)
            return
        }

        // Conversion runs inside try, so a converter failure, or a null response with no error
        // that makes response!! throw, still produces an error reply instead of leaving the
        // request unanswered.
        val responseProto = try {
            val success = Result2.Success(requestId = request.requestId, response = response!!)
            HistoryMessageConverter.toProtoEnvelope(success)
        } catch (exception: Exception) {
            HistoryLog.logger.error("Failed to build history response for request {}", request.requestId, exception)
            GetHistoryResponseOrErrorProto.newBuilder()
                .setRequestId(request.requestId)
                .setError(buildErrorEvent(exception))
                .build()
        }

        // Both the success path and the conversion-failure path reach this single send.
        HistoryLog.logger.debug("Sending response to history request with id {}", request.requestId)
        sendResponse(responseProto)
    }
}
