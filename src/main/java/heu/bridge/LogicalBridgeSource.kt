/*
 * Defines a logical source operator bound to a topic. Its with-methods return modified copies
 * rather than changing the node, and those copies keep the id, so they still match the original in
 * equals and hashCode.
 */
package heu.bridge

import heu.ids.AgentPlacement
import heu.ids.Operator
import heu.ids.Operator3
import heu.ids.OperatorId
import heu.schema.Schema

/**
 * The outputSchema default is taken once from inputSchema. The two vars are independent
 * afterwards.
 */
data class LogicalBridgeSource(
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
        this === other || (other is LogicalBridgeSource && id == other.id)
}
