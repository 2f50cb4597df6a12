/*
 * Compiles a sub-query plan by walking its operators in post-order, binding each to its children's
 * output schemas and then validating it. Validation stops at the first problem with a
 * PlanException carrying the operator's id. The problems it catches are unknown field references,
 * non-bool predicates, non-numeric aggregate inputs, ML inference, and payload formats that
 * RowCodec rejects.
 */
package heu.compile

import app.indicator.LogicalWindowAggregate
import app.plan.logical.LogicalFilter
import app.plan.logical.LogicalMap
import app.plan.logical.LogicalSink
import app.plan.logical.LogicalSource
import app.plan.logical.WindowSpec
import heu.errors.PlanException
import heu.exec.RowCodec
import heu.expr.Expression
import heu.ids.Operator
import heu.ids.OperatorId
import heu.model2.LogicalMLInference
import heu.plan.SubQueryPlan
import heu.plan.SubQueryPlanRef
import heu.schema.DataType
import heu.schema.Schema
import heu.schema.isNumeric

/**
 * Compiles sub-query plans into a CompiledPlan.
 */
class SubQueryCompiler {

    /**
     * Compiles a sub-query plan into a CompiledPlan.
     *
     * @param subQueryPlan The plan to compile
     * @return the compiled plan
     */
    fun compile(subQueryPlan: SubQueryPlan): CompiledPlan {
        // Post-order binds every child before its parents; children are looked up by id, so a
        // parent sees the bound instance even when it holds a copy.
        val operators = subQueryPlan.plan.operatorsPostOrder().toList()
        val byId = operators.associateBy { it.id }
        for (op in operators) {
            // getValue throws NoSuchElementException if a child's id is absent from the post-order
            // list.
            val inputs = op.children.map { byId.getValue(it.id).outputSchema }
            op.bindChildren(inputs)
            // Only the first child's schema is validated against. A childless operator such as a
            // source gets an empty schema, so its formats are checked against its own output
            // schema instead.
            check(op, inputs.firstOrNull() ?: Schema(emptyList()))
        }
        return CompiledPlan(SubQueryPlanRef(subQueryPlan.parentQueryId, subQueryPlan.subQueryPlanId), operators)
    }

    /** Rejects what the runtime cannot run, naming the operator. */
    private fun check(op: Operator, input: Schema) {
        fun fail(message: String): Nothing = throw PlanException(op.id, message)
        // Fails on the first name missing from the input. For example, `a > b` with only `a` in
        // the input fails with "unknown field 'b'".
        fun fields(e: Expression) = fieldRefs(e).filter { !input.hasField(it) }.forEach { fail("unknown field '$it'") }
        fun predicate(e: Expression) {
            fields(e)
            val type = e.inferType(input)
            // UnknownType passes, so only a type the inference is sure of, such as an int, is
            // rejected.
            if (type != DataType.BoolType && type != DataType.UnknownType) fail("predicate is $type, not bool")
        }
        // No else branch, so any other operator kind passes unchecked. Sinks are checked against
        // the schema they receive.
        when (op) {
            is LogicalMLInference -> fail("ML inference cannot run on this agent")
            is LogicalFilter -> predicate(op.predicate)
            is LogicalMap -> op.mappings.values.forEach(::fields)
            is LogicalWindowAggregate -> {
                (op.window as? WindowSpec.ThresholdWindow)?.let { predicate(it.predicate) }
                // Each aggregate input is checked by its own declared type, not looked up in the
                // input schema.
                op.functions.forEach {
                    if (!it.input.type.isNumeric()) fail("aggregate input '${it.input.name}' is ${it.input.type}, not numeric")
                }
            }
            is LogicalSource -> format(op.id, op.payloadFormatId.value, op.outputSchema)
            is LogicalSink -> format(op.id, op.payloadFormatId.value, input)
        }
    }

    /**
     * Turns any RuntimeException from RowCodec.check into a PlanException for this operator and
     * keeps it as the cause. A null message falls back to one naming the format.
     */
    private fun format(id: OperatorId, format: String, schema: Schema) =
        try {
            RowCodec.check(format, schema)
        } catch (e: RuntimeException) {
            throw PlanException(id, e.message ?: "unsupported payload format '$format'", e)
        }

    /**
     * Collects field names recursively in expression order and keeps duplicates. A CASE yields
     * each branch's condition and result, then the else branch.
     */
    private fun fieldRefs(e: Expression): List<String> = when (e) {
        is Expression.FieldRef -> listOf(e.name)
        is Expression.Literal -> emptyList()
        is Expression.OperationExpression -> e.arguments.flatMap(::fieldRefs)
        is Expression.FunctionCall -> e.arguments.flatMap(::fieldRefs)
        is Expression.CaseExpression ->
            e.branches.flatMap { fieldRefs(it.condition) + fieldRefs(it.result) } + fieldRefs(e.elseBranch)
    }
}
