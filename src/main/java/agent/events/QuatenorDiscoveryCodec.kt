package agent.events

import app.graph.AgentEventProto
import app.graph.AgentEventProto.EventCase
import app.graph.QuatenorDiscoveryEventProto

/**
 * Handles encoding and decoding of [QuatenorDiscoveryEvent] to and from the protobuf wire format.
 *
 * The codec maps between the Kotlin data-class and [QuatenorDiscoveryEventProto].
 */
object QuatenorDiscoveryCodec : EventMapper<QuatenorDiscoveryEvent> {

    override val sinkConfig: EventCase = EventCase.QUATENOR_DISCOVERY

    override fun toSink(event: QuatenorDiscoveryEvent): AgentEventProto {
        return AgentEventProto.newBuilder()
            .setQuatenorDiscovery(
                QuatenorDiscoveryEventProto.newBuilder()
                    .setTopic(event.topic)
                    .setTimestamp(event.birthTimestamp)
                    .build()
            )
            .setName(event.id)
            .build()
    }

    /**
     * The event case is not checked. If the discovery message is unset, protobuf defaults give an
     * empty topic and a timestamp of 0.
     */
    override fun fromSink(proto: AgentEventProto): QuatenorDiscoveryEvent {
        return QuatenorDiscoveryEvent(
            id = proto.name,
            topic = proto.quatenorDiscovery.topic,
            birthTimestamp = proto.quatenorDiscovery.timestamp
        )
    }
}
