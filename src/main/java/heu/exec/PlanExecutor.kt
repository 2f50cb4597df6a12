package heu.exec

import heu.compile.CompiledPlan
import heu.config2.ComputeWorkerConfig
import heu.plan.SubQueryPlanRef
import java.util.concurrent.ConcurrentHashMap

/**
 * Executes compiled sub-query plans.
 */
class PlanExecutor(private val worker: ComputeWorkerConfig) {

    private val running = ConcurrentHashMap<SubQueryPlanRef, RunningPlan>()

    /**
     * Starts execution of a compiled query plan.
     *
     * @param compiledPlan The plan to execute
     */
    fun start(compiledPlan: CompiledPlan) {
        val plan = RunningPlan(compiledPlan, worker)
        plan.start()
        running[compiledPlan.plan] = plan
    }

    /**
     * Stops the plan: ends its reads, drops its consumer state and open windows. An unknown plan is
     * left alone.
     *
     * @param subQueryPlanRef Reference to the plan to stop
     */
    fun validatePlan(subQueryPlanRef: SubQueryPlanRef) {
        running.remove(subQueryPlanRef)?.stop()
    }
}
