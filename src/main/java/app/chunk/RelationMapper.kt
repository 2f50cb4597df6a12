/*
 * Converts a graph relation between the Relation model and RelationProto in both directions.
 * toProto copies the id, both endpoint node ids, the type, the computed flag and a created/updated
 * metadata block, and sends "{}" for absent properties. fromProto reverses this, wrapping the
 * relation id in UuidValueThree and the endpoint ids in UuidUtils. Because of the substitution, a
 * relation with null properties comes back with "{}" rather than null.
 */
package app.chunk

import heu.codec.ProtoConverters
import app.graph.RelationProto
import app.ids.UuidUtils
import app.ids.UuidValueThree
import heu.model.Relation

object RelationMapper {
    // Converts between the relation model and its protobuf message.
    fun toProto(relation: Relation): RelationProto {
        // The Metadata builder is passed unbuilt, because the generated setter takes a builder and
        // builds it itself.
        return RelationProto.newBuilder()
            .setIdentifier(ProtoConverters.uuidToProto(relation.id.value))
            .setSourceNodeIdentifier(ProtoConverters.uuidToProto(relation.sourceNodeId.value))
            .setDestinationNodeIdentifier(ProtoConverters.uuidToProto(relation.destinationNodeId.value))
            .setTypeIdentifier(relation.type)
            .setComputed(relation.computed)
            // missing properties are sent as an empty JSON object
            .setProperties(relation.properties ?: "{}")
            .setMetadata(
                RelationProto.Metadata.newBuilder()
                    .setCreatedTimestamp(ProtoConverters.instantToTimestamp(relation.createdAt))
                    .setUpdatedTimestamp(ProtoConverters.instantToTimestamp(relation.modifiedAt))
            )
            .build()
    }

    /**
     * The returned properties value is never null, because the properties field always holds a string.
     */
    fun fromProto(proto: RelationProto): Relation {
        return Relation(
            id = UuidValueThree(ProtoConverters.protoToUuid(proto.identifier)),
            type = proto.typeIdentifier,
            destinationNodeId = UuidUtils(ProtoConverters.protoToUuid(proto.destinationNodeIdentifier)),
            sourceNodeId = UuidUtils(ProtoConverters.protoToUuid(proto.sourceNodeIdentifier)),
            properties = proto.properties,
            computed = proto.computed,
            createdAt = ProtoConverters.timestampToInstant(proto.metadata.createdTimestamp),
            modifiedAt = ProtoConverters.timestampToInstant(proto.metadata.updatedTimestamp)
        )
    }
}
