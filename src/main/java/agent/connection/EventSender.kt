/*
 * Sends agent event notifications through a blocking gRPC stub, counting each attempt in the
 * outbound metric. An RPC failure becomes a false return instead of an exception.
 */
package agent.connection

import app.graph.AgentEventNotificationProto
import app.graph.AgentEventsServiceGrpc.AgentEventsServiceBlockingStub
import agent.metrics.PulseMetrics
import io.grpc.StatusRuntimeException
import java.util.concurrent.TimeUnit
import org.slf4j.LoggerFactory

class EventSender(
        private val stub: AgentEventsServiceBlockingStub,
        private val metrics: PulseMetrics
) {

    companion object {
        private val logger = LoggerFactory.getLogger(EventSender::class.java)

        private const val timeoutSeconds = 5L
    }

    fun send(agentEvent: AgentEventNotificationProto): Boolean {
        try {
            // The counter goes up before the call, so failed sends are counted too.
            metrics.outboundCounter.inc()
            // Each call gets a fresh 5-second deadline; running past it throws
            // StatusRuntimeException, so the method returns false.
            stub.withDeadlineAfter(timeoutSeconds, TimeUnit.SECONDS).sendAgentEventNotification(agentEvent)
            return true
        } catch (e: StatusRuntimeException) {
            logger.debug("AgentEventNotification send failed: {}", e.status)
            return false
        }
    }

}
