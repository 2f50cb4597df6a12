package agent.events

import app.graph.AgentEventProto

/**
 * Uniform entry point for converting between the [EventDescriptor]
 * events and the wire-format [AgentEventProto] protobuf, with one mapper per
 * concrete event type.
 */
object AgentEventSerializers {

    /**
     * Maps each registered [EventType] to its wire-format mapper.
     */
    private val serializersByType: Map<EventType, EventMapper<*>> = mapOf(
        EventType.QUATENOR_DISCOVERY to QuatenorDiscoveryCodec,
        EventType.QUATENOR_DISCOVERY_DETAIL to QuatenorDiscoveryDetailCodec,
        EventType.DEFAULT_DISCOVERY to DiscoveryEventCodec,
        EventType.DEFAULT_DISCOVERY_DETAIL to DiscoveryDetailEventCodec,
        EventType.DEFAULT_DEVIATIONS to DeviationEventCodec,
        EventType.DEFAULT_DEVIATIONS_DETAIL to DefaultDeviationDetailSerializer,
    )

    /**
     * Reverse map from wire `AgentEventProto.EventCase` to the typed mapper,
     * keyed by each mapper's [EventMapper.sinkConfig].
     */
    private val serializersByEventCase: Map<AgentEventProto.EventCase, EventMapper<*>> =
        serializersByType.values.associateBy { it.sinkConfig }

    /**
     * Returns the serializer for [type]. Throws [UnsupportedOperationException]
     * if the type is not registered.
     */
    fun serializerFor(type: EventType): EventMapper<*> {
        // Lookup uses the event's own eventType, so the mapper is chosen by the event, not by its
        // class.
        return serializersByType[type]
            ?: throw UnsupportedOperationException(
                "No AgentEventSerializer registered for '$type'",
            )
    }

    /**
     * Encodes [event] via its concrete mapper.
     */
    fun toProto(event: EventDescriptor): AgentEventProto {
        // This only works if every event's eventType maps to the mapper for its own class.
        return encodeWith(serializerFor(event.eventType), event)
    }

    /**
     * Inverse of [toProto]: rebuilds an [EventDescriptor] from the wire
     * representation. Dispatches on the wire `EventCase` via
     * [serializersByEventCase]; an event with no case set is rejected.
     */
    fun fromProto(event: AgentEventProto): EventDescriptor {
        // An unset oneof is rejected with IllegalArgumentException, which is distinct from the
        // UnsupportedOperationException thrown for a case that has no mapper.
        require(event.eventCase != AgentEventProto.EventCase.EVENT_NOT_SET) {
            "AgentEventProto has no event oneof set"
        }
        // The reverse map is built from sinkConfig, so a mapper found here is always one that is
        // also registered by type.
        val mapper = serializersByEventCase[event.eventCase]
            ?: throw UnsupportedOperationException(
                "No AgentEventSerializer registered for AgentEventProto.EventCase '${event.eventCase}'",
            )
        return mapper.fromSink(event)
    }

    /**
     * Casts [event] to the mapper's event type and invokes [EventMapper.toSink].
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : EventDescriptor> encodeWith(mapper: EventMapper<T>, event: EventDescriptor): AgentEventProto {
        // The generic cast is not checked at run time; a mismatched event fails inside toSink, not
        // at this line.
        return mapper.toSink(event as T)
    }
}
