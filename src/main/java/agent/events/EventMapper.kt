package agent.events

import app.graph.AgentEvent2

/**
 * Converts between an [EventDescriptor] and its [AgentEvent2] form.
 */
interface EventMapper<out T : EventDescriptor> {
    val sinkConfig: AgentEvent2.EventCase
    fun toSink(event: @UnsafeVariance T): AgentEvent2
    fun fromSink(sink: AgentEvent2): @UnsafeVariance T
}
