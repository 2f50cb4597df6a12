/*
 * Encodes a discovery-detail event as the DEFAULT_DISCOVERY_DETAIL arm of AgentEventProto and
 * decodes it again. The payload carries the count, first-seen and last-seen timestamps and the
 * suggestion list, and the event id goes in the wrapper's name field. Both directions map the
 * suggestions one by one with map, so list order and duplicate entries survive a round trip. An
 * empty suggestion list encodes as no repeated entries and decodes back to an empty list.
 */
package agent.events

import app.graph.AgentEventProto
import app.graph.DefaultDiscoveryDataTypeSuggestionProto
import app.graph.DefaultDiscoveryDetailEventProto

/** Codec responsible for encoding and decoding [DefaultDiscoveryDetailEvent] objects. */
object DiscoveryDetailEventCodec : EventMapper<DefaultDiscoveryDetailEvent> {
    /**
     * This is the oneof case that toSink fills through setDefaultDiscoveryDetail, so it must stay
     * in step with that setter.
     */
    override val sinkConfig: AgentEventProto.EventCase = AgentEventProto.EventCase.DEFAULT_DISCOVERY_DETAIL

    /** Serializes a detail event into its protobuf equivalent. */
    override fun toSink(event: DefaultDiscoveryDetailEvent): AgentEventProto =
        AgentEventProto.newBuilder()
            .setDefaultDiscoveryDetail(
                DefaultDiscoveryDetailEventProto
                    .newBuilder()
                    .setCount(event.count)
                    .setFirstSeenEpochMillis(event.firstSeenEpochMillis)
                    .setLastSeenEpochMillis(event.lastSeenEpochMillis)
                    .addAllDataTypeSuggestions(
                        event.dataTypeSuggestions.map { suggestion ->
                            DefaultDiscoveryDataTypeSuggestionProto
                                .newBuilder()
                                .setDataType(suggestion.dataType)
                                .setFormat(suggestion.format)
                                .setData(suggestion.data)
                                .build()
                        },
                    ).build(),
            ).setName(event.id)
            .build()

    /** Converts the protobuf message back into a detail event. */
    override fun fromSink(event: AgentEventProto): DefaultDiscoveryDetailEvent {
        // If the wrapper holds a different oneof case, the protobuf getter returns the default
        // instance. Decoding then gives count 0, zero timestamps and an empty suggestion list
        // instead of throwing an error.
        val detail = event.defaultDiscoveryDetail
        // The id is read from the wrapper's name field, the same field that toSink writes event.id
        // into.
        return DefaultDiscoveryDetailEvent(
            id = event.name,
            count = detail.count,
            firstSeenEpochMillis = detail.firstSeenEpochMillis,
            lastSeenEpochMillis = detail.lastSeenEpochMillis,
            dataTypeSuggestions =
                detail.dataTypeSuggestionsList.map { suggestion ->
                    DefaultDiscoveryDetailEvent.DataTypeSuggestion(
                        dataType = suggestion.dataType,
                        format = suggestion.format,
                        data = suggestion.data,
                    )
                },
        )
    }
}
