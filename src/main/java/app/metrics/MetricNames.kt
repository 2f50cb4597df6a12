/*
 * Defines metric names as compile-time constants, each built by a string template from PREFIX plus
 * a dotted suffix, so changing PREFIX renames every metric.
 */
package app.metrics

object MetricNames {
    const val PREFIX = "com.hivemq.pulse.agent.governor."

    const val INCOMING_DATAPOINT_PROCESSING_TIMER = "${PREFIX}incoming_datapoint.processing.timer"


    /**
     * The seven traffic names below share the "traffic." segment after PREFIX and all end in
     * ".counter".
     */
    const val TRAFFIC_TOTAL_COUNTER = "${PREFIX}traffic.total.counter"
    const val TRAFFIC_GOVERNED_COUNTER = "${PREFIX}traffic.governed.counter"
    const val TRAFFIC_UNGOVERNED_COUNTER = "${PREFIX}traffic.ungoverned.counter"
    const val TRAFFIC_IGNORED_COUNTER = "${PREFIX}traffic.ignored.counter"
    const val TRAFFIC_INACTIVE_COUNTER = "${PREFIX}traffic.inactive.counter"
    const val TRAFFIC_DEVIATING_COUNTER = "${PREFIX}traffic.deviating.counter"
    const val TRAFFIC_IGNORED_DEVIATING_COUNTER = "${PREFIX}traffic.ignored.deviating.counter"
}
