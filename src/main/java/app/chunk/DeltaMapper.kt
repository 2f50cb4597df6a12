package app.chunk

import app.codec.protoToUuid
import app.codec.uuidToProto
import app.graph.CompleteNode
import app.graph.GraphUpdate
import app.graph.GraphUpdate.CompleteGraphDelta
import app.graph.GroupUpdate
import app.graph.NodeActivationDeltaProto
import app.graph.RelationDelta
import app.ids.UuidUtils
import app.ids.UuidValueThree

/**
 * The id is always read. updatedNode is null exactly when the message has no node set.
 */
fun nodeDeltaFromProto(proto: CompleteNode): NodeDelta {
    return NodeDelta(
        previousId = UuidUtils(protoToUuid(proto.id)),
        updatedNode = if (proto.hasNode()) {
            AgentMapper.fromProto(proto.node)
        } else {
            null
        },
    )
}

fun edgeDeltaFromProto(proto: RelationDelta): EdgeDelta {
    return EdgeDelta(
        previousId = UuidValueThree(protoToUuid(proto.source)),
        updatedEdge = if (proto.hasRelation()) {
            RelationMapper.fromProto(proto.relation)
        } else {
            null
        },
    )
}

/**
 * This follows the node case: an absent deviation yields a null updatedDeviation, while the id is
 * always present.
 */
fun portDeltaFromProto(proto: GroupUpdate): IgnoredDeviationDelta {
    return IgnoredDeviationDelta(
        previousId = protoToUuid(proto.id),
        updatedDeviation = if (proto.hasDeviation()) {
            DeviationMapper.fromProto(proto.deviation)
        } else {
            null
        },
    )
}

fun nodeActivationFromProto(proto: NodeActivationDeltaProto): NodeActivationDelta {
    return NodeActivationDelta(
        nodeId = UuidUtils(protoToUuid(proto.identifier)),
        active = proto.active,
    )
}

/**
 * Each list maps one-to-one and keeps its wire order, and an empty list yields an empty list.
 */
fun graphDeltaFromProto(proto: GraphUpdate): ModelDelta {
    return ModelDelta(
        version = proto.version,
        nodeDeltas = proto.completeGraphDelta.nodesList.map { nodeDeltaFromProto(it) },
        edgeDeltas = proto.completeGraphDelta.edgesList.map { edgeDeltaFromProto(it) },
        ignoredDeviationDeltas = proto.completeGraphDelta.deletesList.map { portDeltaFromProto(it) },
        nodeActivationDeltas = proto.completeGraphDelta.labelsList.map { nodeActivationFromProto(it) },
    )
}

/**
 * The node field stays unset for a null updatedNode, so hasNode() reads false on this message.
 */
fun nodeDeltaToProto(delta: NodeDelta): CompleteNode {
    return CompleteNode.newBuilder()
        .setId(uuidToProto(delta.previousId.value))
        .apply {
            // The guard is needed because protobuf message setters throw on null.
            if (delta.updatedNode != null) {
                node = AgentMapper.toProto(delta.updatedNode)
            }
        }
        .build()
}

fun edgeDeltaToProto(delta: EdgeDelta): RelationDelta {
    return RelationDelta.newBuilder()
        .setSource(uuidToProto(delta.previousId.value))
        .apply {
            if (delta.updatedEdge != null) {
                relation = RelationMapper.toProto(delta.updatedEdge)
            }
        }
        .build()
}

fun portDeltaToProto(delta: IgnoredDeviationDelta): GroupUpdate {
    return GroupUpdate.newBuilder()
        .setId(uuidToProto(delta.previousId.value))
        .apply {
            if (delta.updatedDeviation != null) {
                deviation = DeviationMapper.toProto(delta.updatedDeviation)
            }
        }
        .build()
}

fun nodeActivationToProto(delta: NodeActivationDelta): NodeActivationDeltaProto {
    return NodeActivationDeltaProto.newBuilder()
        .setIdentifier(uuidToProto(delta.nodeId.value))
        .setActive(delta.active)
        .build()
}

/**
 * Each delta list is converted element by element, keeping its order. Empty lists add nothing.
 */
fun graphDeltaToProto(delta: ModelDelta): GraphUpdate {
    return GraphUpdate.newBuilder()
        .setSequence(delta.version)
        .setCompleteGraphDelta(
            CompleteGraphDelta.newBuilder()
                .addAllNodes(delta.nodeDeltas.map { nodeDeltaToProto(it) })
                .addAllEdges(delta.edgeDeltas.map { edgeDeltaToProto(it) })
                .addAllPorts(delta.ignoredDeviationDeltas.map { portDeltaToProto(it) })
                .addAllLinks(delta.nodeActivationDeltas.map { nodeActivationToProto(it) })
                .build(),
        )
        .build()
}
