/*
 * Deploys sub-query plans to an Agent that compiles and runs them over in-memory stored topics,
 * and checks the operators' output and the states reported for each plan. Storage, the compute
 * worker and the agent are created lazily per test instance, in a temporary directory; the
 * worker's dispatcher puts every published datapoint on out, and the registry listener puts each
 * plan state change on states. Some tests go through a DeploymentHandler with a recording response
 * stream and read its acks; others submit plans to the Agent directly and wait for Registered,
 * then Running. After each test, plans recorded through started() are stopped before the agent
 * closes and the executors and channel shut down.
 */
package app.agent

import adapter.TopicClient
import agent.metrics.PulseMetrics
import app.ai.DeploymentHandler
import app.graph.DeploymentAckProto
import app.graph.DeploymentServiceGrpc
import app.graph.DeploymentUnit
import app.graph.OperatorProto
import com.codahale.metrics.MetricRegistry
import heu.deployment.DeploymentCommand
import heu.deployment.toUndeploy
import heu.mapping.toProtoCommand
import io.grpc.ManagedChannelBuilder
import io.grpc.stub.StreamObserver
import java.util.concurrent.Executors
import adapter.TopicSubscriber
import app.computation2.Dispatcher
import app.config.PulseConfig
import app.config.StorageMode
import app.datapoint.Datapoint
import app.datatype.TypeNames
import app.indicator.Ema
import app.indicator.LogicalWindowAggregate
import app.indicator.Sum
import app.persistence.rocksdb.PersistenceContext
import app.persistence.rocksdb.StoreListener
import app.plan.logical.LogicalFilter
import app.plan.logical.LogicalMap
import app.plan.logical.LogicalMerge
import app.plan.logical.LogicalProject
import app.plan.logical.LogicalSink
import app.plan.logical.LogicalSource
import app.plan.logical.Selection
import app.plan.logical.SyncMode
import app.plan.logical.WindowSpec
import app.pulse.persistence.PulseStorageFactory
import app.pulse.store.TopicName
import heu.agent.AgentId
import heu.compile.SubQueryCompiler
import heu.config2.ComputeWorkerConfig
import heu.exec.PlanExecutor
import heu.expr.ArithmeticOp
import heu.expr.ComparisonOp
import heu.expr.Expression
import heu.expr.Expression.FieldRef
import heu.expr.Expression.Literal
import heu.expr.Expression.OperationExpression
import heu.expr.FunctionKind
import heu.ids.Operator
import heu.ids.OperatorId
import heu.plan.OperatorGraphBuilder
import heu.plan.QueryId
import heu.plan.SubQueryPlan
import heu.plan.SubQueryPlanId
import heu.plan.SubQueryPlanRef
import heu.registry.RegistryListener
import heu.registry.ServiceState
import heu.schema.DataType
import heu.schema.Description
import heu.schema.Schema
import heu.schema.SchemaField
import heu.store.ConsumerId
import heu.visit.PlanVisitor
import org.json.JSONObject
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.io.File
import java.math.BigDecimal
import java.math.BigInteger
import java.util.UUID
import java.util.concurrent.CompletableFuture
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** Sub-query plans deployed to the agent and run over the module's in-memory stored topics. */
class DeploymentsTest {

    /**
     * storage reads dir lazily, so it must not be touched before JUnit has injected the directory.
     */
    @TempDir
    lateinit var dir: File

    private val storage by lazy {
        val config = PulseConfig.create(emptyMap(), StorageMode.IN_MEMORY, mapOf("pulse.persistence.stored-topic.bucket.count" to "1"))
        StoreListener().let { PulseStorageFactory(config, it, PersistenceContext(dir)).also { _ -> it.awaitStartup() } }
    }
    /**
     * A getter, so that storage is only created when a test first uses the store.
     */
    private val store get() = storage.pulseStore
    val out = LinkedBlockingQueue<Datapoint>()
    val states = LinkedBlockingQueue<Pair<SubQueryPlanRef, ServiceState>>()
    val worker by lazy {
        // Reads go through a TopicSubscriber and writes through a TopicClient whose dispatcher
        // captures each datapoint in out and reports it done at once.
        ComputeWorkerConfig(TopicSubscriber(store), TopicClient(store, object : Dispatcher {
            override fun dispatch(dp: Datapoint): CompletableFuture<Void> = CompletableFuture.completedFuture<Void>(null).also { out.add(dp) }
        }))
    }
    /**
     * The registry listener records every plan and state pair in arrival order, for next() to
     * read.
     */
    private val agent by lazy { Agent(SubQueryCompiler(), PlanExecutor(worker), PlanVisitor(), RegistryListener { r, s -> states.add(r to s) }) }

