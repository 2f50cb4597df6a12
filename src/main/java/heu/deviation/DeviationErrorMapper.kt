package heu.deviation

import heu.codec.ProtoConverters
import app.graph.DeviationProto
import heu.model.Deviation as DeviationModel
import heu.model.Deviation.DeviationType

/** Serialization between [DeviationModel] errors and their proto representation [Deviation]. */
object DeviationErrorMapper {

  /**
   * Exhaustive over DeviationType, so a new constant fails compilation until it is mapped here.
   */
  fun toProtoErrorType(type: DeviationType): DeviationProto.Type =
    when (type) {
      DeviationType.MISSING_FIELD -> DeviationProto.Type.MISSING_FIELD
      DeviationType.UNEXPECTED_FIELD -> DeviationProto.Type.UNEXPECTED_FIELD
      DeviationType.UNEXPECTED_FORMAT -> DeviationProto.Type.UNEXPECTED_FORMAT
    }

  fun fromProtoErrorType(type: DeviationProto.Type): DeviationType =
    when (type) {
      DeviationProto.Type.MISSING_FIELD -> DeviationType.MISSING_FIELD
      DeviationProto.Type.UNEXPECTED_FIELD -> DeviationType.UNEXPECTED_FIELD
      DeviationProto.Type.UNEXPECTED_FORMAT -> DeviationType.UNEXPECTED_FORMAT
      // UNRECOGNIZED arises when the proto holds a type number this enum does not define.
      DeviationProto.Type.UNRECOGNIZED -> error("Unrecognized field type $type")
    }

  /**
   * Proto field names follow the model, with the fieldSelector as JSON; fromProtoError reads the
   * same fields.
   */
  fun toProtoError(deviation: DeviationModel): DeviationProto {
    val builder = DeviationProto.newBuilder()
      .setDeviationId(ProtoConverters.uuidToProto(deviation.deviationId))
      .setCount(deviation.count)
      .setDeviationType(toProtoErrorType(deviation.deviationType))
      .setLastOccurrence(ProtoConverters.instantToTimestamp(deviation.lastOccurrence))
      .setNodeId(ProtoConverters.uuidToProto(deviation.nodeId))
      .setFieldSelector(with(JsonCodec) { deviation.fieldSelector.toJson() })

    // dataType is set only when non-null, since the setter rejects null; hasDataType turns an
    // absent one back into null.
    deviation.dataType?.let { builder.setDataType(it) }
    return builder.build()
  }

  fun fromProtoError(deviation: DeviationProto): DeviationModel =
    DeviationModel(
      deviationId = ProtoConverters.protoToUuid(deviation.deviationId),
      nodeId = ProtoConverters.protoToUuid(deviation.nodeId),
      deviationType = fromProtoErrorType(deviation.deviationType),
      fieldSelector = JsonCodec.fromJson(deviation.fieldSelector),
      count = deviation.count,
      lastOccurrence = ProtoConverters.timestampToInstant(deviation.lastOccurrence),
      dataType = if (deviation.hasDataType()) deviation.dataType else null,
    )
}
