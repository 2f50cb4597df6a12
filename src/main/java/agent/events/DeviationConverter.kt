package agent.events

import heu.codec.ProtoConverters
import agent.graph.DefaultDeviationEvent as ProtoDeviationEvent
import agent.graph.DefaultDeviationEvent.FailureType
import java.util.UUID

/** Converts a Kotlin deviation event to its protobuf counterpart. */
fun DefaultDeviationEvent.toProto(): ProtoDeviationEvent =
    ProtoDeviationEvent.newBuilder()
        .setDetail(ProtoConverters.uuidToProto(UUID.fromString(nodeId)))
        .setType(deviationType.toProtoType())
        .setEventId(fieldSelectorJson)
        .apply { dataType?.let { setDeviceId(it) } }
        .setLevel(count)
        .setTimestamp(lastOccurrenceEpochMillis)
        .build()

/** Rehydrates a Kotlin `DefaultDeviationEvent` from the protobuf model. */
fun ProtoDeviationEvent.toDeviationEvent(id: String): DefaultDeviationEvent =
    DefaultDeviationEvent(
        id = id,
        nodeId = ProtoConverters.protoToUuid(primary).toString(),
        deviationType = type.toDeviationType(),
        fieldSelectorJson = name,
        dataType = if (hasLabel()) label else null,
        count = revision,
        lastOccurrenceEpochMillis = timestamp,
    )

/**
 * Exhaustive over the Kotlin enum, so adding a DeviationType will not compile until it is mapped
 * here and in toDeviationType.
 */
private fun DefaultDeviationEvent.DeviationType.toProtoType(): FailureType =
    when (this) {
        DefaultDeviationEvent.DeviationType.MISSING_FIELD -> FailureType.MISSING_FIELD
        DefaultDeviationEvent.DeviationType.UNEXPECTED_FIELD -> FailureType.UNEXPECTED_FIELD
        DefaultDeviationEvent.DeviationType.UNEXPECTED_FORMAT -> FailureType.UNEXPECTED_FORMAT
    }

/**
 * Inverse of toProtoType; each known case maps back by the same name.
 */
private fun FailureType.toDeviationType(): DefaultDeviationEvent.DeviationType =
    when (this) {
        FailureType.MISSING_FIELD -> DefaultDeviationEvent.DeviationType.MISSING_FIELD
        FailureType.UNEXPECTED_FIELD -> DefaultDeviationEvent.DeviationType.UNEXPECTED_FIELD
        FailureType.UNEXPECTED_FORMAT -> DefaultDeviationEvent.DeviationType.UNEXPECTED_FORMAT
        // Protobuf reports wire values outside the known enum numbers as UNRECOGNIZED, which has
        // no Kotlin counterpart, so decoding fails here.
        FailureType.UNRECOGNIZED -> throw IllegalArgumentException("Unrecognized deviation type $this")
    }