    private val acks = LinkedBlockingQueue<String>()
    /**
     * The channel is never connected; the handler only needs a stub to be built.
     */
    private val channel = ManagedChannelBuilder.forTarget("unused").usePlaintext().build()
    private val reconnects = Executors.newSingleThreadScheduledExecutor()

    /** The handler with a recording response stream; it is never connected. */
    fun handler(worker: ComputeWorkerConfig?) =
        DeploymentHandler(DeploymentServiceGrpc.newStub(channel), reconnects, PulseMetrics(MetricRegistry()), worker).also {
            it.responseObserver = object : StreamObserver<DeploymentAckProto> {
                // Each ack is recorded as its status name, followed by ": " and the message when
                // there is one, for example FAILED: compute worker is not configured.
                override fun onNext(ack: DeploymentAckProto) { acks.add(ack.status.name + if (ack.message.isEmpty()) "" else ": " + ack.message) }
                override fun onError(t: Throwable) {}
                override fun onCompleted() { acks.add("completed") }
            }
        }

    /**
     * Waits up to five seconds for each of n acks; an ack that never arrives shows up as null in
     * the list instead of blocking.
     */
    fun acks(n: Int) = List(n) { acks.poll(5, TimeUnit.SECONDS) }

    fun deploy(p: SubQueryPlan) = toProtoCommand(DeploymentCommand.Deploy(p))

    @AfterEach
    fun close() {
        // Stops the plans started through started() before closing the agent; plans deployed
        // through a handler are stopped by the tests through undeploy or shutdown.
        running.forEach(agent::submitStop)
        agent.close()
        storage.executor.shutdown()
        channel.shutdownNow()
        reconnects.shutdownNow()
    }

    private fun id(n: Int) = OperatorId(n.toShort())
    private fun field(name: String, type: DataType) = SchemaField(name, type)
    /**
     * stale is a schema that no operator produces; operators are given it on purpose, and the
     * compile test shows the compiler replacing it with schemas derived from their children.
     */
    private val value = Schema(listOf(field("value", DataType.DecimalType)))
    private val stale = Schema(listOf(field("stale", DataType.StringType)))

    /** A chain of operators, each the child of the next. */
    fun chain(vararg ops: Operator): SubQueryPlan {
        // Adds every operator, then connects each one to the next, so ops[0] is the leaf and the
        // last operator is the root; each plan gets fresh query, sub-query and agent ids.
        var b = ops.fold(OperatorGraphBuilder(QueryId.create())) { g, op -> g.addOperator(op) }
        for (i in 1 until ops.size) b = b.connectUnary(ops[i - 1].id, ops[i].id)
        return SubQueryPlan(SubQueryPlanId.create(), QueryId.create(), AgentId(UUID.randomUUID()), b.build())
    }

    /**
     * By default the source reads plant/a as UTF-8 text into a single decimal field named value.
     */
    fun source(topic: String = "plant/a", schema: Schema = value, format: String = TypeNames.SER_UTF8) =
        LogicalSource(id(1), schema, topic = topic, payloadFormatId = Description(format))

    /**
     * Sinks write JSON objects, which outputs() parses back into maps.
     */
    fun sink(n: Int, topic: String = "plant/out") = LogicalSink(id(n), stale, topic = topic, payloadFormatId = Description(TypeNames.SER_JSON_OBJECT))

    /**
     * The predicate name > 0, compared against a BigInt zero literal.
     */
    fun gt0(name: String) = OperationExpression(ComparisonOp.GT, listOf(FieldRef(name), Literal(BigInteger.ZERO, DataType.BigIntType)))

    fun ref(p: SubQueryPlan) = SubQueryPlanRef(p.parentQueryId, p.subQueryPlanId)

    /**
     * The next state change; if none arrives within five seconds, the !! fails the test.
     */
    fun next() = states.poll(5, TimeUnit.SECONDS)!!

    /**
     * Publishes each payload as its own datapoint with the same creation time, waiting for each
     * store write to finish before the next one.
     */
    fun publish(topic: String, vararg payloads: String, at: Long = System.currentTimeMillis()) = payloads.forEach {
        store.sendPublish(TopicName(topic), Datapoint.builder().withTopic(topic).withPayload(it.toByteArray()).withCreatedAt(at).build()).get()
    }

