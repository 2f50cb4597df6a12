/*
 * Lists the discovery and deviation event kinds, each paired with a hyphenated lowercase
 * identifier string.
 */
package agent.events

enum class EventType(val identifier: String) {
    QUATENOR_DISCOVERY("quatenor-discovery"),
    QUATENOR_DISCOVERY_DETAIL("quatenor-discovery-detail"),
    DEFAULT_DISCOVERY("default-discovery"),
    DEFAULT_DISCOVERY_DETAIL("default-discovery-detail"),
    DEFAULT_DEVIATIONS("default-deviations"),
    DEFAULT_DEVIATIONS_DETAIL("default-deviations-detail")
}
