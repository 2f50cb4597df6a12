/*
 * Singleton fallback settings with every flag false, no computation rule and no definition.
 */
package agent.index

object DefaultSettings : DatapointSettings {
    override val isUsedInComputations = false
    override val isHistoryEnabled = false
    override val isEnabled = false
    override val computationRule: ComputationRule? = null
    override val definition: Definition? = null
}
