/*
 * Encodes a discovery event as the DEFAULT_DISCOVERY arm of AgentEventProto and decodes it again.
 * The two suggested ids are copied unchanged into the nested message, and the event id is stored
 * in the wrapper's name field.
 */
package agent.events

import app.graph.AgentEventProto
import app.graph.DefaultDiscoveryEventProto

/** Codec for [DefaultDiscoveryEvent] instances. */
object DiscoveryEventCodec : EventMapper<DefaultDiscoveryEvent> {
    /**
     * This must match setDefaultDiscovery. A wrapper that holds another case decodes here to
     * empty-string ids, because the getter returns a default instance.
     */
    override val sinkConfig: AgentEventProto.EventCase = AgentEventProto.EventCase.DEFAULT_DISCOVERY

    /** Serializes a discovery event into protobuf form. */
    override fun toSink(event: DefaultDiscoveryEvent): AgentEventProto =
        AgentEventProto.newBuilder()
            .setDefaultDiscovery(
                DefaultDiscoveryEventProto
                    .newBuilder()
                    .setSuggestedDataTypeId(event.suggestedDataTypeId)
                    .setSuggestedSerializationFormatId(event.suggestedSerializationFormatId)
                    .build(),
            )
            .setName(event.id)
            .build()

    /** Reconstructs a discovery event from the protobuf message. */
    override fun fromSink(event: AgentEventProto): DefaultDiscoveryEvent =
        DefaultDiscoveryEvent(
            id = event.name,
            suggestedDataTypeId = event.defaultDiscovery.suggestedDataTypeId,
            suggestedSerializationFormatId = event.defaultDiscovery.suggestedSerializationFormatId,
        )
}
