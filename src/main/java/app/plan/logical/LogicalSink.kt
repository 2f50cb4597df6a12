/*
 * Describes a plan node that writes one child's rows to a named topic. withChildren and
 * withProperties return data-class copies that keep the id, so they still compare equal to the
 * original. bindChildren instead mutates this instance in place, so it must run after the child's
 * schema is known.
 */
package app.plan.logical

import heu.ids.AgentPlacement
import heu.ids.Operator3
import heu.ids.Operator
import heu.ids.OperatorId
import heu.errors.PlanException
import heu.schema.Description
import heu.schema.Schema

data class LogicalSink(
    override val id: OperatorId,
    override var inputSchema: Schema,
    override var outputSchema: Schema = inputSchema,
    override val children: List<Operator> = emptyList(),
    override val properties: Map<AgentPlacement, Any> = emptyMap(),
    val topic: String,
    val payloadFormatId: Description = Description(""),
) : Operator, Operator3 {

    override fun withChildren(children: List<Operator>): Operator =
        copy(children = children)

    override fun withProperties(properties: Map<AgentPlacement, Any>): Operator = copy(properties = properties)

    override fun bindChildren(childSchemas: List<Schema>) {
        // Zero or several children fail with the operator id attached. On success only inputSchema
        // is reassigned; outputSchema keeps the value it held at construction.
        if (childSchemas.size != 1) {
            throw PlanException(id, "LogicalSink requires exactly 1 child, got ${childSchemas.size}")
        }
        inputSchema = childSchemas.single()
    }

    // Identity is by operator id only.
    override fun hashCode(): Int = id.hashCode()
    override fun equals(other: Any?): Boolean =
        this === other || (other is LogicalSink && id == other.id)
}
