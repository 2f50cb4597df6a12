/*
 * Shared read-only view of per-datapoint flags, with an optional rule and definition.
 */
package agent.index

sealed interface DatapointSettings {
    val isUsedInComputations: Boolean
    val isHistoryEnabled: Boolean
    val isEnabled: Boolean
    val computationRule: ComputationRule?
    val definition: Definition?
}
