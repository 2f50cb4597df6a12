package agent.events

import app.graph.AgentEventProto

/**
 * Converts between an [EventDescriptor] and its [AgentEventProto] form.
 */
interface EventMapper<out T : EventDescriptor> {
    val sinkConfig: AgentEventProto.EventCase
    fun toSink(event: @UnsafeVariance T): AgentEventProto
    fun fromSink(sink: AgentEventProto): @UnsafeVariance T
}
