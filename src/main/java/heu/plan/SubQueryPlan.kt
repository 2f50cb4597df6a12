/*
 * Binds a plan to its own id, its parent query's id and an agent id.
 */
package heu.plan

import heu.agent.AgentId

data class SubQueryPlan(
    val subQueryPlanId: SubQueryPlanId,
    val parentQueryId: QueryId,
    val agentId: AgentId,
    val plan: QueryPlan
)
