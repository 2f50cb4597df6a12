/*
 * Bridges a bidirectional gRPC stream of delete-deviation requests to DeviationDetailService. Each
 * incoming proto is mapped to a domain request and passed to deleteDeviation. When the future
 * completes, exactly one reply goes out carrying the same request id: either a mapped result or an
 * error event. Replies go out through the base stream's sendResponse, from whatever thread
 * completes the future.
 */
package app.ai

import heu.deviation.DeleteDeviationRequest
import heu.deviation.DeleteDeviationRequestMapper
import heu.deviation.DeleteDeviationResponse
import heu.deviation.DeleteDeviationResultMapper
import app.deviation.DeviationDetailService
import app.graph.DeleteDeviationRequestProto
import app.graph.DeleteDeviationResponseOrErrorProto
import app.graph.DeleteDeviationServiceGrpc
import agent.metrics.PulseMetrics
import heu.result.Result2
import io.grpc.stub.StreamObserver
import java.util.concurrent.ScheduledExecutorService

class DeleteDeviationsHandler(
    private val stub: DeleteDeviationServiceGrpc.DeleteDeviationServiceStub,
    private val deleter: DeviationDetailService,
    metrics: PulseMetrics,
    service: ScheduledExecutorService,
) : ResponseStream<DeleteDeviationRequestProto, DeleteDeviationResponseOrErrorProto>(service = service, metrics = metrics) {

    /**
     * Hands the stub the inbound observer built by the base class; the returned observer is where
     * replies are written.
     */
    override fun openStream(): StreamObserver<DeleteDeviationResponseOrErrorProto> =
        stub.openBidirectionalDeleteDeviationStream(createRequestObserver())

    override fun handleRequest(request: DeleteDeviationRequestProto) {
        DeleteDeviationsLog.logger.debug("Received delete deviations request")
        val deleteDeviationRequest = DeleteDeviationRequestMapper.fromProtoRequest(request)
        val future = deleter.deleteDeviation(deleteDeviationRequest)
        // The mapped request is captured so the reply can carry its request id even when the
        // delete fails.
        future.whenComplete { response, error -> onDeleteComplete(deleteDeviationRequest, response, error) }
    }

    override val streamName get() = "Delete Deviations"

    private fun onDeleteComplete(
        deleteRequest: DeleteDeviationRequest,
        response: DeleteDeviationResponse?,
        error: Throwable?,
    ) {
        // An error takes precedence: any response value is ignored, and the method returns after a
        // single error reply.
        if (error != null) {
            DeleteDeviationsLog.logger.error("Error while deleting deviation", error)
            // In both the error and success replies, the request id goes into the request id field.
            val errorResponse = DeleteDeviationResponseOrErrorProto.newBuilder()
                .setRequestId(deleteRequest.requestId)
                .setError(buildErrorEvent(error))
                .build()
            sendResponse(errorResponse)
            return
        }

        // A null response with no error makes response!! throw inside the try, so that case, like
        // a mapping failure, is answered as an error rather than escaping the callback.
        val payload = try {
            DeleteDeviationResultMapper.toProtoResult(Result2.Success(deleteRequest.requestId, response!!))
        } catch (exception: Exception) {
            DeleteDeviationsLog.logger.error(
                "Failed to build delete deviations response for request {}",
                deleteRequest.requestId,
                exception,
            )
            DeleteDeviationResponseOrErrorProto.newBuilder()
                .setRequestId(deleteRequest.requestId)
                .setError(buildErrorEvent(exception))
                .build()
        }
        DeleteDeviationsLog.logger.debug("Sending response to delete deviations request with id : {}", deleteRequest.requestId)
        sendResponse(payload)
    }
}
