/*
 * Logical plan node for a window aggregate, holding a window spec and a non-empty list of
 * aggregate functions. Its schemas and functions are mutable. They are meaningful only after
 * bindChildren has been called with exactly one resolved child schema. Binding takes each
 * function's input type from the child, checks the inferred output type against the declared one,
 * rejects duplicate output names, and builds the output schema from the outputs in function order.
 * Equality and hashing use only the id.
 */
package app.indicator

import heu.errors.PlanException
import heu.ids.AgentPlacement
import heu.ids.Operator
import heu.ids.OperatorId
import heu.ids.Operator3
import app.plan.logical.WindowSpec
import heu.schema.DataType
import heu.schema.Schema
import heu.schema.SchemaField

/**
 * Logical window aggregate operator.
 */
data class LogicalWindowAggregate(
    override val id: OperatorId,
    override var inputSchema: Schema,
    override var outputSchema: Schema,
    override val children: List<Operator> = emptyList(),
    override val properties: Map<AgentPlacement, Any> = emptyMap(),
    val window: WindowSpec,
    var functions: List<AggregateFunction>,
) : Operator, Operator3 {
    init {
        require(functions.isNotEmpty()) { "At least one aggregate function is required" }
    }

    override fun withChildren(children: List<Operator>): Operator = copy(children = children)

    override fun withProperties(properties: Map<AgentPlacement, Any>): Operator = copy(properties = properties)

    /**
     * This mutates the instance in place. A failed check throws PlanException after inputSchema
     * has been replaced but before functions or outputSchema change.
     */
    override fun bindChildren(childSchemas: List<Schema>) {
        if (childSchemas.size != 1) {
            throw PlanException(id, "LogicalWindowAggregate requires exactly 1 child, got ${childSchemas.size}")
        }
        val resolvedChild = childSchemas.single()
        inputSchema = resolvedChild
        val resolvedFunctions =
            functions.map { aggregate ->
                val index = resolvedChild.findField(aggregate.input.name)
                // An input name missing from the child becomes UnknownType instead of failing
                // here.
                val inputType =
                    index?.type ?: DataType.UnknownType
                val resolvedInput = aggregate.input.copy(type = inputType)
                val inferred = aggregate.inferType(inputType)
                val declared = aggregate.output.type

                // If both types are known and differ, it's a mismatch
                if (declared != DataType.UnknownType && inferred != DataType.UnknownType && declared != inferred) {
                    throw PlanException(
                        id,
                        "Aggregate output '${aggregate.output.name}' declares $declared but infers $inferred",
                    )
                }

                // For example, a Count that declares UnknownType takes the inferred BigIntType,
                // while a First over an unknown column keeps its declared type.
                val finalOutput = aggregate.output.copy(type = if (inferred == DataType.UnknownType) declared else inferred)

                aggregate.withInput(resolvedInput).withOutput(finalOutput)
            }

        resolvedFunctions
            .map {
                it.output
            }.checkDuplicateOutputs()
        functions = resolvedFunctions

        outputSchema = Schema(resolvedFunctions.map { it.output })
    }

    private fun List<SchemaField>.checkDuplicateOutputs() {
        val duplicates = SchemaGrouping(this).eachCount().filterValues { it > 1 }.keys
        if (duplicates.isNotEmpty()) {
            throw PlanException(
                id,
                "Duplicate aggregate output names: $duplicates",
            )
        }
    }

    /**
     * Hashing uses only the immutable id, so the hash stays stable while binding mutates the
     * schemas.
     */
    override fun hashCode(): Int = id.hashCode()

    override fun equals(other: Any?): Boolean = this === other || other is LogicalWindowAggregate && id == other.id
}
