package heu.model

/**
 * Metadata type identifiers for computation nodes.
 */
object ComputationTypes {
    /**
     * Both identifiers must stay distinct, since they tell function and expression nodes apart.
     */
    const val FUNCTION_TYPE = "hivemq.computation.types.function"
    const val EXPRESSION_TYPE = "hivemq.computation.types.expression"
}
