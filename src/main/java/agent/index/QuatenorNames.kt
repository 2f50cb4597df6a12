/*
 * Holds the Quatenor message type names that TopicResolver joins into edge-node and device topics,
 * and the logger that TopicResolver writes through.
 */
package agent.index

import org.slf4j.Logger
import org.slf4j.LoggerFactory

object QuatenorNames {
    /**
     * Output from this logger appears under the TopicResolver class name, whichever code calls it.
     */
    private val LOG = LoggerFactory.getLogger(TopicResolver::class.java)
    private const val QUATENOR_PREFIX = "spBv1.0/"

    private val NODE_MESSAGE_TYPES: List<String> = listOf("NBIRTH", "NDATA", "NDEATH", "NCMD")

    private val DEVICE_MESSAGE_TYPES: List<String> = listOf("DBIRTH", "DDATA", "DDEATH", "DCMD")

    val logger: Logger
        get() = LOG

    val nodeMessageTypes: List<String>
        get() = NODE_MESSAGE_TYPES

    val deviceMessageTypes: List<String>
        get() = DEVICE_MESSAGE_TYPES
}
