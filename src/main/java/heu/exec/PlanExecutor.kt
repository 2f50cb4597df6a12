package heu.exec

import heu.compile.CompiledPlan
import heu.plan.SubQueryPlanRef

/**
 * Executes compiled sub-query plans.
 */
class PlanExecutor {

    /**
     * Starts execution of a compiled query plan.
     *
     * @param compiledPlan The plan to execute
     */
    fun start(compiledPlan: CompiledPlan) {
        TODO("Starting sub-query plan ${compiledPlan.plan.subQueryPlanId.toString()}")
    }

    /**
     * Hook for validating a plan before execution; currently does nothing.
     *
     * @param subQueryPlanRef Reference to the plan to validate
     */
    fun validatePlan(subQueryPlanRef: SubQueryPlanRef) {
    }
}
