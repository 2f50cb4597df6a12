package agent.events

import agent.graph.AgentEvent

/** Codec for [DefaultDeviationEvent] instances. */
object DeviationEventCodec : EventMapper<DefaultDeviationEvent> {
    /**
     * Identifies the AgentEvent oneof case this codec handles; it must match the
     * setDefaultDeviation call in toSink.
     */
    override val sinkConfig: AgentEvent.EventCase = AgentEvent.EventCase.DEFAULT_DEVIATION

    /** Converts the descriptor into a protobuf [AgentEvent]. */
    override fun toSink(event: DefaultDeviationEvent): AgentEvent =
        AgentEvent.newBuilder()
            .setDefaultDeviation(event.toProto())
            .setName(event.id)
            .build()

    /** Decodes a protobuf message back to a deviation descriptor. */
    override fun fromSink(event: AgentEvent): DefaultDeviationEvent =
        event.defaultDeviation.toDeviationEvent(event.name)
}
