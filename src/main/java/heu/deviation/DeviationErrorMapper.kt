package heu.deviation

import heu.codec.ProtoConverters
import heu.graph.Deviation
import heu.model.Deviation as DeviationModel
import heu.model.Deviation.DeviationType

/** Serialization between [DeviationModel] errors and their proto representation [Deviation]. */
object DeviationErrorMapper {

  /**
   * Exhaustive over DeviationType, so a new constant fails compilation until it is mapped here.
   */
  fun toProtoErrorType(type: DeviationType): Deviation.Type =
    when (type) {
      DeviationType.MISSING_FIELD -> Deviation.Type.MISSING_FIELD
      DeviationType.UNEXPECTED_FIELD -> Deviation.Type.UNEXPECTED_FIELD
      DeviationType.UNEXPECTED_FORMAT -> Deviation.Type.UNEXPECTED_FORMAT
    }

  fun fromProtoErrorType(type: Deviation.Type): DeviationType =
    when (type) {
      Deviation.Type.MISSING_FIELD -> DeviationType.MISSING_FIELD
      Deviation.Type.UNEXPECTED_FIELD -> DeviationType.UNEXPECTED_FIELD
      Deviation.Type.UNEXPECTED_FORMAT -> DeviationType.UNEXPECTED_FORMAT
      // UNRECOGNIZED arises when the proto holds a type number this enum does not define.
      Deviation.Type.UNRECOGNIZED -> error("Unrecognized field type $type")
    }

  /**
   * Proto field names differ from the model: deviationId goes in expected, nodeId in actual, and
   * the JSON fieldSelector in details; fromProtoError reads the same fields.
   */
  fun toProtoError(deviation: DeviationModel): Deviation {
    val builder = Deviation.newBuilder()
      .setExpected(ProtoConverters.uuidToProto(deviation.deviationId))
      .setCount(deviation.count)
      .setType(toProtoErrorType(deviation.deviationType))
      .setTimestamp(ProtoConverters.instantToTimestamp(deviation.lastOccurrence))
      .setActual(ProtoConverters.uuidToProto(deviation.nodeId))
      .setDetails(JsonCodec.toJson(deviation.fieldSelector))

    // Note is set only for a non-null dataType, since the setter rejects null; hasNote turns an
    // absent note back into null.
    deviation.dataType?.let { builder.setNote(it) }
    return builder.build()
  }

  fun fromProtoError(deviation: Deviation): DeviationModel =
    DeviationModel(
      deviationId = ProtoConverters.protoToUuid(deviation.expected),
      nodeId = ProtoConverters.protoToUuid(deviation.actual),
      deviationType = fromProtoErrorType(deviation.type),
      fieldSelector = JsonCodec.fromJson(deviation.details),
      count = deviation.count,
      lastOccurrence = ProtoConverters.timestampToInstant(deviation.timestamp),
      dataType = if (deviation.hasNote()) deviation.note else null,
    )
}
