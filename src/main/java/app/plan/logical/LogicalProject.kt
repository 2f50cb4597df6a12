package app.plan.logical

import heu.errors.PlanException
import heu.ids.AgentPlacement
import heu.ids.Operator
import heu.ids.Operator3
import heu.ids.OperatorId
import heu.schema.DataType
import heu.schema.Schema
import heu.schema.SchemaField

/**
 * Logical column projection/rename.
 *
 * outputSchema computation:
 *   - For each [Selection] (fieldSelector, outputName):
 *     - Resolve the fieldSelector path in the input schema; if found, add SchemaField(outputName, same type).
 *     - If the path is NOT in the input schema, add SchemaField(outputName, UnknownType).
 *   - Duplicate outputName entries are detected by [ProjectFieldGrouping].
 */
data class LogicalProject(
    override val id: OperatorId,
    override var inputSchema: Schema,
    override var outputSchema: Schema,
    override val children: List<Operator> = emptyList(),
    override val properties: Map<AgentPlacement, Any> = emptyMap(),
    val selections: List<Selection>,
) : Operator, Operator3 {

    override fun withChildren(newChildren: List<Operator>): Operator =
        copy(children = newChildren)

    override fun withProperties(newProperties: Map<AgentPlacement, Any>): Operator =
        copy(properties = newProperties)

    /**
     * inputSchema = the single child schema.
     *
     * outputSchema rules:
     *   - Starts empty.
     *   - For each [Selection] `(fieldSelector, outputName)`:
     *     - Calls input.resolvePath(fieldSelector):
     *       - Found → add the found field renamed to outputName
     *       - Missing → add SchemaField(outputName, UnknownType)
     *   - Duplicate output names throw.
     *   - Output schema follows the order of [selections].
     */
    override fun bindChildren(children: List<Schema>) {
        // Zero or several children throw before inputSchema or outputSchema changes.
        if (children.size != 1) throw PlanException(id, "LogicalProject requires exactly 1 child, got ${children.size}")
        val input    = children.single()
        // inputSchema is set before the duplicate check, so a throw leaves it updated while
        // outputSchema stays unchanged.
        inputSchema  = input

        val outputFields = ArrayList<SchemaField>(selections.size)
        for (sk in selections) {
            // One source may be selected several times under different output names.
            val srcField = input.resolvePath(sk.fieldSelector)
            val field: SchemaField = if (srcField != null) {
                // copy keeps the field's other attributes and changes only the name.
                srcField.copy(name = sk.outputName)
            } else {
                // Source field missing: placeholder with UnknownType
                SchemaField(sk.outputName, DataType.UnknownType)
            }
            outputFields.add(field)
        }

        // Detect duplicate output names via ProjectFieldGrouping
        val counts = ProjectFieldGrouping(outputFields).eachCount()
        // For example, selections (a→x) and (b→x) throw with duplicates [x], even though the
        // source names differ.
        val dups   = counts.filter { it.value > 1 }.keys
        if (dups.isNotEmpty()) {
            throw PlanException(id, "LogicalProject produces duplicate output field names: $dups")
        }

        // Empty selections give an empty output schema.
        outputSchema = Schema(outputFields)
    }

    // Identity is the operator id alone.
    override fun hashCode(): Int = id.hashCode()

    override fun equals(other: Any?): Boolean =
        this === other || other is LogicalProject && id == other.id
}
