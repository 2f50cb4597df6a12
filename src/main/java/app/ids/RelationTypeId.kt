/*
 * Wraps a relation type string that construction checks against a fixed id set.
 */
package app.ids

/**
 * Identifier of a relation type; must be one of the known relation type ids.
 */
@JvmInline
value class RelationTypeId(override val value: String) : StringHolder {
    init {
        // The message lambda throws UserIdException itself, so that, not IllegalArgumentException,
        // reaches the caller; the message lists every accepted id.
        require(value in VALID_IDS) {
            throw UserIdException("RelationTypeId must be one of: $VALID_IDS, but was: $value")
        }
    }


    companion object {
        /**
         * Matching is exact and case-sensitive.
         */
        private val VALID_IDS = setOf(
            "hivemq.relation.parent",
            "hivemq.relation.input",
            "hivemq.relation.output",
            "hivemq.relation.executed",
            "hivemq.relation.originates",
            "hivemq.relation.link",
            "hivemq.relation.can-bridge",
            "hivemq.relation.bridged",
            "hivemq.relation.quatenor-managed",
        )
    }
}
