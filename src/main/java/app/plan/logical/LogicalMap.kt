package app.plan.logical

import heu.errors.PlanException
import heu.expr.Expression
import heu.ids.AgentPlacement
import heu.ids.Operator
import heu.ids.Operator3
import heu.ids.OperatorId
import heu.schema.Schema
import heu.schema.SchemaField
import heu.schema.isAssignable

/**
 * Logical row-level expression projection/augmentation.
 *
 * [mappings] keys are target field names; values are [Expression]s.
 * Output schema = source fields overridden/extended per mapping.
 */
data class LogicalMap(
    override val id: OperatorId,
    override var inputSchema: Schema,
    override var outputSchema: Schema,
    override val children: List<Operator> = emptyList(),
    override val properties: Map<AgentPlacement, Any> = emptyMap(),
    /** Field assignments; keys are target column names. */
    val mappings: Map<String, Expression>,
) : Operator, Operator3 {

    override fun withChildren(newChildren: List<Operator>): Operator =
        copy(children = newChildren)

    override fun withProperties(newProperties: Map<AgentPlacement, Any>): Operator =
        copy(properties = newProperties)

    /**
     * inputSchema = the single child schema.
     *
     * outputSchema rules:
     *   - Starts from inputSchema fields.
     *   - For each key in [mappings]: compute expression type via [Expression.inferType].
     *     - If key matches an input field: the new type must be assignable from the old one; narrowing throws.
     *     - If key does NOT match any input field: add as a new output field.
     */
    override fun bindChildren(children: List<Schema>) {
        // Zero or several children are rejected before inputSchema or outputSchema is touched.
        if (children.size != 1) throw PlanException(id, "LogicalMap requires exactly 1 child, got ${children.size}")
        val input   = children.single()
        // inputSchema is set before the narrowing check, so a later throw leaves it updated while
        // outputSchema keeps its previous value.
        inputSchema = input

        // Compute output types for each mapped field
        val mappedTypes = mappings.mapValues { (_, expr) -> expr.inferType(input) }

        // Build output: start from input fields, apply overrides / add new ones
        val outputFields = ArrayList<SchemaField>(input.fields.size + mappings.size)
        // Existing fields keep their position, and mapped ones are replaced in place. For example,
        // input (a, b) with mappings {b, c} yields (a, b with b's new type, c).
        for (field in input.fields) {
            val overrideType = mappedTypes[field.name]
            if (overrideType == null) {
                // Not mapped: passthrough
                outputFields.add(field)
            } else {
                // Mapped: verify widening only (no narrowing)
                if (!isAssignable(field.type, overrideType)) {
                    // The old type is the source and the mapped type is the target of
                    // isAssignable.
                    throw PlanException(id,
                        "LogicalMap narrows field '${field.name}' from ${field.type} to $overrideType (not allowed)")
                }
                outputFields.add(SchemaField(field.name, overrideType))
            }
        }

        // Add new fields introduced by mapping (not in input)
        for (key in mappings.keys) {
            if (!input.hasField(key)) {
                // getValue cannot miss here, because mapValues keeps every key of mappings.
                outputFields.add(SchemaField(key, mappedTypes.getValue(key)))
            }
        }

        // This is reached only when no mapped field narrowed.
        outputSchema = Schema(outputFields)
    }

    // Identity is the operator id alone.
    override fun hashCode(): Int = id.hashCode()

    /**
     * Copies made by withChildren or withProperties keep the id, so they compare equal to the
     * original.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is LogicalMap && id == other.id
}
