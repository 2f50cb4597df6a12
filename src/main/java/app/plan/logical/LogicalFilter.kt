/*
 * Holds a predicate over a single child in a logical plan. Binding child schemas makes both the
 * input and output schema equal to that child's schema, and equality ignores everything but the
 * id.
 */
package app.plan.logical

import heu.errors.PlanException
import heu.expr.Expression
import heu.ids.AgentPlacement
import heu.ids.Operator
import heu.ids.Operator3
import heu.ids.OperatorId
import heu.schema.Schema

data class LogicalFilter(
    override val id: OperatorId,
    override var inputSchema: Schema,
    override var outputSchema: Schema = inputSchema,
    override val children: List<Operator> = emptyList(),
    override val properties: Map<AgentPlacement, Any> = emptyMap(),
    val predicate: Expression
) : Operator, Operator3 {

    /**
     * Copies keep the id, so they still equal this operator.
     */
    override fun withChildren(children: List<Operator>): Operator = copy(children = children)
    override fun withProperties(properties: Map<AgentPlacement, Any>): Operator = copy(properties = properties)

    override fun bindChildren(children: List<Schema>) {
        // Zero schemas, or two or more (for example a list of size 2), fail with this operator's
        // id.
        if (children.size != 1) {
            throw PlanException(id, "LogicalFilter requires exactly 1 child, got ${children.size}")
        }
        val schema = children.single()
        inputSchema = schema
        outputSchema = schema
    }

    // Identity is the operator id alone.
    override fun hashCode(): Int = id.hashCode()
    override fun equals(other: Any?): Boolean = this === other ||
            other is LogicalFilter && id == other.id
}
