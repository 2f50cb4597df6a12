/*
 * Holds one entry per sub-query plan, keyed by parent query id plus plan id; register, find and
 * remove act on that map. Entries carry a mutable state, starting at Registered, and a compiled
 * handle that stays null until set.
 */
package heu.registry

import heu.compile.CompiledPlan
import heu.plan.SubQueryPlan
import heu.plan.SubQueryPlanRef

class EntryRegistry {

    private val entries = HashMap<SubQueryPlanRef, RegistryEntry>()

    fun register(plan: SubQueryPlan): RegisterResult {
        val entry = RegistryEntry(plan)
        // putIfAbsent keeps the first entry for a key, so registering a duplicate leaves the
        // stored entry untouched and returns it.
        val existing = entries.putIfAbsent(entry.key, entry)
        return when (existing == null) {
            true -> RegisterResult.Added(entry)
            false -> RegisterResult.AlreadyHeld(existing)
        }
    }

    fun find(ref: SubQueryPlanRef): RegistryEntry? = entries[ref]

    fun remove(ref: SubQueryPlanRef) {
        entries.remove(ref)
    }

    class RegistryEntry(val config: SubQueryPlan) {
        val key = SubQueryPlanRef(config.parentQueryId, config.subQueryPlanId)
        var state: ServiceState = ServiceState.Registered
        var handle: CompiledPlan? = null
    }

    sealed interface RegisterResult {
        data class Added(val entry: RegistryEntry) : RegisterResult
        data class AlreadyHeld(val entry: RegistryEntry) : RegisterResult
    }
}
