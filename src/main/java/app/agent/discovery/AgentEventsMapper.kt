/*
 * Converts AgentEventsRequest to and from AgentEventsRequestProto. The delete flag is encoded as
 * the presence of an empty DeleteAgentEventsProto message, not as a boolean field.
 */
package app.agent.discovery

import heu.codec.ProtoConverters
import app.graph.AgentEventsRequestProto
import app.graph.DeleteAgentEventsProto

object AgentEventsMapper {
    fun toProto(request: AgentEventsRequest): AgentEventsRequestProto {
        val builder = AgentEventsRequestProto.newBuilder()
            .setRequestId(ProtoConverters.uuidToProto(request.requestId))
            .setEventTypeId(request.eventTypeId)

        request.eventIds.forEach { builder.addEventIds(it) }
        // Only a true flag sets the message. fromProto reads hasDelete, so false round-trips as an
        // absent message.
        if (request.delete) {
            builder.setDelete(DeleteAgentEventsProto.getDefaultInstance())
        }

        return builder.build()
    }

    /**
     * Event ids are collected into a set, so duplicates in the repeated field collapse to one.
     */
    fun fromProto(proto: AgentEventsRequestProto): AgentEventsRequest {
        return AgentEventsRequest(
            requestId = ProtoConverters.protoToUuid(proto.requestId),
            eventTypeId = proto.eventTypeId,
            eventIds = proto.eventIdsList.toSet(),
            delete = proto.hasDelete()
        )
    }
}
