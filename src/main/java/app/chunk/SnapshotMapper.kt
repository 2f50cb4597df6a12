/*
 * Converts a whole InformationModel to and from InformationModelProto. The message's complete
 * graph is filled with nodes, relations and ignored deviations through AgentMapper, RelationMapper
 * and DeviationMapper, and list order is kept in both directions.
 */
package app.chunk

import heu.codec.ProtoConverters.protoToUuid
import heu.codec.ProtoConverters.uuidToProto
import app.graph.InformationModelProto
import app.graph.InformationModelProto.CompleteGraph
import heu.model.InformationModel

/**
 * CompleteGraph is passed as a builder, and the protobuf setCompleteGraph overload for builders
 * builds it, so no explicit build() call is needed.
 */
fun snapshotToProto(model: InformationModel): InformationModelProto {
    return InformationModelProto.newBuilder()
        .setIdentifier(uuidToProto(model.identifier))
        .setName(model.name)
        .setVersion(model.version)
        .setCompleteGraph(
            CompleteGraph.newBuilder()
                .addAllNodes(model.nodes.map { AgentMapper.toProto(it) })
                .addAllRelations(model.relations.map { RelationMapper.toProto(it) })
                .addAllIgnoredDeviations(model.ignoredDeviations.map { DeviationMapper.toProto(it) }),
        )
        .apply {
            // Protobuf setters throw on null, so a null description leaves it unset instead.
            if (model.description != null) {
                description = model.description
            }
        }
        .build()
}

fun snapshotFromProto(proto: InformationModelProto): InformationModel {
    return InformationModel(
        identifier = protoToUuid(proto.identifier),
        name = proto.name,
        description = if (proto.hasDescription()) proto.description else null,
        version = proto.version,
        nodes = proto.completeGraph.nodesList.map { AgentMapper.fromProto(it) },
        relations = proto.completeGraph.relationsList.map { RelationMapper.fromProto(it) },
        ignoredDeviations = proto.completeGraph.ignoredDeviationsList.map { DeviationMapper.fromProto(it) },
    )
}
