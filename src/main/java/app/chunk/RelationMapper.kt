@file:JvmName("RelationMapper")

package app.chunk

import heu.codec.ProtoConverters
import app.graph.RelationProto
import app.ids.UuidUtils
import app.ids.UuidValueThree
import heu.model.Relation

// Converts between the relation model and its protobuf message.
fun toProto(relation: Relation): RelationProto {
    // Null properties are written as "{}" and read back as "{}", so a round trip never restores
    // null.
    return RelationProto.newBuilder()
        .setCreated(ProtoConverters.uuidToProto(relation.id))
        .setOrigin(ProtoConverters.uuidToProto(relation.sourceNodeId))
        .setTarget(ProtoConverters.uuidToProto(relation.destinationNodeId))
        .setType(relation.type)
        .setComputed(relation.computed)
        // missing properties are sent as an empty JSON object
        .setLabel(relation.properties ?: "{}")
        .setSourceBounds(
            RelationProto.Metadata2.newBuilder()
                .setCreateTime(ProtoConverters.instantToTimestamp(relation.createdAt))
                .setUpdateTime(ProtoConverters.instantToTimestamp(relation.modifiedAt))
        )
        .build()
}

/**
 * The returned properties value is never null, because the label field always holds a string.
 */
fun fromProto(proto: RelationProto): Relation {
    return Relation(
        id = UuidValueThree(ProtoConverters.protoToUuid(proto.created)),
        type = proto.type,
        destinationNodeId = UuidUtils(ProtoConverters.protoToUuid(proto.target)),
        sourceNodeId = UuidUtils(ProtoConverters.protoToUuid(proto.origin)),
        properties = proto.label,
        computed = proto.computed,
        createdAt = ProtoConverters.timestampToInstant(proto.sourceBounds.createTime),
        modifiedAt = ProtoConverters.timestampToInstant(proto.sourceBounds.updateTime)
    )
}
