/*
 * Refers to a sub-plan by its parent query's id and its own id, without the plan.
 */
package heu.plan

data class SubQueryPlanRef(
    val parentQueryId: QueryId,
    val subQueryPlanId: SubQueryPlanId
)
