/*
 * Describes a plan node that reads from a named topic, carrying its schemas, child operators and
 * placement properties.
 */
package app.plan.logical

import heu.ids.AgentPlacement
import heu.ids.Operator3
import heu.ids.Operator
import heu.ids.OperatorId
import heu.schema.Description
import heu.schema.Schema

data class LogicalSource(
    override val id: OperatorId,
    override var inputSchema: Schema,
    override var outputSchema: Schema = inputSchema,
    override val children: List<Operator> = emptyList(),
    override val properties: Map<AgentPlacement, Any> = emptyMap(),
    val topic: String,
    val payloadFormatId: Description = Description(""),
) : Operator, Operator3 {

    /**
     * copy keeps every other field, including the id and the current schemas, so the result still
     * equals this instance.
     */
    override fun withChildren(children: List<Operator>): Operator =
        copy(children = children)

    override fun withProperties(properties: Map<AgentPlacement, Any>): Operator = copy(properties = properties)

    // Identity is by operator id only.
    override fun hashCode(): Int = id.hashCode()
    /**
     * Only another LogicalSource can match; a LogicalSink with the same id is not equal.
     */
    override fun equals(other: Any?): Boolean =
        this === other || (other is LogicalSource && id == other.id)
}
