/*
 * Executes one compiled sub-query plan on the worker. start first turns every operator into a
 * closure stored in nodes. It also records in consumers which parent reads each child, and at
 * which input index. Only then does it register the sources with the stored-topic store and start
 * one poll loop per source. Each decoded row flows through emit from closure to closure until sink
 * operators encode it and submit a datapoint. Polls, callbacks and window timers all run on the
 * one scheduled thread. stop sets the flag, shuts that thread down and revokes every grant start
 * made.
 */
package heu.exec

import app.datapoint.Datapoint
import app.indicator.LogicalWindowAggregate
import app.plan.logical.LogicalFilter
import app.plan.logical.LogicalMap
import app.plan.logical.LogicalMerge
import app.plan.logical.LogicalProject
import app.plan.logical.LogicalSink
import app.plan.logical.LogicalSource
import app.plan.logical.LogicalUnion
import app.plan.logical.SyncMode
import app.plan.logical.WindowSpec
import heu.bridge.LogicalBridgeSink
import heu.bridge.LogicalBridgeSource
import heu.compile.CompiledPlan
import heu.config2.ComputeWorkerConfig
import heu.errors.PlanException
import heu.expr.Expression
import heu.ids.Operator
import heu.ids.OperatorId
import heu.schema.Schema
import java.time.Duration
import java.util.concurrent.CancellationException
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import org.slf4j.LoggerFactory

/**
 * One started sub-query plan. All its work (polls, operators, window timers) runs on its own
 * thread, so operator state needs no locks. Sources read their stored topics through the worker's
 * query client and commit each batch once it went through; sinks submit datapoints.
 */
class RunningPlan(private val compiled: CompiledPlan, private val worker: ComputeWorkerConfig) {

    /**
     * Plan identity, used for the thread name, consumer names and log lines.
     */
    private val ref = compiled.plan
    /**
     * Daemon thread, so a plan that was never stopped does not keep the JVM alive.
     */
    private val thread: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor { task ->
        Thread(task, "pulse-sub-query-${ref.subQueryPlanId}").apply { isDaemon = true }
    }
    private val interpreter = ExpressionInterpreter()
    /**
     * Each closure takes the input index, meaning its position among the operator's children, and
     * the incoming row.
     */
    private val nodes = HashMap<OperatorId, (Int, Row) -> Unit>()
    /**
     * For each child id, the parents that read it and the index they read it at; one child can
     * feed several parents.
     */
    private val consumers = HashMap<OperatorId, MutableList<Pair<OperatorId, Int>>>()
    /**
     * Topic and consumer pairs granted so far, so stop revokes exactly these, also after a start
     * that failed halfway.
     */
    private val granted = ArrayList<Pair<String, String>>()

    /**
     * Volatile because stop can run on a different thread than the poll callbacks that read the
     * flag.
     */
    @Volatile
    private var stopped = false

    /** Grants every source its topic and schedules the polls; undoes what it did if a step throws. */
    fun start() {
        try {
            for (op in compiled.operators) {
                // All operators are wired before any source starts, so the first polled row finds
                // every consumer and closure in place.
                op.children.forEachIndexed { index, child -> consumers.getOrPut(child.id) { ArrayList() }.add(op.id to index) }
                nodes[op.id] = node(op)
            }
            for (op in compiled.operators) {
                when (op) {
                    is LogicalSource -> source(op, op.topic, op.payloadFormatId.value, op.outputSchema)
                    is LogicalBridgeSource -> source(op, op.topic, "", op.outputSchema)
                }
            }
        } catch (e: Throwable) {
            // runCatching keeps a failure inside stop from replacing the original exception.
            runCatching { stop() }
            throw e
        }
    }

    /** Ends the polls, drops every source's consumer state and open windows. */
    fun stop() {
        stopped = true
        // Cancels pending polls and window timers and interrupts the task that is running.
        thread.shutdownNow()
        granted.forEach { (topic, consumer) -> worker.storedTopicSetup.revokeAccess(topic, consumer) }
    }

    private fun node(op: Operator): (Int, Row) -> Unit = when (op) {
        is LogicalSource, is LogicalBridgeSource, is LogicalUnion -> { _, row -> emit(op.id, row) }
        is LogicalFilter -> { _, row -> if (interpreter.isTrue(interpreter.evaluate(op.predicate, row))) emit(op.id, row) }
        is LogicalMap -> { _, row ->
            val values = LinkedHashMap(row.values)
            // A plain field reference copies the value unchanged. Other expressions are evaluated
            // and converted to the output field's type. The !! throws when a mapping names a field
            // missing from the output schema, and guarded then drops the row. Input fields that no
            // mapping overwrites stay in the row.
            op.mappings.forEach { (name, e) ->
                values[name] = if (e is Expression.FieldRef) row.values[e.name]
                else interpreter.toRowValue(interpreter.evaluate(e, row), op.outputSchema.findField(name)!!.type)
            }
            emit(op.id, Row(values, row.createdAt))
        }
        is LogicalProject -> { _, row ->
            val values = op.selections.associate { s ->
                s.outputName to s.fieldSelector.fold<String, Any?>(row.values) { value, key -> (value as? Map<*, *>)?.get(key) }
            }
            emit(op.id, Row(values, row.createdAt))
        }
        is LogicalWindowAggregate -> window(op)
        is LogicalMerge -> merge(op)
        is LogicalSink -> { _, row -> sink(op.topic, op.payloadFormatId.value, op.inputSchema, row) }
        is LogicalBridgeSink -> { _, row -> sink(op.topic, "", op.inputSchema, row) }
        else -> throw PlanException(op.id, "${op::class.simpleName} cannot run on this agent")
    }

