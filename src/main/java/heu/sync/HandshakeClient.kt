/*
 * Sends the initial agent-to-server handshake as one gRPC call with a 20-second deadline and
 * reports the result two ways: a per-call future carrying the server response, and a shared
 * readiness future other code can wait on. performHandshake maps the request to proto, bumps the
 * outbound and attempt counters, and settles both futures from the response observer. A SUCCESS
 * status completes both futures normally. Any other status fails the per-call future but still
 * completes readiness normally, while a transport error fails both.
 */
package heu.sync

import agent.handshake.HandshakeRequestMapper
import agent.handshake.InitialAgentToServerHandshakeRequest
import agent.handshake.InitialServerToAgentHandshakeResponse
import agent.handshake.fromProto
import agent.metrics.PulseMetrics
import app.graph.HandshakeServiceGrpc
import app.graph.InitialServerToAgentHandshakeResponseProto
import io.grpc.stub.StreamObserver
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

class HandshakeClient(
    private val stub: HandshakeServiceGrpc.HandshakeServiceStub,
    metrics: PulseMetrics
) {

    private val responseCounter = metrics.inboundCounter
    private val requestCounter = metrics.outboundCounter
    private val attemptCounter = metrics.handshakeSentCounter
    private val ackCounter = metrics.handshakeReceivedCounter
    private val successCounter = metrics.handshakeSuccessCounter
    private val failureCounter = metrics.handshakeFailedCounter


    /**
     * This future is shared across calls and settles on the first handshake outcome. Later
     * complete calls on a finished CompletableFuture have no effect, so a retry cannot reset it.
     */
    private val readyFuture = CompletableFuture<Void?>()
    fun getReady(): CompletableFuture<Void?> = readyFuture

    fun performHandshake(request: InitialAgentToServerHandshakeRequest): CompletableFuture<InitialServerToAgentHandshakeResponse> {
        val protoRequest = HandshakeRequestMapper.toProto(request)

        val future: CompletableFuture<InitialServerToAgentHandshakeResponse> = CompletableFuture<InitialServerToAgentHandshakeResponse>()

        requestCounter.inc()
        attemptCounter.inc()

        stub.withDeadlineAfter(HANDSHAKE_TIMEOUT_SECONDS, TimeUnit.SECONDS).handshake(
            protoRequest,
            object : StreamObserver<InitialServerToAgentHandshakeResponseProto> {
                override fun onNext(responseProto: InitialServerToAgentHandshakeResponseProto) {
                    responseCounter.inc()
                    ackCounter.inc()
                    val response = responseProto.fromProto()
                    HandshakeLogs.logger.debug("Received handshake response from server with version={}.", responseProto.serverVersion)
                    if (response.statusCode == InitialServerToAgentHandshakeResponse.Status.SUCCESS) {
                        successCounter.inc()
                        readyFuture.complete(null)
                        future.complete(response)
                    } else {
                        failureCounter.inc()

                        // The server's failure text is used when present; otherwise the status is
                        // put into the message, as in "Handshake failed with code <status>".
                        val cause: RuntimeException =
                            if (response.failedMessage != null) RuntimeException(response.failedMessage)
                            else RuntimeException("Handshake failed with code " + response.statusCode)

                        // Readiness means that a reply arrived, not that it succeeded, so waiters
                        // are released even when the handshake is refused.
                        readyFuture.complete(null)
                        future.completeExceptionally(cause)
                    }
                }

                override fun onError(t: Throwable) {
                    failureCounter.inc()
                    readyFuture.completeExceptionally(t)
                    future.completeExceptionally(t)
                }

                override fun onCompleted() {
                }
            })

        return future
    }

    companion object {
        /**
         * withDeadlineAfter is applied per call in performHandshake, so each attempt gets its own
         * fresh 20 seconds.
         */
        private const val HANDSHAKE_TIMEOUT_SECONDS = 20L
    }
}
