/*
 * Records in an atomic flag when the gRPC client transport becomes ready, and logs at debug level
 * when it becomes ready and when a ready transport terminates.
 */
package agent.connection

import io.grpc.Attributes
import io.grpc.ClientTransportFilter
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Used only to log agent connection state to the Data Intelligence server
 */
class AgentTransportFilter: ClientTransportFilter() {

    private val ready = AtomicBoolean(false)

    override fun transportReady(transportAttrs: Attributes): Attributes {
        Log.logger.debug("Agent transport to the Data Intelligence server is ready")
        ready.set(true)
        return super.transportReady(transportAttrs)
    }

    override fun transportTerminated(transportAttrs: Attributes) {
        // getAndSet clears the flag atomically, so the termination is logged once per ready
        // transition and never for a transport that never became ready.
        if (ready.getAndSet(false)) {
            Log.logger.debug("Agent transport to the Data Intelligence server has been terminated")
        }
    }

}