    /**
     * Parses the next n sink outputs into maps; org.json reads small whole numbers as Integer,
     * which is why the expected maps use Int literals.
     */
    fun outputs(n: Int) = List(n) { JSONObject(String(out.poll(5, TimeUnit.SECONDS)!!.payload)).toMap() }

    private val running = ArrayList<SubQueryPlanRef>()

    /**
     * Records the plan for cleanup before submitting it, so a failing assertion still gets it
     * stopped, and expects exactly Registered, then Running, as its first two states.
     */
    fun started(p: SubQueryPlan) = p.also {
        running.add(ref(it))
        agent.submit(it)
        assertEquals(listOf(ref(it) to ServiceState.Registered, ref(it) to ServiceState.Running), listOf(next(), next()))
    }

    @Test
    fun `a deployed plan filters, windows and publishes its sums until it is undeployed`() {
        val h = handler(worker)
        // Sums value into total over count windows of two rows, after the filter drops values that
        // are not positive.
        val sum = Sum(field("value", DataType.DecimalType), field("total", DataType.DecimalType))
        val p = chain(source(), LogicalFilter(id(2), stale, predicate = gt0("value")),
            LogicalWindowAggregate(id(3), stale, stale, window = WindowSpec.CountWindow(2), functions = listOf(sum)), sink(4, "plant/sum"))
        h.handleRequest(deploy(p))
        assertEquals(listOf("RECEIVED", "RUNNING"), acks(2))
        // -5 is filtered out, so the first window of two holds 1 and 2, with total 3; 3 waits
        // alone for a second row, so exactly one output is expected.
        publish("plant/a", "1", "-5", "2", "3")

        val result = out.poll(5, TimeUnit.SECONDS)!!
        assertEquals("plant/sum" to """{"total":3}""", result.topic to String(result.payload))
        // The consumer id joins the parent query id, the sub-query id and the source operator id
        // with slashes; the check then polls for about five seconds until the committed offset
        // reaches 4, one per published row.
        val consumer = ConsumerId("${p.parentQueryId}/${p.subQueryPlanId}/${id(1)}")
        // each read batch is committed once processed
        assertTrue((1..50).any { Thread.sleep(100); store.getConsumerState(TopicName("plant/a"), consumer)?.committedOffset == 4L })
        // Undeploying removes the consumer state and stops output: later publishes to plant/a must
        // produce nothing within 300 ms.
        h.handleRequest(toProtoCommand(DeploymentCommand.Deploy(p).toUndeploy()))
        assertEquals(listOf("STOPPING", "STOPPED"), acks(2))
        assertNull(store.getConsumerState(TopicName("plant/a"), consumer))
        publish("plant/a", "4", "5")
        assertNull(out.poll(300, TimeUnit.MILLISECONDS))
        h.shutdown()
    }

    @Test
    fun `the handler answers what it cannot run with FAILED and the reason, and stops its plans on shutdown`() {
        // Without a worker, the handler first acknowledges receipt and then fails with the reason.
        handler(null).handleRequest(deploy(chain(source(), sink(2))))
        assertEquals(listOf("RECEIVED", "FAILED: compute worker is not configured"), acks(2))

        val h = handler(worker)
        // Replaces the first operator with an empty proto so that decoding the plan fails; the
        // first ack is then expected to be FAILED, not RECEIVED.
        val broken = deploy(chain(source(), sink(2))).toBuilder()
            .apply { deployBuilder.subQueryPlanBuilder.planBuilder.setOperators(0, OperatorProto.getDefaultInstance()) }.build()
        h.handleRequest(broken)
        assertTrue(acks(1).single()!!.startsWith("FAILED: "))
        val p = chain(source(), sink(2))
        h.handleRequest(deploy(p))
        // The same plan is deployed twice and the second deploy gets ALREADY_PRESENT; it may be
        // answered before the first reaches RUNNING, so the acks are compared sorted.
        h.handleRequest(deploy(p))
        assertEquals(listOf("ALREADY_PRESENT", "RECEIVED", "RUNNING").sorted(), acks(3).map { it!! }.sorted())
        // Shutdown stops the running plan and then completes the response stream.
        h.shutdown()
        assertEquals(listOf("STOPPED", "completed"), acks(2))
    }

