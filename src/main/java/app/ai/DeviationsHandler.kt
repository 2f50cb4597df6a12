/*
 * Serves paged deviation queries over a bidirectional gRPC stream. Each request proto is converted
 * with fromProto and passed to DeviationDetailService.fetchPage; when the future completes, one
 * reply carrying the request id is sent. A failure becomes an error event, and a null page becomes
 * an empty response message. A page is wrapped in Result2.Success and converted with
 * toProtoPayload.
 */
package app.ai

import heu.deviation.GetDeviationsRequest
import heu.deviation.GetDeviationsResponse
import heu.deviation.fromProto
import heu.deviation.toProtoPayload
import app.deviation.DeviationDetailService
import app.graph.DeviationsServiceGrpc
import app.graph.GetDeviationsResponseOrErrorProto
import app.graph.GetDeviationsResponseProto
import agent.metrics.PulseMetrics
import heu.result.Result2
import io.grpc.stub.StreamObserver
import java.util.concurrent.ScheduledExecutorService

class DeviationsHandler(
    private val stub: DeviationsServiceGrpc.DeviationsServiceStub,
    private val fetcher: DeviationDetailService,
    metrics: PulseMetrics,
    service: ScheduledExecutorService,
) : ResponseStream<app.graph.GetDeviationsRequestProto, GetDeviationsResponseOrErrorProto>(service, metrics) {

    /**
     * Opens the stream with the base class's inbound observer; the returned observer carries the
     * replies.
     */
    override fun openStream(): StreamObserver<GetDeviationsResponseOrErrorProto> =
        stub.openBidirectionalGetDeviationsStream(createRequestObserver())

    override fun handleRequest(request: app.graph.GetDeviationsRequestProto) {
        DeviationsLog.logger.debug("Received get deviations request")
        val deviationsRequest = request.fromProto()
        val future = fetcher.fetchPage(deviationsRequest)
        // The domain request is captured so its request id tags the reply whatever the outcome.
        future.whenComplete { response, error -> onDeviationsComplete(deviationsRequest, response, error) }
    }

    override val streamName get() = "Deviations"

    private fun onDeviationsComplete(
        request: GetDeviationsRequest,
        response: GetDeviationsResponse?,
        error: Throwable?,
    ) {
        if (error != null) {
            DeviationsLog.logger.error("Error while retrieving deviations", error)
            val errorResponse = GetDeviationsResponseOrErrorProto.newBuilder()
                .setRequestId(request.requestId)
                .setError(buildErrorEvent(error))
                .build()
            sendResponse(errorResponse)
            return
        }

        // A null page is not an error here: the client gets a response holding a default, empty
        // GetDeviationsResponseProto.
        if (response == null) {
            val emptyResponse = GetDeviationsResponseOrErrorProto.newBuilder()
                .setRequestId(request.requestId)
                .setResponse(GetDeviationsResponseProto.newBuilder().build())
                .build()
            sendResponse(emptyResponse)
            return
        }

        // Reached only with a non-null page and no error.
        val success = Result2.Success(requestId = request.requestId, response = response)
        DeviationsLog.logger.debug("Sending response to get deviations request with id : {}", request.requestId)
        sendResponse(success.toProtoPayload())
    }
}
