/*
 * Describes a plan node that merges child streams which must share one schema. bindChildren checks
 * every child schema against the first and adopts it as the output. The copy methods keep the id,
 * so their results compare equal to the original.
 */
package app.plan.logical

import heu.ids.AgentPlacement
import heu.ids.Operator
import heu.ids.OperatorId
import heu.errors.PlanException
import heu.schema.Schema

data class LogicalUnion(
    override val id: OperatorId,
    override var outputSchema: Schema,
    override val children: List<Operator> = emptyList(),
    override val properties: Map<AgentPlacement, Any> = emptyMap(),
) : Operator {

    override fun withChildren(children: List<Operator>): Operator =
        copy(children = children)

    override fun withProperties(properties: Map<AgentPlacement, Any>): Operator = copy(properties = properties)

    override fun bindChildren(childSchemas: List<Schema>) {
        if (childSchemas.isEmpty()) {
            throw PlanException(id, "LogicalUnion requires at least 1 child, got 0")
        }
        val first = childSchemas.first()
        // Reported indices add one because drop(1) skips the first schema. For example, schemas
        // [A, A, B] give mismatch index 1, printed as [2]=B.
        val mismatches = childSchemas.drop(1).withIndex().filter { it.value != first }
        if (mismatches.isNotEmpty()) {
            throw PlanException(
                id,
                "LogicalUnion children must share the same outputSchema; " +
                        "expected $first but child " +
                        mismatches.joinToString { "[${it.index + 1}]=${it.value}" },
            )
        }
        // This is reached only when all schemas equal the first, so a single child simply passes
        // its schema through.
        outputSchema = first
    }

    // Identity is by operator id only.
    override fun hashCode(): Int = id.hashCode()
    override fun equals(other: Any?): Boolean =
        this === other || (other is LogicalUnion && id == other.id)
}
