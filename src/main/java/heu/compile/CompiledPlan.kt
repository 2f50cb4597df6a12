package heu.compile

import heu.ids.Operator
import heu.plan.SubQueryPlanRef

/**
 * The plan reference and the plan's operators, bound to their children's schemas, in post-order
 * (every operator after its children); PlanExecutor.start runs them from it.
 */
class CompiledPlan(
        val plan: SubQueryPlanRef,
        val operators: List<Operator>,
)
