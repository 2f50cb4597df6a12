/*
 * Sealed set of outcomes for a datapoint, each carrying that datapoint. Only Governed also holds a
 * node and a field tree, and its Validation wraps a Governed as either Valid or Invalid.
 */
package agent.index

import app.datapoint.Datapoint
import heu.model.Node

sealed interface GovernanceStatus {
    val datapoint: Datapoint

    data class Governed(
        override val datapoint: Datapoint,
        val node: Node,
        val tagWithFields: TreeNode
    ) : GovernanceStatus {

        sealed interface Validation {
            data class Valid(val governedTag: Governed) : Validation
            data class Invalid(val governedTag: Governed) : Validation
        }
    }

    /**
     * These four cases carry nothing beyond the datapoint.
     */
    data class Ignored(override val datapoint: Datapoint) : GovernanceStatus
    data class ExplicitlyIgnored(override val datapoint: Datapoint) : GovernanceStatus
    data class Inactive(override val datapoint: Datapoint) : GovernanceStatus
    data class Ungoverned(override val datapoint: Datapoint) : GovernanceStatus

}
