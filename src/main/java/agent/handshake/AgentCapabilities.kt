/*
 * Holds the feature flags an agent reports, one Boolean per capability. When the constructor omits
 * them, the two traffic flags default to true and quatenor fanout defaults to false.
 */
package agent.handshake

data class AgentCapabilities(
    val storedTopicsSupported: Boolean,
    val quatenorSupported: Boolean,
    val discoveryEventsSupported: Boolean,
    val deviationEventsSupported: Boolean,
    val emaComputationSupported: Boolean,
    val trafficDiscoverySupported: Boolean = true,
    val trafficGovernanceSupported: Boolean = true,
    val quatenorFanoutSupported: Boolean = false
) {
    companion object {
        /**
         * DEFAULT fixes the five flags that have no constructor default: stored topics on, and
         * quatenor, discovery events, deviation events and EMA computation off. It is the fallback
         * when a handshake request carries no capabilities.
         */
        val DEFAULT = AgentCapabilities(
            storedTopicsSupported = true,
            quatenorSupported = false,
            discoveryEventsSupported = false,
            deviationEventsSupported = false,
            emaComputationSupported = false,
            trafficDiscoverySupported = true,
            trafficGovernanceSupported = true,
            quatenorFanoutSupported = false
        )
    }
}
