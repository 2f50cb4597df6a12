package agent.events

import agent.proto.AgentEvent
import agent.proto.AgentEvent.EventCase
import agent.proto.SparkplugDiscoveryNotificationProto

/**
 * Handles encoding and decoding of [QuatenorDiscoveryEvent] to and from the protobuf wire format.
 *
 * The codec maps between the Kotlin data-class and [SparkplugDiscoveryNotificationProto].
 */
object QuatenorDiscoveryCodec : EventMapper<QuatenorDiscoveryEvent> {

    override val sinkConfig: EventCase = EventCase.QUATENOR_DISCOVERY

    override fun toProto(event: QuatenorDiscoveryEvent): AgentEvent {
        return AgentEvent.newBuilder()
            .setQuatenorDiscovery(
                SparkplugDiscoveryNotificationProto.newBuilder()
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
    override fun fromProto(proto: AgentEvent): QuatenorDiscoveryEvent {
        return QuatenorDiscoveryEvent(
            id = proto.name,
            topic = proto.quatenorDiscovery.topic,
            birthTimestamp = proto.quatenorDiscovery.timestamp
        )
    }
}
