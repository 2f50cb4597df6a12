/*
 * Converts a graph node between the Node model and NodeProto in both directions. toProto sets the
 * required fields and a metadata block of created and updated timestamps, then sets the three
 * optional fields only when present. fromProto reads those three back as null when the message
 * lacks them. Ids and timestamps pass through ProtoConverters, with the id wrapped in UuidUtils.
 */
package app.chunk

import heu.codec.ProtoConverters
import app.graph.NodeProto
import app.ids.UuidUtils
import heu.model.Node

object AgentMapper {
    // Converts between the node model and its protobuf message.
    fun toProto(node: Node): NodeProto {
        var b = NodeProto.newBuilder()
            .setIdentifier(ProtoConverters.uuidToProto(node.id.value))
            .setName(node.name)
            .setTypeIdentifier(node.type)
            .setComputed(node.computed)
            .setMetadata(
                NodeProto.Metadata.newBuilder()
                    .setCreatedTimestamp(ProtoConverters.instantToTimestamp(node.createdAt))
                    .setUpdatedTimestamp(ProtoConverters.instantToTimestamp(node.modifiedAt))
                    .build()
            )

        // A null value leaves its field unset, and the has-checks in fromProto turn an unset field
        // back into null, so absence round-trips.
        node.properties?.let { b = b.setProperties(it) }
        node.description?.let { b = b.setDescription(it) }
        node.topicLevel?.let { b = b.setTopicLevel(it) }

        // active is always written, so a node built here keeps its flag; only messages that never
        // set it fall back to true in fromProto.
        b = b.setActive(node.active)
        return b.build()
    }

    fun fromProto(proto: NodeProto): Node {
        return Node(
            id = UuidUtils(ProtoConverters.protoToUuid(proto.identifier)),
            name = proto.name,
            description = if (proto.hasDescription()) proto.description else null,
            type = proto.typeIdentifier,
            properties = if (proto.hasProperties()) proto.properties else null,
            computed = proto.computed,
            topicLevel = if (proto.hasTopicLevel()) proto.topicLevel else null,
            createdAt = ProtoConverters.timestampToInstant(proto.metadata.createdTimestamp),
            modifiedAt = ProtoConverters.timestampToInstant(proto.metadata.updatedTimestamp),
            // a message without the flag counts as active
            active = if (proto.hasActive()) proto.active else true
        )
    }
}
