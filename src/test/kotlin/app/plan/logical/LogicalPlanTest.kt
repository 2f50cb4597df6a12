/*
 * Checks logical query plans built with OperatorGraphBuilder. Operators start with empty schemas;
 * the helper bind calls bindChildren on each operator after its children, so output schemas are
 * inferred from the source upward. The tests cover inferred types for map, project and window
 * operators, post-order and breadth-first walks, a transform that visits a source shared under a
 * union once, a cycle rejected by build, and schema conflicts that raise PlanException.
 */
package app.plan.logical

import app.indicator.Count
import app.indicator.LogicalWindowAggregate
import app.indicator.Sma
import heu.errors.PlanException
import heu.expr.ArithmeticOp
import heu.expr.ComparisonOp
import heu.expr.Expression.FieldRef
import heu.expr.Expression.Literal
import heu.expr.Expression.OperationExpression
import heu.ids.OperatorId
import heu.plan.OperatorGraphBuilder
import heu.plan.QueryId
import heu.plan.QueryPlan
import heu.schema.DataType.BigIntType
import heu.schema.DataType.DecimalType
import heu.schema.DataType.RecordType
import heu.schema.DataType.UnknownType
import heu.schema.Schema
import heu.schema.SchemaField
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test

class LogicalPlanTest {

    /**
     * Operators begin with this empty schema until binding gives them one derived from their
     * children.
     */
    private val empty = Schema(emptyList())
    /**
     * Source schema: a big integer a and a record pos holding a decimal x, so a projection can
     * reach a nested field.
     */
    private val input = Schema(listOf(SchemaField("a", BigIntType), SchemaField("pos", RecordType(listOf(SchemaField("x", DecimalType))))))
    private fun id(n: Int) = OperatorId(n.toShort())
    private fun source(n: Int) = LogicalSource(id(n), inputSchema = input, topic = "in")
    private fun filter(n: Int) =
        LogicalFilter(id(n), inputSchema = empty, predicate = OperationExpression(ComparisonOp.GT, listOf(FieldRef("a"), Literal(0, BigIntType))))
    private fun map(n: Int, mappings: Map<String, heu.expr.Expression>) = LogicalMap(id(n), empty, empty, mappings = mappings)
    /**
     * Post order visits every child before its parent, so each child's output schema is already
     * bound when the parent reads it.
     */
    private fun bind(plan: QueryPlan) = plan.operatorsPostOrder().forEach { op -> op.bindChildren(op.children.map { it.outputSchema }) }

    @Test
    fun `schemas are bound and inferred along the plan`() {
        // a times 1.5 mixes a big integer with a decimal, and the mapped a comes out decimal.
        val scaled = OperationExpression(ArithmeticOp.MULTIPLY, listOf(FieldRef("a"), Literal(1.5, DecimalType)))
        // Each selection is a path into the input: pos then x is exposed as x, and a is exposed as
        // scaled.
        val project = LogicalProject(id(4), empty, empty, selections = listOf(Selection(listOf("pos", "x"), "x"), Selection(listOf("a"), "scaled")))
        val window = LogicalWindowAggregate(id(5), empty, empty, window = WindowSpec.CountWindow(10, 5),
            functions = listOf(Sma(SchemaField("scaled"), SchemaField("avg")), Count(SchemaField("x"), SchemaField("n", BigIntType))))
        val plan = OperatorGraphBuilder(QueryId.create())
            .addOperator(source(1)).addOperator(filter(2)).addOperator(map(3, mapOf("a" to scaled, "b" to FieldRef("a"))))
            .addOperator(project).addOperator(window)
            .connectUnary(id(1), id(2)).connectUnary(id(2), id(3)).connectUnary(id(3), id(4)).connectUnary(id(4), id(5))
            .build()

        bind(plan)

        val mapped = plan.findOperator(id(3))!!.outputSchema
        // The map replaces a in place with its decimal result, keeps pos, and appends the new b
        // last, typed from the input's big integer a.
        assertEquals(listOf("a" to DecimalType, "pos" to input.fields[1].type, "b" to BigIntType), mapped.fields.map { it.name to it.type })
        // The filter passes its input schema through unchanged.
        assertEquals(input, plan.findOperator(id(2))!!.outputSchema)
        // Project keeps only its selections, in order, and scaled takes the decimal type that a
        // got from the map.
        assertEquals(Schema(listOf(SchemaField("x", DecimalType), SchemaField("scaled", DecimalType))), plan.findOperator(id(4))!!.outputSchema)
        // The window outputs only its function results: avg is decimal and n keeps its declared
        // big integer type.
        assertEquals(Schema(listOf(SchemaField("avg", DecimalType), SchemaField("n", BigIntType))), plan.roots.single().outputSchema)
    }

