/*
 * Holds event settings in read-only properties, and newBuilder returns a fresh DefaultBuilder
 * whose defaults match these constructor defaults.
 */
package agent.config

import discovery.sources.AgentEventsCollector

data class EventsConfig(
    val agentEventsCollector: AgentEventsCollector?,
    val quatenorDiscoveryEnabled: Boolean = QuatenorSettings.isDiscoveryEnabled(),
    val discoveryEventsSupported: Boolean = true,
    val deviationEventsSupported: Boolean = true
) {
    companion object {
        fun newBuilder(): ConfigBuilder.Builder = AbstractConfigBuilder.DefaultBuilder()
    }
}
