/*
 * Serves deviation-detail lookups over a bidirectional gRPC stream. Each request proto is
 * converted with fromProto and fetched through DeviationDetailService.fetchDetail. The completion
 * callback then sends exactly one reply tagged with the request id. A failed fetch yields an error
 * event, and a missing detail yields a fixed not-found error. A found detail is wrapped in
 * Result2.Success and converted to the result proto.
 */
package app.ai

import heu.deviation.GetDeviationDetailRequest
import heu.deviation.GetDeviationDetailResponse
import heu.deviation.fromProto
import heu.deviation.toResultProto
import app.deviation.DeviationDetailService
import app.graph.DeviationDetailServiceGrpc
import app.graph.GetDeviationDetailResponseOrErrorProto
import app.graph.ErrorResponseProto
import app.graph.GetDeviationDetailRequestProto
import agent.metrics.PulseMetrics
import heu.result.Result2
import io.grpc.stub.StreamObserver
import java.util.concurrent.ScheduledExecutorService

class DeviationDetailHandler(
    private val stub: DeviationDetailServiceGrpc.DeviationDetailServiceStub,
    private val fetcher: DeviationDetailService,
    metrics: PulseMetrics,
    service: ScheduledExecutorService,
) : ResponseStream<GetDeviationDetailRequestProto, GetDeviationDetailResponseOrErrorProto>(service, metrics) {

    /**
     * Passes the base class's inbound observer to the stub and returns the observer used for
     * outgoing replies.
     */
    override fun openStream(): StreamObserver<GetDeviationDetailResponseOrErrorProto> =
        stub.openBidirectionalGetDeviationDetailStream(createRequestObserver())

    override fun handleRequest(request: GetDeviationDetailRequestProto) {
        DeviationDetailLog.logger.debug("Received get deviation detail request")
        val deviationRequest = request.fromProto()
        val future = fetcher.fetchDetail(deviationRequest)
        // The domain request is captured so its request id tags the reply on every path.
        future.whenComplete { response, error -> onDetailComplete(deviationRequest, response, error) }
    }

    override val streamName get() = "Deviation Detail"

    private fun onDetailComplete(
        request: GetDeviationDetailRequest,
        detailResponse: GetDeviationDetailResponse?,
        error: Throwable?,
    ) {
        if (error != null) {
            DeviationDetailLog.logger.error("Error while retrieving deviation detail", error)
            val errorResponse = GetDeviationDetailResponseOrErrorProto.newBuilder()
                .setRequestId(request.requestId)
                .setError(buildErrorEvent(error))
                .build()
            sendResponse(errorResponse)
            return
        }

        // A successful fetch with a null result means the deviation does not exist; it is reported
        // as an error, not as an empty payload, unlike the deviations list handler.
        if (detailResponse == null) {
            val notFound = GetDeviationDetailResponseOrErrorProto.newBuilder()
                .setRequestId(request.requestId)
                .setError(
                        ErrorResponseProto.newBuilder()
                        .setMessage("Deviation was not found.")
                        .build()
                )
                .build()
            sendResponse(notFound)
            return
        }

        // Only a non-null detail with no error reaches here, so the success result is built
        // without a null check.
        val success = Result2.Success(requestId = request.requestId, response = detailResponse)
        DeviationDetailLog.logger.debug("Sending response to get deviation detail request with id : {}", request.requestId)
        sendResponse(success.toResultProto())
    }
}
