/*
 * Defines a logical inference operator that carries a ModelReference and fixed input and output
 * schemas. withChildren and withProperties return copies with the same id, which therefore compare
 * equal to this node.
 */
package heu.model2

import heu.ids.AgentPlacement
import heu.ids.Operator
import heu.ids.Operator3
import heu.ids.OperatorId
import heu.schema.Schema

data class LogicalMLInference(
    override val id: OperatorId,
    override val inputSchema: Schema,
    override val outputSchema: Schema,
    override val children: List<Operator> = listOf(),
    override val properties: Map<AgentPlacement, Any> = mapOf(),
    val model: ModelReference,
) : Operator, Operator3 {

    override fun withChildren(children: List<Operator>): Operator = copy(children = children)

    override fun withProperties(properties: Map<AgentPlacement, Any>): Operator =
        copy(properties = properties)

    // Identity is based on the operator id only.
    override fun hashCode(): Int = id.hashCode()

    /**
     * Nodes with equal ids are equal even if their model or schemas differ. An operator of another
     * class never matches, even when it has the same id.
     */
    override fun equals(other: Any?): Boolean =
        this === other || (other is LogicalMLInference && id == other.id)
}
