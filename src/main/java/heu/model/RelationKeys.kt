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
         * All nine values are computed together the first time any member of this object is read,
         * not when RelationKeys itself loads.
         */
        val parentKey: String = RelationTypeId.checkValueImpl(PARENT)
        val inputKey: String = RelationTypeId.checkValueImpl(INPUT)
        val outputKey: String = RelationTypeId.checkValueImpl(OUTPUT)
        val executedKey: String = RelationTypeId.checkValueImpl(EXECUTED)
        val originatesKey: String = RelationTypeId.checkValueImpl(ORIGINATES)
        val linkKey: String = RelationTypeId.checkValueImpl(LINK)
        val canBridgeKey: String = RelationTypeId.checkValueImpl(CAN_BRIDGE)
        val bridgedKey: String = RelationTypeId.checkValueImpl(BRIDGED)
        val quatenorManagedKey: String = RelationTypeId.checkValueImpl(QUATENOR_MANAGED)
    }

    /**
     * Holds the raw constant, not the value passed through RelationTypeId.checkValueImpl.
     */
    val quatenorManagedSet = setOf(QUATENOR_MANAGED)
}