    @Test
    fun `the dispatcher reports duplicates, unknown stops and requests after close`() {
        val p = started(chain(source(), sink(2)))
        // Resubmitting a running plan reports AlreadyPresent, and stopping a ref that was never
        // submitted still reports Stopped.
        agent.submit(p)
        assertEquals(ref(p) to ServiceState.AlreadyPresent, next())
        val unknown = SubQueryPlanRef(QueryId.create(), SubQueryPlanId.create())
        agent.submitStop(unknown)
        assertEquals(unknown to ServiceState.Stopped, next())
        agent.submitStop(ref(p))
        // Consumes p's Stopped state before closing, so the next state read belongs to the late
        // submit.
        next()
        agent.close()
        val late = chain(source(), sink(2))
        agent.submit(late)
        // A plan submitted after close fails with the shutting-down message instead of being
        // registered.
        assertEquals(ref(late) to ServiceState.Failed(AgentConstants.SHUTTING_DOWN_MESSAGE), next())
    }

    @Test
    fun `compiling binds every operator to its children's schemas over stale wire schemas`() {
        // The map computes y = value + 0.5 and the project renames y to out; all of these
        // operators carry the stale schema until compiled.
        val map = LogicalMap(id(2), stale, stale, mappings = mapOf("y" to OperationExpression(ArithmeticOp.ADD,
            listOf(FieldRef("value"), Literal(BigDecimal("0.5"), DataType.DecimalType)))))
        val plan = chain(source(), map, LogicalProject(id(3), stale, stale, selections = listOf(Selection(listOf("y"), "out"))), sink(4))
        val compiled = SubQueryCompiler().compile(plan)
        assertEquals(listOf(id(1), id(2), id(3), id(4)), compiled.operators.map { it.id })
        // Compiling keeps the operators in chain order and gives the sink an input schema of out
        // as a decimal, which follows from value and 0.5 both being decimals.
        assertEquals(Schema(listOf(field("out", DataType.DecimalType))), (compiled.operators.last() as LogicalSink).inputSchema)
    }

    @Test
    fun `a plan the runtime cannot run fails after Registered with the reason, and the same ids deploy again`() {
        val text = Schema(listOf(field("name", DataType.StringType)))
        // Each case pairs a text expected in the Failed diagnostic with a plan that is registered
        // but cannot run: a non-boolean filter, a reference to a missing field, a sum over a text
        // field, and a source format the runtime does not support.
        val cases = listOf(
            "bool" to chain(source(), LogicalFilter(id(2), stale, predicate = FieldRef("value")), sink(3)),
            "unknown field 'nope'" to chain(source(), LogicalFilter(id(2), stale, predicate = gt0("nope")), sink(3)),
            "not numeric" to chain(source(schema = text, format = TypeNames.SER_JSON_OBJECT), LogicalWindowAggregate(id(2), stale, stale,
                window = WindowSpec.CountWindow(2), functions = listOf(Sum(field("name", DataType.UnknownType), field("s", DataType.UnknownType)))), sink(3)),
            "not yet supported" to chain(source(format = TypeNames.SER_ISO8601), sink(2)),
        )
        for ((reason, plan) in cases) {
            agent.submit(plan)
            assertEquals(ref(plan) to ServiceState.Registered, next())
            val failed = next()
            assertTrue((failed.second as ServiceState.Failed).diagnostic.contains(reason), failed.toString())
        }
        // Reuses the last failed plan's ids with a runnable plan, so a failed plan must not keep
        // its ids registered.
        started(cases.last().second.copy(plan = chain(source(), sink(2)).plan))
    }

    @Test
    fun `windows slide by count and by creation time, a failing kernel drops only its window`() {
        val total = Sum(field("value", DataType.UnknownType), field("total", DataType.UnknownType))
        // Starts a plan with a source on the given topic, one window aggregate and a sink.
        fun windowed(topic: String, window: WindowSpec, vararg functions: app.indicator.AggregateFunction) = started(chain(source(topic),
            LogicalWindowAggregate(id(2), stale, stale, window = window, functions = functions.toList()), sink(3)))
        // A count window of 3 sliding by 1 over rows 1 to 5 gives 1+2+3=6, 2+3+4=9 and 3+4+5=12.
        windowed("c", WindowSpec.CountWindow(3, 1), total)
        publish("c", "1", "2", "3", "4", "5")
        assertEquals(listOf(6, 9, 12).map { mapOf("total" to it) }, outputs(3))

        windowed("t", WindowSpec.TimeWindow(java.time.Duration.ofSeconds(10)), total)
        // Rounds the current time down to a 10-second boundary and moves it six windows ahead, so
        // the rows fall in aligned windows that are still open; 1 and 2 share the window from t to
        // t+10s with total 3, and the row at t+12s ends that window while its own window stays
        // open.
        val t = (System.currentTimeMillis() / 10_000 + 6) * 10_000
        publish("t", "1", at = t); publish("t", "2", at = t + 3_000); publish("t", "4", at = t + 12_000)
        assertEquals(listOf(mapOf("total" to 3)), outputs(1))

        windowed("h", WindowSpec.ThresholdWindow(gt0("value")), total)
        publish("h", "-1", "1", "2", "-3", "-4", "5")
        assertEquals(listOf(mapOf("total" to 0)), outputs(1))

        // An EMA with parameter 3 over count windows of 2 is expected to fail in its kernel: no
        // output arrives, and because only that window is dropped, the plan reports no further
        // state.
        windowed("e", WindowSpec.CountWindow(2), Ema(field("value", DataType.UnknownType), field("e", DataType.UnknownType), 3))
        publish("e", "1", "2")
        assertNull(out.poll(300, TimeUnit.MILLISECONDS))
        assertTrue(states.isEmpty())
    }

