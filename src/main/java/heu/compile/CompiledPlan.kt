package heu.compile

import heu.plan.SubQueryPlanRef

/**
 * Holds only the plan reference; PlanExecutor.start reads the plan id through it.
 */
class CompiledPlan(
        val plan: SubQueryPlanRef,
)
