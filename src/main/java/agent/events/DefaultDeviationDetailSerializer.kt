/*
 * Converts a deviation-detail event to and from the DEFAULT_DEVIATION_DETAIL case of the wire
 * event, storing the event id in the wire name field; AgentEventSerializers chooses this mapper by
 * event type when encoding and by wire case when decoding.
 */
package agent.events

import app.graph.AgentEventProto
import app.graph.DefaultDeviationDetail

/**
 * [EventMapper] for [DefaultDeviationDetailEvent] ↔ [DefaultDeviationDetail].
 *
 * Sink target: [AgentEventProto]`.default_deviation_detail`.
 */
object DefaultDeviationDetailSerializer : EventMapper<DefaultDeviationDetailEvent> {

    /**
     * AgentEventSerializers uses this value to route incoming wire events here, so it must match
     * the oneof case that toSink sets.
     */
    override val sinkConfig: AgentEventProto.EventCase =
        AgentEventProto.EventCase.DEFAULT_DEVIATION_DETAIL

    override fun toSink(event: DefaultDeviationDetailEvent): AgentEventProto {
        // The optional field is set only when lastCorrectData is non-null, so fromSink's
        // hasLastCorrectData check restores null for events that had none.
        val proto = DefaultDeviationDetail.newBuilder()
            .setDeviation(event.deviation.toProto())
            .also { builder ->
                event.lastCorrectData?.let { builder.lastCorrectData = it }
            }
            .setLastDeviatedData(event.lastDeviatedData)
            .build()
        return AgentEventProto.newBuilder()
            .setDefaultDeviationDetail(proto)
            .setName(event.id)
            .build()
    }

    override fun fromSink(event: AgentEventProto): DefaultDeviationDetailEvent {
        val proto = event.defaultDeviationDetail
        val id = event.name
        val deviation = proto.deviation.toDeviationEvent(event.name)
        return DefaultDeviationDetailEvent(
            id = id,
            deviation = deviation,
            // `optional string` → `has<field>()` / `<field>` on the getter.
            lastCorrectData = if (proto.hasLastCorrectData()) proto.lastCorrectData else null,
            lastDeviatedData = proto.lastDeviatedData,
        )
    }
}
