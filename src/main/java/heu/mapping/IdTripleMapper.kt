package heu.mapping

import heu.agent.AgentId
import heu.codec.ProtoConverters
import app.graph.IdTripleProto
import heu.plan.QueryId
import heu.plan.SubQueryPlan
import heu.plan.SubQueryPlanId

/**
 * Converts between [SubQueryPlan] and [IdTripleProto].
 *
 * The three id types of the domain object, [SubQueryPlanId], [QueryId]
 * and [AgentId], are carried as UUID protos; on the way in each id is
 * rebuilt from the decoded UUID.
 */
object IdTripleMapper {

  /**
   * Each id is unwrapped to its raw UUID; the plan graph is converted by GraphMapper.
   */
  fun toProtoIdTriple(plan: SubQueryPlan): IdTripleProto =
    IdTripleProto.newBuilder()
      .setSubQueryPlanId(ProtoConverters.uuidToProto(plan.subQueryPlanId.value))
      .setParentQueryId(ProtoConverters.uuidToProto(plan.parentQueryId.value))
      .setAgentId(ProtoConverters.uuidToProto(plan.agentId.uuid))
      .setPlan(GraphMapper.toProtoGraph(plan.plan))
      .build()

  /**
   * All three ids arrive as plain UUIDs, so a swapped proto field would still compile; each field
   * must feed the matching id type.
   */
  fun fromProtoIdTriple(proto: IdTripleProto): SubQueryPlan =
    SubQueryPlan(
      subQueryPlanId = SubQueryPlanId(
        ProtoConverters.protoToUuid(proto.subQueryPlanId),
      ),
      parentQueryId = QueryId(
        ProtoConverters.protoToUuid(proto.parentQueryId),
      ),
      agentId = AgentId(
        ProtoConverters.protoToUuid(proto.agentId),
      ),
      plan = GraphMapper.fromProtoGraph(proto.plan),
    )
}
