/*
 * Defines a logical sink operator bound to a topic. withChildren and withProperties return copies
 * that keep the id, so each copy still equals and hashes like the original.
 */
package heu.bridge

import heu.ids.AgentPlacement
import heu.ids.Operator
import heu.ids.Operator3
import heu.ids.OperatorId
import heu.schema.Schema

/**
 * outputSchema defaults to the inputSchema given at construction. Reassigning the var inputSchema
 * later does not change it.
 */
data class LogicalBridgeSink(
    override val id: OperatorId,
    override var inputSchema: Schema,
    override var outputSchema: Schema = inputSchema,
    override val children: List<Operator> = listOf(),
    override val properties: Map<AgentPlacement, Any> = mapOf(),
    val topic: String,
) : Operator, Operator3 {

    override fun withChildren(children: List<Operator>): Operator = copy(children = children)

    override fun withProperties(properties: Map<AgentPlacement, Any>): Operator =
        copy(properties = properties)

    // Identity is based on the operator id only.
    override fun hashCode(): Int = id.hashCode()

    override fun equals(other: Any?): Boolean =
        this === other || (other is LogicalBridgeSink && id == other.id)
}
