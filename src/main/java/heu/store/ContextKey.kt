package heu.store

import heu.plan.SubQueryPlanRef

/**
 * A key identifying a single piece of context state.
 * 
 * Context state is keyed by the query plan and the state, so that each
 * state within a query plan has its own context.
 * 
 * @property subQueryPlanRef Reference to the sub-query plan that owns this context
 * @property stateId Identifier of the state within the sub-query plan
 * @property name Name identifying this specific piece of context within the state
 */
data class ContextKey(
    val subQueryPlanRef: SubQueryPlanRef,
    val stateId: StateId,
    val name: String
)
