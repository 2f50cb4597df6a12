/*
 * Models the two commands sent to agents: a deploy carries a whole sub-query plan, while an
 * undeploy carries only its ids. Both expose the same three ids, so callers can route or match
 * commands without checking the subtype.
 */
package heu.deployment

import heu.agent.AgentId
import heu.plan.QueryId
import heu.plan.SubQueryPlan
import heu.plan.SubQueryPlanId

sealed interface DeploymentCommand {

    val agentId: AgentId
    val subQueryPlanId: SubQueryPlanId
    val parentQueryId: QueryId

    /**
     * The ids are read from the plan on each access rather than stored separately.
     */
    data class Deploy(val subQueryPlan: SubQueryPlan) : DeploymentCommand {
        override val agentId: AgentId get() = subQueryPlan.agentId
        override val subQueryPlanId: SubQueryPlanId get() = subQueryPlan.subQueryPlanId
        override val parentQueryId: QueryId get() = subQueryPlan.parentQueryId
    }

    data class Undeploy(
        override val agentId: AgentId,
        override val subQueryPlanId: SubQueryPlanId,
        override val parentQueryId: QueryId
    ) : DeploymentCommand
}
