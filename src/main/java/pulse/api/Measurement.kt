package pulse.api

import agent.setup.AgentBuilder2

/**
 * Pairs a count with a timestamp held as a long.
 */
interface Measurement {
    val threadPoolSize: Int

    val reconnectDelayMillis: Long

    companion object {
        @JvmStatic
        fun builder(): NumericBuilder.Measured {
            // Returns a new AgentBuilder2.DefaultAgentBuilder on every call.
            return AgentBuilder2.DefaultAgentBuilder()
        }
    }
}
