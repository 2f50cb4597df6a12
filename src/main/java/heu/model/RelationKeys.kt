/*
 * Defines the relation type keys as string constants. A nested object gives the same keys after
 * each has passed through RelationTypeId, and a set holds just the quatenor-managed key.
 */
package heu.model

import app.ids.RelationTypeId

/**
 * Relation type keys.
 */
object RelationKeys {
    const val PARENT = "hivemq.relation.parent"
    const val INPUT = "hivemq.relation.input"
    const val OUTPUT = "hivemq.relation.output"
    const val EXECUTED = "hivemq.relation.executed"
    const val ORIGINATES = "hivemq.relation.originates"
    const val LINK = "hivemq.relation.link"
    const val CAN_BRIDGE = "hivemq.relation.can-bridge"
    const val BRIDGED = "hivemq.relation.bridged"
    const val QUATENOR_MANAGED = "hivemq.relation.quatenor-managed"

    // Relation type ids built through RelationTypeId
    object RelationKeyNames {
        /**
         * These values are built when RelationKeyNames is first accessed. Each wraps the matching
         * constant above in RelationTypeId and reads back its value.
         */
        val parentKey: String = RelationTypeId(PARENT).value
        val inputKey: String = RelationTypeId(INPUT).value
        val outputKey: String = RelationTypeId(OUTPUT).value
        val executedKey: String = RelationTypeId(EXECUTED).value
        val originatesKey: String = RelationTypeId(ORIGINATES).value
        val linkKey: String = RelationTypeId(LINK).value
        val canBridgeKey: String = RelationTypeId(CAN_BRIDGE).value
        val bridgedKey: String = RelationTypeId(BRIDGED).value
        val quatenorManagedKey: String = RelationTypeId(QUATENOR_MANAGED).value
    }

    /**
     * A read-only set holding only QUATENOR_MANAGED, for use where a collection of relation keys
     * is expected.
     */
    val quatenorManagedSet = setOf(QUATENOR_MANAGED)
}
