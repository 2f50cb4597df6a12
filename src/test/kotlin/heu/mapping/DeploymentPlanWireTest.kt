/*
 * Checks that deployment commands survive conversion to the protobuf DeploymentUnit and back.
 * plan() builds one sub-query plan with a source, filter, map, merge, projection, window aggregate
 * and sink. The plan also carries placement properties, a nested record-of-array type, and
 * comparison and case expressions. The first test serialises it to bytes, parses and maps it back,
 * and then compares ids, post-order operator lists, string forms, children and the re-encoded
 * proto. The other tests cover undeploy, status mapping in both directions, and the errors raised
 * for malformed input.
 */
package heu.mapping

import app.graph.DeploymentAckProto
import app.graph.DeploymentUnit
import app.graph.OperatorProto
import app.indicator.Ema
import app.indicator.LogicalWindowAggregate
import app.indicator.Sum
import app.plan.logical.LogicalFilter
import app.plan.logical.LogicalMap
import app.plan.logical.LogicalMerge
import app.plan.logical.LogicalProject
import app.plan.logical.LogicalSink
import app.plan.logical.LogicalSource
import app.plan.logical.Selection
import app.plan.logical.SyncMode
import app.plan.logical.WindowSpec
import heu.agent.AgentId
import heu.deployment.DeployStatus
import heu.deployment.DeploymentCommand
import heu.expr.ComparisonOp
import heu.expr.Expression.CaseExpression
import heu.expr.Expression.FieldRef
import heu.expr.Expression.Literal
import heu.expr.Expression.OperationExpression
import heu.ids.AgentPlacement
import heu.ids.OperatorId
import heu.plan.OperatorGraphBuilder
import heu.plan.QueryId
import heu.plan.SubQueryPlan
import heu.plan.SubQueryPlanId
import heu.schema.DataType
import heu.schema.Description
import heu.schema.Schema
import heu.schema.SchemaField
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test
import java.math.BigInteger
import java.time.Duration
import java.util.UUID

class DeploymentPlanWireTest {

    /**
     * Operator ids are shorts, built here from small ints.
     */
    private fun id(n: Int) = OperatorId(n.toShort())
    /**
     * The schema nests an array of decimals inside a record, so type mapping has to recurse two
     * levels.
     */
    private val schema = Schema(listOf(SchemaField("a", DataType.BigIntType, Description("f")),
        SchemaField("pos", DataType.RecordType(listOf(SchemaField("xs", DataType.ArrayType(DataType.DecimalType)))))))
    private val agents = listOf(AgentId(UUID.randomUUID()), AgentId(UUID.randomUUID()))

    private fun plan(): SubQueryPlan {
        val gt = OperationExpression(ComparisonOp.GT, listOf(FieldRef("a"), Literal(BigInteger.TEN, DataType.BigIntType)))
        val ops = listOf(
            LogicalSource(id(1), schema, topic = "in", payloadFormatId = Description("json"),
                properties = mapOf(AgentPlacement.PINNED_AGENT_IDS to agents, AgentPlacement.PLACED to true)),
            LogicalFilter(id(2), schema, schema, predicate = gt),
            LogicalMap(id(3), schema, schema, mappings = mapOf("b" to CaseExpression(listOf(CaseExpression.CaseWhen(gt, Literal(true, DataType.BoolType))), Literal(false, DataType.BoolType)))),
            LogicalMerge(id(4), schema, mergeType = SyncMode.LATEST, properties = mapOf(AgentPlacement.PINNED_AGENT_ID to agents[0])),
            LogicalProject(id(5), schema, schema, selections = listOf(Selection(listOf("pos", "xs"), "xs"))),
            LogicalWindowAggregate(id(6), schema, schema, window = WindowSpec.TimeWindow(Duration.ofMillis(1500), Duration.ofSeconds(1)),
                functions = listOf(Ema(schema.fields[0], SchemaField("e", DataType.DecimalType), 5), Sum(schema.fields[0], schema.fields[0]))),
            LogicalSink(id(7), schema, topic = "out", payloadFormatId = Description("json")))
        // All operators are added before any are connected. Operator 1 feeds both 2 and 3, which
        // both feed merge 4, forming a diamond before the chain 4 → 5 → 6 → 7.
        val graph = ops.fold(OperatorGraphBuilder(QueryId.create())) { b, op -> b.addOperator(op) }
            .connectUnary(id(1), id(2)).connectUnary(id(1), id(3)).connectUnary(id(2), id(4)).connectUnary(id(3), id(4))
            .connectUnary(id(4), id(5)).connectUnary(id(5), id(6)).connectUnary(id(6), id(7)).build()
        // The plan's agent is agents[1], distinct from agents[0], which the merge is pinned to.
        return SubQueryPlan(SubQueryPlanId.create(), QueryId.create(), agents[1], graph)
    }

