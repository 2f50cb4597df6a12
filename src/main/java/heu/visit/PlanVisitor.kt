package heu.visit

import heu.plan.SubQueryPlan
import heu.plan.SubQueryPlanRef

/**
 * Visitor for traversing and processing query plans.
 * This class provides hooks for performing operations on different types of
 * plan nodes during traversal.
 */
class PlanVisitor {

    /**
     * Called with a reference to a sub-query plan. Currently does nothing.
     * @param subQueryPlanRef Reference to the sub-query plan
     */
    fun acceptPlan(subQueryPlanRef: SubQueryPlanRef) {
    }

    /**
     * Called when a sub-query plan is encountered. Currently does nothing.
     * @param subQueryPlan The sub-query plan being processed
     */
    fun acceptSubQuery(subQueryPlan: SubQueryPlan) {
    }
}
