package app.ai

import heu.deviation.GetDeviationDetailRequest
import heu.deviation.GetDeviationDetailResponse
import app.deviation.fromProto
import app.deviation.toDeviationDetailResponseProto
import app.deviation.DeviationDetailService
import app.graph.DeviationDetailGrpc
import app.graph.DeviationDetailResponse
import app.graph.ErrorResponseProto
import app.graph.GetDeviationDetailRequestProto
import agent.metrics.PulseMetrics
import heu.result.Result2
import io.grpc.stub.StreamObserver
import java.util.concurrent.ScheduledExecutorService

/**
 * Answers deviation-detail requests. Failures and missing deviations both come back as error
 * replies, with the request id in the deviation id field.
 */
class DeviationDetailHandler(
    private val stub: DeviationDetailGrpc.DeviationDetailStub,
    private val fetcher: DeviationDetailService,
    metrics: PulseMetrics,
    service: ScheduledExecutorService,
) : ResponseStream<GetDeviationDetailRequestProto, DeviationDetailResponse>(service, metrics) {

    override fun scheduleReconnect(): StreamObserver<DeviationDetailResponse> =
        stub.openBidirectionalGetDeviationDetailStream(createRequestObserver())

    override fun handleRequest(request: GetDeviationDetailRequestProto) {
        DeviationDetailLog.logger.debug("Received get deviation detail request")
        val deviationRequest = request.fromProto()
        val future = fetcher.fetchDetail(deviationRequest)
        // This method does not wait for the result. The reply is sent from the completion
        // callback.
        future.whenComplete { response, error -> onDetailComplete(deviationRequest, response, error) }
    }

    override fun getStreamName(): String = "Deviation Detail"

    private fun onDetailComplete(
        request: GetDeviationDetailRequest,
        detailResponse: GetDeviationDetailResponse?,
        error: Throwable?,
    ) {
        if (error != null) {
            DeviationDetailLog.logger.error("Error while retrieving deviation detail", error)
            val errorResponse = DeviationDetailResponse.newBuilder()
                .setDeviationId(request.requestId)
                .setError(buildErrorEvent(error))
                .build()
            sendResponse(errorResponse)
            return
        }

        // A null result with no error means the deviation was not found. It is reported as an
        // error with a fixed message, not as an empty success.
        if (detailResponse == null) {
            val notFound = DeviationDetailResponse.newBuilder()
                .setDeviationId(request.requestId)
                .setError(
                        ErrorResponseProto.newBuilder()
                        .setMessage("Deviation was not found.")
                        .build()
                )
                .build()
            sendResponse(notFound)
            return
        }

        // At this point the error is null and the detail is not null, so the success mapper always
        // receives a payload.
        val success = Result2.Success(requestId = request.requestId, response = detailResponse)
        DeviationDetailLog.logger.debug("Sending response to get deviation detail request with id : {}", request.requestId)
        sendResponse(success.toDeviationDetailResponseProto())
    }
}
