package agent.events

import app.graph.AgentEventProto

/** Codec for [DefaultDeviationEvent] instances. */
object DeviationEventCodec : EventMapper<DefaultDeviationEvent> {
    /**
     * Identifies the AgentEvent oneof case this codec handles; it must match the
     * setDefaultDeviation call in toSink.
     */
    override val sinkConfig: AgentEventProto.EventCase = AgentEventProto.EventCase.DEFAULT_DEVIATION

    /** Converts the descriptor into a protobuf [AgentEvent]. */
    override fun toSink(event: DefaultDeviationEvent): AgentEventProto =
        AgentEventProto.newBuilder()
            .setDefaultDeviation(event.toProto())
            .setName(event.id)
            .build()

    /** Decodes a protobuf message back to a deviation descriptor. */
    override fun fromSink(event: AgentEventProto): DefaultDeviationEvent =
        event.defaultDeviation.toDeviationEvent(event.name)
}
