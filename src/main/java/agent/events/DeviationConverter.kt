/*
 * Converts deviation events to and from their protobuf message and back. toProto parses nodeId
 * with UUID.fromString, so a malformed node id throws IllegalArgumentException before any message
 * is built. It sets dataType only when it is non-null, and decoding checks hasDataType(), so a
 * null type comes back as null rather than as an empty string. The event id is not stored in this
 * message, so toDeviationEvent takes it as a parameter.
 */
package agent.events

import heu.codec.ProtoConverters
import app.graph.DefaultDeviationEventProto as ProtoDeviationEvent
import app.graph.DefaultDeviationEventProto.FailureType
import java.util.UUID

/** Converts a Kotlin deviation event to its protobuf counterpart. */
fun DefaultDeviationEvent.toProto(): ProtoDeviationEvent =
    ProtoDeviationEvent.newBuilder()
        .setNodeId(ProtoConverters.uuidToProto(UUID.fromString(nodeId)))
        .setDeviationType(deviationType.toProtoType())
        .setFieldSelector(fieldSelectorJson)
        .apply { this@toProto.dataType?.let { setDataType(it) } }
        .setCount(count)
        .setLastOccurrenceEpochMillis(lastOccurrenceEpochMillis)
        .build()

/** Rehydrates a Kotlin `DefaultDeviationEvent` from the protobuf model. */
fun ProtoDeviationEvent.toDeviationEvent(id: String): DefaultDeviationEvent =
    DefaultDeviationEvent(
        id = id,
        nodeId = ProtoConverters.protoToUuid(nodeId).toString(),
        deviationType = deviationType.toDeviationType(),
        fieldSelectorJson = fieldSelector,
        dataType = if (hasDataType()) dataType else null,
        count = count,
        lastOccurrenceEpochMillis = lastOccurrenceEpochMillis,
    )

/**
 * The when has no else branch, so adding a DeviationType constant stops compilation here until it
 * is mapped.
 */
private fun DefaultDeviationEvent.DeviationType.toProtoType(): FailureType =
    when (this) {
        DefaultDeviationEvent.DeviationType.MISSING_FIELD -> FailureType.MISSING_FIELD
        DefaultDeviationEvent.DeviationType.UNEXPECTED_FIELD -> FailureType.UNEXPECTED_FIELD
        DefaultDeviationEvent.DeviationType.UNEXPECTED_FORMAT -> FailureType.UNEXPECTED_FORMAT
    }

/**
 * Each FailureType constant is named, so a new proto constant also fails to compile until it is
 * mapped.
 */
private fun FailureType.toDeviationType(): DefaultDeviationEvent.DeviationType =
    when (this) {
        FailureType.MISSING_FIELD -> DefaultDeviationEvent.DeviationType.MISSING_FIELD
        FailureType.UNEXPECTED_FIELD -> DefaultDeviationEvent.DeviationType.UNEXPECTED_FIELD
        FailureType.UNEXPECTED_FORMAT -> DefaultDeviationEvent.DeviationType.UNEXPECTED_FORMAT
        // Protobuf yields UNRECOGNIZED for an enum number this build does not know, and decoding
        // then fails instead of guessing a type.
        FailureType.UNRECOGNIZED -> throw IllegalArgumentException("Unrecognized deviation type $this")
    }