    @Test
    fun `a shared source is walked and transformed once, a cycle fails the build`() {
        // Source 1 feeds two filters that meet in a union, so the source has two parents.
        val plan = OperatorGraphBuilder(QueryId.create())
            .addOperator(source(1)).addOperator(filter(2)).addOperator(filter(3)).addOperator(LogicalUnion(id(4), empty))
            .connectUnary(id(1), id(2)).connectUnary(id(1), id(3)).connectUnary(id(2), id(4)).connectUnary(id(3), id(4))
            .build()

        assertEquals(4, plan.operatorCount)
        // Post order lists the shared source once, before both filters, and the union last.
        assertEquals(listOf(1, 2, 3, 4), plan.operatorsPostOrder().map { it.id.value.toInt() }.toList())
        // Breadth first starts at the root union, so the source comes last.
        assertEquals(listOf(4, 2, 3, 1), plan.operatorsBreadthFirst().map { it.id.value.toInt() }.toList())
        assertEquals(listOf(id(2), id(3)), plan.parentsOf(id(1)).map { it.id })

        val seen = mutableListOf<OperatorId>()
        // The function runs once per operator, children first, and the shared source only once.
        val transformed = plan.transform { op -> seen += op.id; op.withProperties(emptyMap()) }
        assertEquals(listOf(id(1), id(2), id(3), id(4)), seen)
        val union = transformed.roots.single()
        // Both branches reach the same transformed source object, so the sharing survives the
        // transform.
        assertSame(union.children[0].children.single(), union.children[1].children.single())

        // Filters 2 and 3 point at each other, which build rejects as a cycle.
        val cycle = OperatorGraphBuilder(QueryId.create()).addOperator(source(1)).addOperator(filter(2)).addOperator(filter(3))
            .connectUnary(id(2), id(3)).connectUnary(id(3), id(2))
        assertThrows(IllegalArgumentException::class.java) { cycle.build() }
    }

    @Test
    fun `unknown fields infer UnknownType while narrowing and clashing outputs throw`() {
        // A reference to a field the input lacks does not fail binding; the output field gets
        // UnknownType.
        val unknown = map(2, mapOf("a" to FieldRef("missing")))
        unknown.bindChildren(listOf(input))
        assertEquals(UnknownType, unknown.outputSchema.findField("a")!!.type)

        // Replacing the record pos with a big integer literal narrows an existing field, which
        // binding rejects.
        val narrowing = map(3, mapOf("pos" to Literal(1, BigIntType)))
        assertThrows(PlanException::class.java) { narrowing.bindChildren(listOf(input)) }

        // Both functions write an output named v, so their outputs clash.
        val functions = listOf(Count(SchemaField("a"), SchemaField("v")), Sma(SchemaField("pos"), SchemaField("v")))
        val clash = LogicalWindowAggregate(id(4), empty, empty, window = WindowSpec.CountWindow(3), functions = functions)
        assertThrows(PlanException::class.java) { clash.bindChildren(listOf(input)) }
        // After the failed bind the functions are untouched and the output schema is still the
        // empty one it started with.
        assertEquals(functions, clash.functions)
        assertEquals(empty, clash.outputSchema)

        // A declared output type is used as given, even though the input field is missing.
        val declared = LogicalWindowAggregate(id(5), empty, empty, window = WindowSpec.CountWindow(3),
            functions = listOf(Sma(SchemaField("missing"), SchemaField("avg", DecimalType))))
        declared.bindChildren(listOf(input))
        assertEquals(DecimalType, declared.outputSchema.findField("avg")!!.type)
    }
}
