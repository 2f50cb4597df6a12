/*
 * Converts a QueryPlan to a GraphProto and back. Encoding walks from each root through its
 * children depth first. A visited set shared across the whole walk means an operator reachable
 * from several roots or parents is written only once. An edge is written for each parent-child
 * link. Decoding adds every operator to an OperatorGraphBuilder before connecting any edge, then
 * builds the plan.
 */
package heu.mapping

import heu.codec.ProtoConverters.protoToUuid
import heu.codec.ProtoConverters.uuidToProto
import heu.ids.Operator
import heu.ids.OperatorId
import heu.plan.OperatorGraphBuilder
import heu.plan.QueryId
import heu.plan.QueryPlan
import app.graph.GraphProto

object GraphMapper {
    // Mapping between QueryPlan and GraphProto.

    // === QueryPlan ===
    fun toProtoGraph(plan: QueryPlan): GraphProto {
        val builder =
            GraphProto.newBuilder().setQueryId(
                uuidToProto(plan.id.value),
            )
        // The set is shared across all roots, so a subgraph common to several roots is emitted
        // once and is not walked again.
        val visited = mutableSetOf<OperatorId>()

        for (root in plan.roots) {
            addNode(visited, builder, root)
        }

        val graph = builder.build()

        return graph
    }

    // Adds the operator once, then its inputs depth first, each with an edge from the input to the operator.
    private fun addNode(
        visited: MutableSet<OperatorId>,
        builder: GraphProto.Builder,
        node: Operator,
    ) {
        if (visited.contains(node.id)) {
            return
        }

        visited.add(node.id)

        builder.addOperators(toProto(node))

        for (input in node.children) {
            addNode(visited, builder, input)

            // The edge is added after the recursive call, so the input's own operators and edges
            // appear before it. Edge ends are stored as ints and read back through toOperatorId.
            builder.addEdges(GraphProto.EdgeProto.newBuilder().setFromId(input.id.value.toInt()).setToId(node.id.value.toInt()).build())
        }
    }


    fun fromProtoGraph(graph: GraphProto): QueryPlan {
        val id = QueryId(protoToUuid(graph.queryId))
        val graphBuilder = OperatorGraphBuilder(id)

        for (operatorProto in graph.operatorsList) {
            val operator = fromProto(operatorProto)

            graphBuilder.addOperator(operator)
        }

        // Edges are connected only after all operators are added, so both ends already exist when
        // connectUnary runs, whatever order the operators have in operatorsList.
        for (edge in graph.edgesList) {
            graphBuilder.connectUnary(
                edge.fromId.toOperatorId("edge from_id"),
                edge.toId.toOperatorId("edge to_id"),
            )
        }

        return graphBuilder.build()
    }
}
