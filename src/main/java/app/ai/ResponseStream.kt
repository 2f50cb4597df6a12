/*
 * Adds response sending on top of ReconnectingStream. open() stores the outbound observer returned
 * by openStream, and each inbound request goes to handleRequest. Terminal signals feed the
 * reconnect logic, tagged with the generation their stream was opened under. sendResponse,
 * shutdown and the base class's reconnect all lock this object, so a send never overlaps the swap,
 * cancel or completion of the outbound call.
 */
package app.ai

import com.codahale.metrics.Counter
import app.graph.ErrorResponseProto
import agent.metrics.PulseMetrics
import heu.reconnect.ReconnectingStream
import io.grpc.Status
import io.grpc.stub.ClientCallStreamObserver
import io.grpc.stub.StreamObserver
import java.util.concurrent.ScheduledExecutorService

abstract class ResponseStream<REQUEST, RESPONSE> protected constructor(
    service: ScheduledExecutorService,
    metrics: PulseMetrics,
) : ReconnectingStream(service) {

    /**
     * Counts each inbound request before it is handled; responseCounter counts only responses
     * whose onNext succeeded.
     */
    private val requestCounter: Counter = metrics.inboundCounter
    protected val responseCounter: Counter = metrics.outboundCounter

    /**
     * Null before the first open and after a supersede; replaced on every reconnect.
     */
    @Volatile
    var responseObserver: StreamObserver<RESPONSE>? = null

    /** Opens the RPC and returns the observer that responses are sent on. */
    abstract fun openStream(): StreamObserver<RESPONSE>

    /** Handles a single request received from the gateway. */
    abstract fun handleRequest(request: REQUEST)

    /**
     * Returns false when shut down, not connected, or when the write throws, so callers can stop
     * sending the rest of a reply. The lock also keeps onNext calls from overlapping.
     */
    protected fun sendResponse(response: RESPONSE): Boolean {
        synchronized(this) {
            if (shutdownFlag.get()) {
                StreamLogHolder.logger.debug("{} service is shut down; dropping response", streamName)
                return false
            }
            val observer = responseObserver
            if (observer == null) {
                StreamLogHolder.logger.debug("{} request stream not connected; dropping response", streamName)
                return false
            }
            return try {
                observer.onNext(response)
                responseCounter.inc()
                true
            } catch (e: Exception) {
                StreamLogHolder.logger.debug("Failed to send {} response: {}", streamName, e.message)
                false
            }
        }
    }

    override fun open() {
        responseObserver = openStream()
    }

    /**
     * The field is cleared before cancelling, so a later send drops its response rather than
     * writing to the stale call. A cancel that throws still returns true.
     */
    override fun cancelSuperseded(): Boolean {
        val stale = responseObserver ?: return false
        responseObserver = null
        val cancellable = stale as? ClientCallStreamObserver<*>
        if (cancellable == null) {
            StreamLogHolder.logger.debug("Superseded {} call is not cancellable, leaving it to be reaped", streamName)
            return false
        }
        try {
            cancellable.cancel("superseded by a reconnect of the $streamName stream", null)
        } catch (e: Exception) {
            StreamLogHolder.logger.debug("Failed to cancel superseded {} call: {}", streamName, e.message)
        }
        return true
    }

    /**
     * The observer is completed but not cleared. Later sends are dropped by the shutdown check,
     * and the flag stops any further reconnect from being scheduled or performed.
     */
    override fun shutdown() {
        synchronized(this) {
            shutdownFlag.set(true)
            StreamLogHolder.logger.debug("Shutting down {} service", streamName)

            // Complete any response RPC stream
            val observer = responseObserver
            if (observer != null) {
                try {
                    observer.onCompleted()
                } catch (e: Exception) {
                    StreamLogHolder.logger.debug("Error completing request observer during shutdown", e)
                }
            }
        }
    }

    protected fun createRequestObserver(): StreamObserver<REQUEST> {
        // When called from openStream during reconnect, this captures the new generation. For
        // example, after reconnect moves from 3 to 4, this observer carries 4, and a late error
        // from the generation-3 call is ignored.
        val openedForGeneration = getGeneration()
        return object : StreamObserver<REQUEST> {
            override fun onNext(request: REQUEST) {
                requestCounter.inc()
                // handleRequest runs on the gRPC callback thread that delivered the request.
                handleRequest(request)
            }

            override fun onError(t: Throwable) {
                // Status.fromThrowable reports UNKNOWN when the throwable carries no gRPC status.
                val status = Status.fromThrowable(t)
                StreamLogHolder.logger.debug(
                    "{} request stream closed with status: {} - {}",
                    streamName, status.code, status.description
                )
                onTerminalSignal(openedForGeneration)
            }

            override fun onCompleted() {
                StreamLogHolder.logger.debug("{} request stream completed by gateway", streamName)
                onTerminalSignal(openedForGeneration)
            }
        }
    }

    /**
     * Joins the exception's simple class name and its message with a colon; for example,
     * IllegalStateException("closed") gives "IllegalStateException:closed".
     */
    fun buildErrorEvent(e: Throwable): ErrorResponseProto = ErrorResponseProto.newBuilder()
        .setMessage("${e::class.simpleName}:${e.message}")
        .build()
}
