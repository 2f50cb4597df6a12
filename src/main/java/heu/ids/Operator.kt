package heu.ids

import heu.schema.Schema

/**
 * A node of a query plan: its id, output schema, child operators and placement properties.
 */
interface Operator {
    val id: OperatorId
    val outputSchema: Schema
    val children: List<Operator>
    val properties: Map<AgentPlacement, Any>

    fun withChildren(children: List<Operator>): Operator

    fun withProperties(properties: Map<AgentPlacement, Any>): Operator

    /**
     * Binds the operator to its children's output schemas, in child order. Operators that need no
     * input keep the default, which does nothing.
     */
    fun bindChildren(childSchemas: List<Schema>) {}
}

/**
 * An operator that has an input schema: every operator but merge and union.
 */
interface Operator3 : Operator {
    val inputSchema: Schema
}

/**
 * An operator with one input.
 */
interface UnaryOperator : Operator {
    val input: Schema
}

/**
 * An operator with a left and a right input.
 */
interface BinaryOperator : Operator {
    val left: Schema
    val right: Schema
}
