package app.plan.logical

import heu.errors.PlanException
import heu.ids.AgentPlacement
import heu.ids.Operator
import heu.ids.OperatorId
import heu.schema.Schema

/**
 * Logical schema-shape operator: N children → 1 output.
 */
data class LogicalMerge(
    override val id: OperatorId,
    override var outputSchema: Schema,
    override val children: List<Operator> = emptyList(),
    override val properties: Map<AgentPlacement, Any> = emptyMap(),
    /** Merge strategy. */
    val mergeType: SyncMode,
) : Operator {

    override fun withChildren(newChildren: List<Operator>): Operator =
        copy(children = newChildren)

    override fun withProperties(newProperties: Map<AgentPlacement, Any>): Operator =
        copy(properties = newProperties)

    /**
     * outputSchema = concatenation of all child schemas' fields.
     *
     * Rules:
     *   - No transformation applied — fields are passed through as-is.
     *   - A field name appearing more than once across the children throws.
     */
    override fun bindChildren(children: List<Schema>) {
        // The check runs before any field is read, and an empty list leaves outputSchema
        // unchanged.
        if (children.isEmpty()) throw PlanException(id, "LogicalMerge requires at least 1 child, got 0")
        // Fields keep child order, then the order within each child.
        val allFields = children.flatMap { it.fields }
        // Only names are compared, so the same name with different types still conflicts.
        val conflicts = FieldKeyGrouping(allFields).eachCount().filter { it.value > 1 }.keys
        if (conflicts.isNotEmpty()) {
            throw PlanException(id, "LogicalMerge has conflicting field names across child inputs: $conflicts")
        }
        // outputSchema is replaced only after the conflict check passes.
        outputSchema = Schema(allFields)
    }

    // Identity is the operator id alone.
    override fun hashCode(): Int = id.hashCode()

    override fun equals(other: Any?): Boolean =
        this === other || other is LogicalMerge && id == other.id
}
