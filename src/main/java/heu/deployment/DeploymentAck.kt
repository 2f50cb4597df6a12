package heu.deployment

import heu.plan.QueryId
import heu.plan.SubQueryPlanId

/**
 * Status reported by an agent for one sub-query plan of a parent query.
 */
data class DeploymentAck(
    val parentQueryId: QueryId,
    val subQueryPlanId: SubQueryPlanId,
    val status: DeployStatus,
    val message: String = ""
)
