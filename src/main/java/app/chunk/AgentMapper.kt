@file:JvmName("AgentMapper")

package app.chunk

import heu.codec.ProtoConverters
import app.graph.NodeProto2
import app.ids.UuidUtils
import heu.model.Node

// Converts between the node model and its protobuf message.
fun toProto(node: Node): NodeProto2 {
    // Optional fields are set only when non-null, because protobuf setters reject null; fromProto
    // turns an unset field back into null.
    var b = NodeProto2.newBuilder()
        .setInfo(ProtoConverters.uuidToProto(node.id))
        .setTitle(node.name)
        .setName(node.type)
        .setEnabled(node.computed)
        .setMetadata(
            NodeProto2.NodeMetadata.newBuilder()
                .setCreateTime(ProtoConverters.instantToTimestamp(node.createdAt))
                .setUpdateTime(ProtoConverters.instantToTimestamp(node.modifiedAt))
                .build()
        )

    // An unset path reads back as null, so a null properties value survives a round trip.
    node.properties?.let { b = b.setPath(it) }
    node.description?.let { b = b.setSummary(it) }
    node.topicLevel?.let { b = b.setUrl(it) }

    b = b.setVisible(node.active)
    return b.build()
}

/**
 * Fields checked with hasX map back to null when absent; other fields take their protobuf
 * defaults.
 */
fun fromProto(proto: NodeProto2): Node {
    return Node(
        id = UuidUtils(ProtoConverters.protoToUuid(proto.info)),
        name = proto.title,
        description = if (proto.hasSummary()) proto.summary else null,
        type = proto.name,
        properties = if (proto.hasPath()) proto.path else null,
        computed = proto.enabled,
        topicLevel = if (proto.hasUrl()) proto.url else null,
        createdAt = ProtoConverters.timestampToInstant(proto.metadata.createTime),
        modifiedAt = ProtoConverters.timestampToInstant(proto.metadata.updateTime),
        // a message without the flag counts as active
        active = if (proto.hasVisible()) proto.visible else true
    )
}
