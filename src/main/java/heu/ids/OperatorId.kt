package heu.ids

/**
 * Identifier of an operator within a plan.
 */
@JvmInline
value class OperatorId(val value: Short) {

    /**
     * Prints the bare number, for example "7", in messages.
     */
    override fun toString(): String = value.toString()
}
