/*
 * Converts ignored deviations to and from protobuf. UUID fields go through ProtoConverters and the
 * deviation type through DeviationErrorMapper, while the selector is copied as is.
 */
package app.chunk

import heu.codec.ProtoConverters
import heu.deviation.DeviationErrorMapper
import app.graph.IgnoredDeviationProto
import heu.model.IgnoredDeviation

object DeviationMapper {
    fun toProto(deviation: IgnoredDeviation): IgnoredDeviationProto = IgnoredDeviationProto.newBuilder()
        .setIdentifier(ProtoConverters.uuidToProto(deviation.identifier))
        .setTagId(ProtoConverters.uuidToProto(deviation.tagId))
        .setSelector(deviation.selector)
        .setType(DeviationErrorMapper.toProtoErrorType(deviation.type))
        .build()

    /**
     * Reads back the same four fields that toProto writes, using the matching reverse converter
     * for each one.
     */
    fun fromProto(proto: IgnoredDeviationProto): IgnoredDeviation = IgnoredDeviation(
        identifier = ProtoConverters.protoToUuid(proto.identifier),
        tagId = ProtoConverters.protoToUuid(proto.tagId),
        selector = proto.selector,
        type = DeviationErrorMapper.fromProtoErrorType(proto.type)
    )
}
