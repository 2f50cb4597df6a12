/*
 * Settings whose computation and history flags are passed in; they are always enabled and have no
 * rule or definition.
 */
package agent.index

class SimpleDatapointSettings(
    override val isUsedInComputations: Boolean,
    override val isHistoryEnabled: Boolean
) : DatapointSettings {
    override val isEnabled: Boolean = true
    override val computationRule: ComputationRule? = null
    override val definition: Definition? = null
}
