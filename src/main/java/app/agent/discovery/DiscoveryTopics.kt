/*
 * Names the topic strings for discovery and deviations, each base topic paired with a detail
 * topic. Quatenor has discovery topics only.
 */
package app.agent.discovery

object DiscoveryTopics {
    const val QUATENOR_DISCOVERY_TOPIC = "quatenor-discovery"
    const val QUATENOR_DISCOVERY_DETAIL_TOPIC = "quatenor-discovery-detail"
    const val DEFAULT_DISCOVERY_TOPIC = "default-discovery"
    const val DEFAULT_DISCOVERY_DETAIL_TOPIC = "default-discovery-detail"
    const val DEFAULT_DEVIATIONS_TOPIC = "default-deviations"
    const val DEFAULT_DEVIATIONS_DETAIL_TOPIC = "default-deviations-detail"
}
