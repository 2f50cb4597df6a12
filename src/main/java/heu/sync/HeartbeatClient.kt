/*
 * Sends one heartbeat per call as a gRPC request with a 10-second deadline and returns a future
 * for the mapped reply. The response observer turns the server's response-or-error envelope into
 * either a completed future or an exceptionally completed one. Every outbound request and inbound
 * message is counted on the shared metrics.
 */
package heu.sync

import agent.heartbeat.HeartbeatRequest
import agent.heartbeat.fromProto
import agent.heartbeat.toProto
import agent.heartbeat.HeartbeatResponse
import agent.metrics.PulseMetrics
import app.graph.HeartbeatResponseOrErrorProto
import app.graph.HeartbeatServiceGrpc
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

class HeartbeatClient(
    private val stub: HeartbeatServiceGrpc.HeartbeatServiceStub,
    metrics: PulseMetrics
) {

    private val responseCounter = metrics.inboundCounter
    private val requestCounter = metrics.outboundCounter

    fun sendHeartbeat(request: HeartbeatRequest): CompletableFuture<HeartbeatResponse> {
        val protoRequest = request.toProto()
        val future: CompletableFuture<HeartbeatResponse> = CompletableFuture()

        requestCounter.inc()

        stub.withDeadlineAfter(TIMEOUT_SECONDS, TimeUnit.SECONDS).heartbeat(protoRequest,
            object : io.grpc.stub.StreamObserver<HeartbeatResponseOrErrorProto> {
                override fun onNext(response: HeartbeatResponseOrErrorProto) {
                    responseCounter.inc()
                    // Application errors arrive inside the message rather than as a gRPC status,
                    // so they become a RuntimeException carrying the server's message text.
                    if (response.hasError()) {
                        future.completeExceptionally(RuntimeException(response.error.message))
                    } else {
                        future.complete(response.response.fromProto())
                    }
                }

                override fun onError(t: Throwable) {
                    HeartbeatLogs.logger.warn("Error on sending heartbeat for: {}", t.message)
                    future.completeExceptionally(t)
                }

                override fun onCompleted() {
                    // When a reply came first, the future is already settled and this call has no
                    // effect. It only matters when the stream ends without any message.
                    future.completeExceptionally(IllegalStateException("Heartbeat RPC completed without a response"))
                }
            })

        return future
    }

    companion object {
        private const val TIMEOUT_SECONDS = 10L
    }
}
