package app.quatenor

import app.datapoint.Datapoint
import agent.index.GovernanceStatus
import agent.index.GovernedMessageHandler
import java.util.concurrent.CompletableFuture

/**
 * Routes governed Quatenor B messages to handlers.
 *
 * It parses Quatenor topics and routes to the handlers based on message type:
 *
 * - NBIRTH/DBIRTH: birth handler, then the async handler
 * - NDATA/DDATA: data handler, then the async handler
 * - NDEATH/DDEATH: data handler
 * - NCMD/DCMD: Ignored
 */
class QuatenorRouter(
    // Callback for birth messages
    private val birthHandler: BirthHandler = BirthHandler { },

    // Callback for data and death messages
    private val dataHandler: DataHandler = DataHandler { },

    // Async handler for birth and data messages
    private val asyncHandler: FutureHandler = FutureHandler { CompletableFuture.completedFuture(null) },

    // Check if the router is enabled
    private val enabledCheck: () -> Boolean = { true },
) : GovernedMessageHandler {
    override fun accepts(datapoint: Datapoint): Boolean {
        // Only the prefix is checked here; handle still ignores topics that fail full parsing.
        return enabledCheck() &&
            datapoint.topic.startsWith(QuatenorConstants.TOPIC_PREFIX)
    }

    // The sync handlers run on the calling thread first, so their exceptions escape this call
    // rather than completing the returned future exceptionally.
    override fun handle(status: GovernanceStatus.Governed): CompletableFuture<Void> {
        val topic = QuatenorTopic.parse(status.datapoint.topic)
        if (topic == null) {
            // Not a well-formed Quatenor topic: ignore
            return CompletableFuture.completedFuture(null)
        }

        // This when is exhaustive over MessageType, so adding an enum constant requires routing it
        // here.
        return when (topic.messageType) {
            MessageType.NBIRTH, MessageType.DBIRTH -> {
                birthHandler.accept(status.datapoint)
                asyncHandler.accept(status.datapoint)
            }
            MessageType.NDATA, MessageType.DDATA -> {
                dataHandler.accept(status.datapoint)
                asyncHandler.accept(status.datapoint)
            }
            MessageType.NDEATH, MessageType.DDEATH -> {
                dataHandler.accept(status.datapoint)
                // Death messages complete at once without calling the async handler.
                CompletableFuture.completedFuture(null)
            }
            MessageType.NCMD, MessageType.DCMD -> {
                CompletableFuture.completedFuture(null)
            }
        }
    }
}
