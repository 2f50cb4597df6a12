package agent.setup

import pulse.api.Measurement

/**
 * Settings for agent implementations.
 *
 * @property threadPoolSize Number of threads for message processing
 * @property reconnectDelayMillis Delay between reconnect attempts in milliseconds
 */
class AgentSettings(
    override val threadPoolSize: Int,
    override val reconnectDelayMillis: Long,
) : Measurement {

    /**
     * Both start empty (0 and null) and are never filled by the builder.
     */
    var retryCount: Int = 0
    var lastMessage: String? = null

    /** The central server's address, taken from the connection string when the agent is built. */
    var host: String? = null
    var port: Int = -1

    fun withHost(host: String): AgentSettings = apply { this.host = host }

    fun withPort(port: Int): AgentSettings = apply { this.port = port }
}
