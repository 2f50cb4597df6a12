package agent.events

import agent.graph.AgentEvent
import app.graph.DefaultDiscoveryEvent2

/** Codec for [DefaultDiscoveryEvent] instances. */
object DiscoveryEventCodec : EventMapper<DefaultDiscoveryEvent> {
    /**
     * Pairs with setDefaultDiscovery in toSink; if fromSink gets an event with another case set,
     * protobuf yields empty identifier strings.
     */
    override val sinkConfig: AgentEvent.EventCase = AgentEvent.EventCase.DEFAULT_DISCOVERY

    /** Serializes a discovery event into protobuf form. */
    override fun toSink(event: DefaultDiscoveryEvent): AgentEvent =
        AgentEvent.newBuilder()
            .setDefaultDiscovery(
                DefaultDiscoveryEvent2
                    .newBuilder()
                    .setEventId(event.suggestedDataTypeId)
                    .setEventName(event.suggestedSerializationFormatId)
                    .build(),
            )
            .setName(event.id)
            .build()

    /** Reconstructs a discovery event from the protobuf message. */
    override fun fromSink(event: AgentEvent): DefaultDiscoveryEvent =
        DefaultDiscoveryEvent(
            id = event.name,
            suggestedDataTypeId = event.defaultDiscovery.eventId,
            suggestedSerializationFormatId = event.defaultDiscovery.eventName,
        )
}
