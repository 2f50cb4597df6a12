/*
 * Connects a bidirectional gRPC sampled-data stream to DiscoveryService. Each request proto is
 * mapped with SampledDataRequestMapper and queried asynchronously, and on completion one reply is
 * sent. A failure becomes an error event, and a null result becomes an empty
 * GetSampledDataBatchResponseProto. Any other result is wrapped in Result2.Success and converted
 * by SampledDataResponseMapper.
 */
package app.ai

import governance.DiscoveryService
import app.graph.GetSampledDataBatchRequestProto
import app.graph.GetSampledDataBatchResponseOrError
import app.graph.GetSampledDataBatchResponseProto
import app.graph.SampledDataBatchServiceGrpc
import agent.metrics.PulseMetrics
import heu.result.Result2
import app.topics.GetSampledDataBatchResponse
import app.topics.SampledDataRequestMapper
import app.topics.SampledDataResponseMapper
import io.grpc.stub.StreamObserver
import java.util.concurrent.ScheduledExecutorService

/**
 * Answers sampled-data batch queries. The proto request's requestId goes into the request id field
 * of every reply.
 */
class SampledDataHandler(
    private val stub: SampledDataBatchServiceGrpc.SampledDataBatchServiceStub,
    private val sampledDataReader: DiscoveryService,
    metrics: PulseMetrics,
    service: ScheduledExecutorService,
) : ResponseStream<GetSampledDataBatchRequestProto, GetSampledDataBatchResponseOrError>(service, metrics) {

    /**
     * Gives the stub the base class's inbound observer and returns the observer used to send
     * replies.
     */
    override fun openStream(): StreamObserver<GetSampledDataBatchResponseOrError> =
        stub.openBidirectionalGetSampledDataBatchStream(createRequestObserver())

    override fun handleRequest(request: GetSampledDataBatchRequestProto) {
        val sampledReq = SampledDataRequestMapper.fromProto(request)

        val future = sampledDataReader.query(sampledReq)
        // The callback gets the proto request rather than the mapped one, because the reply's
        // request id is taken from it.
        future.whenComplete { response, error -> onSampleComplete(request, response, error) }
    }

    override val streamName get() = "Sampled Data Batch"

    private fun onSampleComplete(
        request: GetSampledDataBatchRequestProto,
        response: GetSampledDataBatchResponse?,
        error: Throwable?,
    ) {
        // An error wins over any response value; after the error reply the method returns without
        // looking at the response.
        if (error != null) {
            SampledDataLog.logger.error("Error while retrieving sampled data", error)
            val errorResponse = GetSampledDataBatchResponseOrError.newBuilder()
                .setRequestId(request.requestId)
                .setError(buildErrorEvent(error))
                .build()
            sendResponse(errorResponse)
            return
        }

        // An absent result is treated as an empty batch, not as an error, so the client still gets
        // a response for its request id.
        if (response == null) {
            val emptyResponse = GetSampledDataBatchResponseOrError.newBuilder()
                .setRequestId(request.requestId)
                .setResponse(GetSampledDataBatchResponseProto.newBuilder().build())
                .build()
            sendResponse(emptyResponse)
            return
        }

        // Reached only with a non-null result and no error; unlike the other handlers, nothing is
        // logged before this send.
        val success = Result2.Success(requestId = request.requestId, response = response)
        sendResponse(SampledDataResponseMapper.toResponseProto(success))
    }
}
