package app.chunk

import app.codec.protoToUuid
import app.codec.uuidToProto
import app.graph.GraphUpdate
import app.graph.GraphUpdate.CompleteGraph
import heu.model.InformationModel

fun snapshotToProto(model: InformationModel): GraphUpdate {
    return GraphUpdate.newBuilder()
        .setTimestamp(uuidToProto(model.identifier))
        .setSource(model.name)
        .setSequence(model.version)
        .setCompleteGraph(
            CompleteGraph.newBuilder()
                .addAllNodes(model.nodes.map { AgentMapper.toProto(it) })
                .addAllEdges(model.relations.map { RelationMapper.toProto(it) })
                .addAllSubgraphs(model.ignoredDeviations.map { DeviationMapper.toProto(it) }),
        )
        .apply {
            // Protobuf setters throw on null, so a null description leaves target unset instead.
            if (model.description != null) {
                target = model.description
            }
        }
        .build()
}

/**
 * hasDescription keeps an unset description null rather than the proto default. The three lists
 * keep their wire order.
 */
fun snapshotFromProto(proto: GraphUpdate): InformationModel {
    return InformationModel(
        identifier = protoToUuid(proto.info),
        name = proto.name,
        description = if (proto.hasDescription()) proto.description else null,
        version = proto.version,
        nodes = proto.completeGraph.nodesList.map { AgentMapper.fromProto(it) },
        relations = proto.completeGraph.edgesList.map { RelationMapper.fromProto(it) },
        ignoredDeviations = proto.completeGraph.deletesList.map { DeviationMapper.fromProto(it) },
    )
}