    /** Time windows also close on a timer every slide, by the wall clock. */
    private fun window(op: LogicalWindowAggregate): (Int, Row) -> Unit {
        // Each closed window's result row is emitted as this operator's output.
        val state = WindowState(op, interpreter) { emit(op.id, it) }
        val slide = (op.window as? WindowSpec.TimeWindow)?.slide?.toMillis()
        if (slide != null) {
            // The first close runs one slide after start. Windows then close by
            // System.currentTimeMillis even when no rows arrive, so row creation times are
            // compared against the wall clock.
            thread.scheduleAtFixedRate({ guarded(op.id) { state.closeUntil(System.currentTimeMillis()) } }, slide, slide, TimeUnit.MILLISECONDS)
        }
        return { _, row -> state.add(row) }
    }

    /**
     * One queue per child. ZIP takes one row from every queue; LATEST keeps each child's last row
     * and emits on every arrival; BARRIER emits once every child has a row, then starts over.
     */
    private fun merge(op: LogicalMerge): (Int, Row) -> Unit {
        // One queue per child, in child order, matching the index recorded in consumers.
        val queues = op.children.map { ArrayDeque<Row>() }
        return { index, row ->
            if (op.mergeType != SyncMode.ZIP) queues[index].clear()
            queues[index].addLast(row)
            if (queues.all { it.isNotEmpty() }) {
                // LATEST reads without removing, so after the first full set every arrival emits.
                // ZIP and BARRIER remove, so the next output waits for a new row from every child.
                // With ZIP and children A and B, the arrivals A1, A2, B1 emit A1+B1 and leave A2
                // queued.
                val rows = queues.map { if (op.mergeType == SyncMode.LATEST) it.first() else it.removeFirst() }
                // Values are merged in child order, so a later child's field overwrites an earlier
                // child's field of the same name; the creation time comes from the row that
                // triggered the output.
                emit(op.id, Row(rows.fold(LinkedHashMap()) { all, r -> all.apply { putAll(r.values) } }, row.createdAt))
            }
        }
    }

    private fun sink(topic: String, format: String, schema: Schema, row: Row) {
        val payload = RowCodec.encode(format, schema, row)
        worker.storedTopicAccess.submit(Datapoint.builder().withTopic(topic).withPayload(payload).build())
    }

    /** Hands [row] to every operator that reads [from]; a failing operator drops the row. */
    private fun emit(from: OperatorId, row: Row) {
        // An operator nobody reads, such as a sink, emits nowhere. Each consumer runs in its own
        // guarded call, so one failing branch does not stop delivery to the others.
        consumers[from]?.forEach { (to, index) -> guarded(to) { nodes.getValue(to)(index, row) } }
    }

    private fun guarded(id: OperatorId, work: () -> Unit) =
        try {
            work()
        } catch (e: Exception) {
            // Only Exception is caught; an Error still propagates to the caller.
            logger.warn("Sub-query plan {} of query {}: operator {} dropped a row: {}", ref.subQueryPlanId, ref.parentQueryId, id, e.toString())
        }

    private fun source(op: Operator, topic: String, format: String, schema: Schema) {
        // The consumer name combines query, sub-plan and operator id, so each source keeps its own
        // read position.
        val consumer = "${ref.parentQueryId}/${ref.subQueryPlanId}/${op.id}"
        worker.storedTopicSetup.createTopic(topic)
        worker.storedTopicSetup.grantAccess(topic, consumer)
        // Recorded right after the grant and before the poll is scheduled, so stop revokes it even
        // if a later source throws.
        granted.add(topic to consumer)
        thread.execute { poll(op.id, topic, consumer, format, schema) }
    }

    private fun poll(id: OperatorId, topic: String, consumer: String, format: String, schema: Schema) {
        // After stop, the loop ends here instead of issuing another query.
        if (stopped) return
        // Asks for up to BATCH messages or BYTE_BUDGET bytes, waiting up to POLL_WAIT.
        // whenCompleteAsync with thread moves the callback onto the plan thread, keeping all
        // operator work single-threaded.
        worker.storedTopicAccess.queryAsync(topic, consumer, BATCH, BYTE_BUDGET, POLL_WAIT).whenCompleteAsync({ batch, error ->
            if (stopped) return@whenCompleteAsync
            try {
                if (error != null) throw error
                for (message in batch) {
                    // A message that fails to decode is logged and skipped; the rest of the batch
                    // still goes through.
                    guarded(id) { emit(id, RowCodec.decode(format, schema, message.datapoint.payload, message.datapoint.createdAtTimestamp)) }
                }
                // The last message's index is passed to extendLease only after every message of
                // the batch was handed on; an empty batch passes nothing.
                if (batch.isNotEmpty()) worker.storedTopicAccess.extendLease(topic, consumer, batch.last().index)
                poll(id, topic, consumer, format, schema)
            } catch (e: Throwable) {
                // Cancellation caused by shutdownNow, or the stopped flag, ends the loop quietly
                // instead of retrying.
                if (stopped || e is CancellationException || e.cause is CancellationException) return@whenCompleteAsync
                logger.warn("Sub-query plan {}: reading {} failed, retrying: {}", ref.subQueryPlanId, topic, e.toString())
                // Any other failure, including one from extendLease, schedules a new poll after
                // RETRY_MILLIS.
                thread.schedule({ poll(id, topic, consumer, format, schema) }, RETRY_MILLIS, TimeUnit.MILLISECONDS)
            }
        }, thread)
    }

    companion object {
        private val logger = LoggerFactory.getLogger(RunningPlan::class.java)
        private const val BATCH = 100
        /**
         * One MiB per query.
         */
        private const val BYTE_BUDGET = 1L shl 20
        private val POLL_WAIT = Duration.ofSeconds(1)
        private const val RETRY_MILLIS = 1000L
    }
}
