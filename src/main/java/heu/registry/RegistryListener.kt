/*
 * Callback receiving a sub-query plan reference together with its new service state.
 */
package heu.registry

import heu.plan.SubQueryPlanRef

fun interface RegistryListener {
    fun onStateChanged(ref: SubQueryPlanRef, state: ServiceState)
}
