/*
 * Converts graph change sets between Kotlin delta objects and their protobuf messages, in both
 * directions. graphDeltaFromProto and graphDeltaToProto handle a whole InformationModelProto whose
 * completeGraphDelta holds four lists. They hand each element to the matching per-kind method,
 * which passes the nested node, relation or deviation payload to AgentMapper, RelationMapper or
 * DeviationMapper. Each per-kind pair mirrors the other: ids are unwrapped with .value and
 * uuidToProto on the way out, and rewrapped after protoToUuid on the way in. An absent payload
 * maps to null, and null maps back to an unset field.
 */
package app.chunk

import heu.codec.ProtoConverters.protoToUuid
import heu.codec.ProtoConverters.uuidToProto
import app.graph.NodeDeltaProto
import app.graph.InformationModelProto
import app.graph.InformationModelProto.CompleteGraphDelta
import app.graph.IgnoredDeviationDeltaProto
import app.graph.NodeActivationDeltaProto
import app.graph.RelationDeltaProto
import app.ids.UuidUtils
import app.ids.UuidValueThree

object DeltaMapper {
    fun nodeDeltaFromProto(proto: NodeDeltaProto): NodeDelta {
        return NodeDelta(
            previousId = UuidUtils(protoToUuid(proto.previousIdentifier)),
            updatedNode = if (proto.hasUpdatedNode()) {
                AgentMapper.fromProto(proto.updatedNode)
            } else {
                null
            },
        )
    }

    fun edgeDeltaFromProto(proto: RelationDeltaProto): RelationDelta {
        return RelationDelta(
            previousId = UuidValueThree(protoToUuid(proto.previousIdentifier)),
            updatedRelation = if (proto.hasUpdatedRelation()) {
                RelationMapper.fromProto(proto.updatedRelation)
            } else {
                null
            },
        )
    }

    fun portDeltaFromProto(proto: IgnoredDeviationDeltaProto): IgnoredDeviationDelta {
        return IgnoredDeviationDelta(
            previousId = protoToUuid(proto.previousIdentifier),
            updatedDeviation = if (proto.hasUpdatedIgnoredDeviation()) {
                DeviationMapper.fromProto(proto.updatedIgnoredDeviation)
            } else {
                null
            },
        )
    }

    fun nodeActivationFromProto(proto: NodeActivationDeltaProto): NodeActivationDelta {
        return NodeActivationDelta(
            nodeId = UuidUtils(protoToUuid(proto.nodeIdentifier)),
            active = proto.active,
        )
    }

    fun graphDeltaFromProto(proto: InformationModelProto): ModelDelta {
        return ModelDelta(
            version = proto.version,
            nodeDeltas = proto.completeGraphDelta.nodeDeltasList.map { nodeDeltaFromProto(it) },
            relationDeltas = proto.completeGraphDelta.relationDeltasList.map { edgeDeltaFromProto(it) },
            ignoredDeviationDeltas = proto.completeGraphDelta.ignoredDeviationDeltasList.map { portDeltaFromProto(it) },
            nodeActivationDeltas = proto.completeGraphDelta.nodeActivationDeltasList.map { nodeActivationFromProto(it) },
        )
    }

    /**
     * The node field stays unset for a null updatedNode, so hasUpdatedNode() reads false on this message.
     */
    fun nodeDeltaToProto(delta: NodeDelta): NodeDeltaProto {
        return NodeDeltaProto.newBuilder()
            .setPreviousIdentifier(uuidToProto(delta.previousId.value))
            .apply {
                if (delta.updatedNode != null) {
                    // Assigning inside apply calls the builder's setUpdatedNode through Kotlin
                    // property syntax.
                    updatedNode = AgentMapper.toProto(delta.updatedNode)
                }
            }
            .build()
    }

    fun edgeDeltaToProto(delta: RelationDelta): RelationDeltaProto {
        return RelationDeltaProto.newBuilder()
            .setPreviousIdentifier(uuidToProto(delta.previousId.value))
            .apply {
                if (delta.updatedRelation != null) {
                    updatedRelation = RelationMapper.toProto(delta.updatedRelation)
                }
            }
            .build()
    }

    fun portDeltaToProto(delta: IgnoredDeviationDelta): IgnoredDeviationDeltaProto {
        return IgnoredDeviationDeltaProto.newBuilder()
            .setPreviousIdentifier(uuidToProto(delta.previousId))
            .apply {
                if (delta.updatedDeviation != null) {
                    updatedIgnoredDeviation = DeviationMapper.toProto(delta.updatedDeviation)
                }
            }
            .build()
    }

    fun nodeActivationToProto(delta: NodeActivationDelta): NodeActivationDeltaProto {
        // Both fields are always written, since this delta has no optional payload to skip.
        return NodeActivationDeltaProto.newBuilder()
            .setNodeIdentifier(uuidToProto(delta.nodeId.value))
            .setActive(delta.active)
            .build()
    }

    fun graphDeltaToProto(delta: ModelDelta): InformationModelProto {
        // Only version and completeGraphDelta are set, so identifier, name and description stay
        // unset on the delta message, unlike in snapshotToProto.
        return InformationModelProto.newBuilder()
            .setVersion(delta.version)
            .setCompleteGraphDelta(
                CompleteGraphDelta.newBuilder()
                    .addAllNodeDeltas(delta.nodeDeltas.map { nodeDeltaToProto(it) })
                    .addAllRelationDeltas(delta.relationDeltas.map { edgeDeltaToProto(it) })
                    .addAllIgnoredDeviationDeltas(delta.ignoredDeviationDeltas.map { portDeltaToProto(it) })
                    .addAllNodeActivationDeltas(delta.nodeActivationDeltas.map { nodeActivationToProto(it) })
                    .build(),
            )
            .build()
    }
}