    @Test
    fun `merges pair rows by mode and expressions follow NULL, CASE and ingestion time`() {
        fun merged(mode: SyncMode): SubQueryPlan {
            // Source a reads JSON objects with x, and source b has id 2 and an empty format id;
            // both feed the merge, which feeds the sink, and the mode in the topic names keeps the
            // ZIP and LATEST plans on separate topics.
            val a = source("a$mode", Schema(listOf(field("x", DataType.BigIntType))), TypeNames.SER_JSON_OBJECT)
            val b = LogicalSource(id(2), Schema(listOf(field("y", DataType.BigIntType))), topic = "b$mode", payloadFormatId = Description(""))
            val g = OperatorGraphBuilder(QueryId.create()).addOperator(a).addOperator(b)
                .addOperator(LogicalMerge(id(3), stale, mergeType = mode)).addOperator(sink(4))
                .connectUnary(id(1), id(3)).connectUnary(id(2), id(3)).connectUnary(id(3), id(4)).build()
            return SubQueryPlan(SubQueryPlanId.create(), QueryId.create(), AgentId(UUID.randomUUID()), g)
        }
        started(merged(SyncMode.ZIP))
        // ZIP pairs rows by position: the first x with the first y, then the second x with the
        // second y.
        publish("aZIP", """{"x":1}""", """{"x":2}"""); publish("bZIP", """{"y":10}""", """{"y":20}""")
        assertEquals(listOf(mapOf("x" to 1, "y" to 10), mapOf("x" to 2, "y" to 20)), outputs(2))
        started(merged(SyncMode.LATEST))
        // LATEST combines a new row with the last row seen on the other side, so x=4 pairs again
        // with y=30.
        publish("aLATEST", """{"x":3}"""); publish("bLATEST", """{"y":30}""")
        assertEquals(listOf(mapOf("x" to 3, "y" to 30)), outputs(1))
        publish("aLATEST", """{"x":4}""")
        assertEquals(listOf(mapOf("x" to 4, "y" to 30)), outputs(1))

        // CASE WHEN x > 0 THEN x + x + 1 ELSE 0: for x=2 this gives 5, and for x=-1 it gives 0.
        val case = Expression.CaseExpression(listOf(Expression.CaseExpression.CaseWhen(gt0("x"),
            OperationExpression(ArithmeticOp.ADD, listOf(FieldRef("x"), FieldRef("x"), Literal(BigInteger.ONE, DataType.BigIntType))))),
            Literal(BigInteger.ZERO, DataType.BigIntType))
        val map = LogicalMap(id(2), stale, stale, mappings = mapOf("c" to case, "at" to Expression.FunctionCall(FunctionKind.INGESTION_TIME, emptyList())))
        // The filter passes x != 10; the row {} has no x, and only two of the three rows are
        // expected out, so a comparison with a missing field does not pass the filter.
        started(chain(source("e", Schema(listOf(field("x", DataType.BigIntType))), ""), LogicalFilter(id(5), stale,
            predicate = OperationExpression(ComparisonOp.NEQ, listOf(FieldRef("x"), Literal(BigInteger.TEN, DataType.BigIntType)))), map, sink(3)))
        val now = System.currentTimeMillis()
        publish("e", """{"x":2}""", """{}""", """{"x":-1}""", at = now)
        // Ingestion time is expected as the ISO-8601 text of the creation time given to publish.
        val at = kotlin.time.Instant.fromEpochMilliseconds(now).toString()
        assertEquals(listOf(mapOf("x" to 2, "c" to 5, "at" to at), mapOf("x" to -1, "c" to 0, "at" to at)), outputs(2))
    }
}