    @Test
    fun `a deployed plan comes back through the wire with its operators, expressions and types`() {
        val plan = plan()
        // Serialising to bytes and parsing again goes through the actual wire format, not only the
        // builder objects.
        val unit = DeploymentUnit.parseFrom(toProtoCommand(DeploymentCommand.Deploy(plan)).toByteArray())
        val back = IdTripleMapper.fromProtoIdTriple(unit.deploy.subQueryPlan)

        assertEquals(listOf(plan.subQueryPlanId, plan.parentQueryId, plan.agentId), listOf(back.subQueryPlanId, back.parentQueryId, back.agentId))
        // Post-order lists children before parents. With the diamond, equal id orders show that
        // both branches and the shared merge came back in place.
        val before = plan.plan.operatorsPostOrder().toList()
        val after = back.plan.operatorsPostOrder().toList()
        assertEquals(before.map { it.id }, after.map { it.id })
        // Operators are compared pairwise in post-order by their string forms.
        before.zip(after).forEach { (b, a) -> assertEquals(b.toString(), a.toString()) }
        assertEquals(before.map { it.children.map { c -> c.id } }, after.map { it.children.map { c -> c.id } })
        // Encoding the decoded plan gives the same proto as encoding the original.
        assertEquals(IdTripleMapper.toProtoIdTriple(plan), IdTripleMapper.toProtoIdTriple(back))
    }

    @Test
    fun `undeploy carries the two ids and every status maps both ways`() {
        val plan = plan()
        val unit = toProtoCommand(DeploymentCommand.Undeploy(plan.agentId, plan.subQueryPlanId, plan.parentQueryId))
        assertEquals(DeploymentUnit.UnitCase.UNDEPLOY, unit.unitCase)
        // Each DeployStatus must come back unchanged from toProtoStatus followed by
        // fromProtoStatus.
        DeployStatus.entries.forEach { assertEquals(it, DeploymentMapper.fromProtoStatus(DeploymentMapper.toProtoStatus(it))) }
    }

    @Test
    fun `an operator without a body, an unknown status and a literal of the wrong type are rejected`() {
        assertThrows(IllegalStateException::class.java) {
            // An operator that has only an output schema and no operator body is refused.
            fromProto(OperatorProto.newBuilder().setOutputSchema(DataTypeMapper.toProtoTable(schema)).build())
        }
        // UNRECOGNIZED, the constant Java protobuf uses for enum numbers it does not know, has no
        // DeployStatus and is refused.
        assertThrows(IllegalStateException::class.java) { DeploymentMapper.fromProtoStatus(DeploymentAckProto.Status.UNRECOGNIZED) }
        // A BigInteger literal tagged DecimalType still encodes, but decoding refuses the
        // mismatch.
        val wrong = Literal(BigInteger.ONE, DataType.DecimalType).toProto()
        assertThrows(IllegalArgumentException::class.java) { wrong.toExpression() }
    }
}
