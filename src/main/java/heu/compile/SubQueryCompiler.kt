package heu.compile

import heu.plan.SubQueryPlan

/**
 * Compiles sub-query plans into a CompiledPlan.
 */
class SubQueryCompiler {

    /**
     * Compiles a sub-query plan into a CompiledPlan.
     *
     * @param subQueryPlan The plan to compile
     * @return the compiled plan
     */
    fun compile(subQueryPlan: SubQueryPlan): CompiledPlan {
        TODO("Compiling sub-query plan ${subQueryPlan.subQueryPlanId.toString()}")
    }
}
