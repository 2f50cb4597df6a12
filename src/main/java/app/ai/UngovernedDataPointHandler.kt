/*
 * Serves ungoverned data point requests that arrive on a bidirectional gRPC stream. Each request
 * proto is mapped to a query, the query's topic is fetched from the discovery service, and the
 * outcome goes back as one response-or-error message tagged with the request id. The base stream
 * class supplies the request observer, the error event builder and sendResponse. This class only
 * opens the stub call and handles requests. Replies are sent from the future's completion
 * callback, so they leave on the thread that completes the fetch.
 */
package app.ai

import governance.DiscoveryService
import governance.UngovernedDataPoint
import app.graph.GetUngovernedDataPointResponseProto
import app.graph.GetUngovernedDataPointRequestProto
import app.graph.GetUngovernedDataPointResponseOrErrorProto
import app.graph.UngovernedDataPointServiceGrpc
import agent.metrics.PulseMetrics
import heu.result.Result2
import app.topics.GetUngovernedDataPointRequest
import app.topics.UngovernedDataPointRequestMapper
import app.topics.GetUngovernedDataPointResponse
import app.topics.UngovernedProtoMapper
import io.grpc.stub.StreamObserver
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ScheduledExecutorService

/**
 * Bi-di handler for ungoverned data point requests.
 *
 * Fetches the data point for the requested topic from a [DiscoveryService], maps the result to a
 * [GetUngovernedDataPointResponseOrError] and sends it back over the stream owned by [ResponseStream].
 */
class UngovernedDataPointHandler(
    private val stub: UngovernedDataPointServiceGrpc.UngovernedDataPointServiceStub,
    private val source: DiscoveryService,
    metrics: PulseMetrics,
    service: ScheduledExecutorService,
) : ResponseStream<GetUngovernedDataPointRequestProto, GetUngovernedDataPointResponseOrErrorProto>(
    service, metrics,
) {

    /**
     * The call is opened with the base class's request observer, so incoming requests reach
     * handleRequest.
     */
    override fun openStream(): StreamObserver<GetUngovernedDataPointResponseOrErrorProto> =
        stub.openBidirectionalGetUngovernedDataPointStream(createRequestObserver())

    override fun handleRequest(request: GetUngovernedDataPointRequestProto) {
        val query = UngovernedDataPointRequestMapper.fromProto(request)
        // A synchronous throw from fetchTopic is wrapped in a failed future, so it takes the same
        // error path as an asynchronous failure instead of escaping handleRequest.
        val future = try {
            source.fetchTopic(query.topic)
        } catch (e: Exception) {
            CompletableFuture.failedFuture(e)
        }
        // Runs on the completing thread, or at once on this thread if the future is already done.
        future.whenComplete { dataPoint, error -> handleResult(query, dataPoint, error) }
    }

    private fun handleResult(
        query: GetUngovernedDataPointRequest,
        dataPoint: UngovernedDataPoint?,
        error: Throwable?,
    ) {
        // A failed fetch is answered with an error event carrying the request id, so the peer can
        // match it to its request.
        if (error != null) {
            DataPointMapper.log.error("Error while retrieving ungoverned data point", error)
            sendResponse(
                GetUngovernedDataPointResponseOrErrorProto.newBuilder()
                    .setRequestId(query.requestId)
                    .setError(buildErrorEvent(error))
                    .build()
            )
            return
        }

        val response = try {
            when {
                // A missing data point is not an error: the reply carries an empty default
                // response.
                dataPoint == null -> GetUngovernedDataPointResponseOrErrorProto.newBuilder()
                    .setRequestId(query.requestId)
                    .setResponse(GetUngovernedDataPointResponseProto.getDefaultInstance())
                    .build()

                else -> UngovernedProtoMapper.toResultProto(
                    Result2.Success(
                        requestId = query.requestId,
                        response = GetUngovernedDataPointResponse(DataPointMapper.toDataPoint(dataPoint)),
                    )
                )
            }
        } catch (e: Exception) {
            // A failure while mapping still answers the request, as an error event with the same
            // id.
            DataPointMapper.log.error("Failed to build GetUngovernedDataPointResponse", e)
            GetUngovernedDataPointResponseOrErrorProto.newBuilder()
                .setRequestId(query.requestId)
                .setError(buildErrorEvent(e))
                .build()
        }

        DataPointMapper.log.debug("Sending response to GetUngovernedDataPointRequest with id : {}", query.requestId)
        sendResponse(response)
    }

    override val streamName: String get() = "Ungoverned Data Points"
}
