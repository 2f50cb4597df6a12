package pulse.computation

import agent.index.InformationModel
import agent.index.TopologyView
import app.computation.Computation
import app.computation.ComputationInput
import app.computation.Expression
import app.computation.Operation
import app.datapoint.Datapoint
import app.ids.UuidUtils
import app.datatype.DataTypes
import app.datatype.TimestampValidator
import app.query.translate.ParsedExpression
import app.serialization.errors.CodecStateException
import com.codahale.metrics.MetricRegistry
import com.codahale.metrics.Timer
import expr.types.NullValue
import heu.window.context.BetweenStateContextHolder
import heu.window.context.IngestionTimeContext
import heu.model.Selector
import org.json.JSONArray
import org.json.JSONObject
import java.util.LinkedList
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CompletionException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.function.BiConsumer
import java.util.function.Supplier
import kotlin.time.Instant
import org.jetbrains.annotations.VisibleForTesting

/**
 * Keeps the running computations in sync with the information model and evaluates incoming datapoints.
 */
class ComputationManager(
    private val metrics: MetricRegistry,
    private val executorProvider: PulseComputation,
    private val expressionEvaluator: ExpressionEvaluator,
    private val model: TopologyView,
    private val engine: ComputationEngine
) : InformationModel.ModelListener {
    /**
     * Operations currently held as live. Every read and write happens inside
     * synchronized(computations), and refreshComputations replaces the whole content with the new
     * model before any start completes.
     */
    private val computations: MutableList<Operation> = mutableListOf()
    /**
     * Filled by onCreated only after the engine accepted the registration and the expression
     * parsed, and emptied per identifier by stopComputation. Evaluating an expression with no
     * entry here throws IllegalStateException, which processDatapoint turns into the FAILED state.
     */
    private val expressionTrees =
        ConcurrentHashMap<String, ParsedExpression>() // keyed by expression identifier
    /**
     * One context per expression identifier, created only for parsed trees that report
     * isBetweenState. runComputation installs the same context object for every evaluation of that
     * expression until it is stopped.
     */
    private val betweenStates: ConcurrentHashMap<String, BetweenStateContextHolder.BetweenStateContext> =
        ConcurrentHashMap()

    init {
        // Subscribes to model changes so that each change runs onInformationModelChanged.
        model.addListener(this)
    }

    /**
     * Called on updates in the node model:
     * - stop all running computations which were deleted
     * - stop all computations which were updated
     * - start all computations which were updated or created
     */
    override fun onInformationModelChanged(): CompletableFuture<Void?> {
        // The model is read once, so the diff, the new held list and the starts all work from the
        // same set.
        val newModel: Set<Operation> = model.computations
        // The three lists are filled under the lock and only read after it is released, by the
        // stop and start chain.
        val modifiedComputations: MutableList<Operation> = LinkedList<Operation>()
        val deletedComputations: MutableList<Operation> = LinkedList<Operation>()
        val createdComputations: MutableList<Operation> = LinkedList<Operation>()

        // Returned to the caller and completed only by refreshComputations, after the stops and
        // starts have settled.
        val allCreationsRemovedUpdatesFinished = CompletableFuture<Void?>()

        // Synchronize on all variable assignments and reads
        synchronized(computations) {
            // Both sides are indexed by identifier. If identifiers repeat, the later entry wins in
            // the map.
            val computationsMap = LinkedHashMap<String, Operation>()
            for (computation in computations)
                computationsMap.put(computation.identifier, computation)

            val newComputations = LinkedHashMap<String, Operation>()
            for (computation in newModel)
                newComputations.put(computation.identifier, computation)

            // paths that existed but don't exist anymore => remove from processing
            // paths that are contained in both sets must be inspected individually
            for (originalComputation in computations) {
                val id = originalComputation.identifier
                val newComputation = newComputations[id]
                // Example: held {A, B} and model {B', C}, where B' has B's identifier but is not
                // equal to B. A is deleted, B' is queued as modified and C is created. A B' equal
                // to B would leave the running registration untouched.
                if (newComputation == null) {
                    ProcessorLog.log.debug("Processing removed: {}", id)
                    deletedComputations.add(originalComputation)
                } else if (newComputation == originalComputation) {
                    ProcessorLog.log.debug("Processing unchanged: {}", id)
                    // processor is already running
                } else {
                    ProcessorLog.log.debug("Processing updated: {}", id)
                    // The new version is queued. stopComputation only needs the identifier, so it
                    // unregisters the old registration, and startComputation later registers this
                    // version.
                    modifiedComputations.add(newComputation)
                }
            }

            // references to computations that did not exist before
            // => add to processing
            for (newComputation in newModel) {
                // Checked against the old map so that operations present in both sets are never
                // started twice.
                if (!computationsMap.containsKey(newComputation.identifier)) {
                    ProcessorLog.log.debug("Processing created: {}", newComputation.identifier)
                    createdComputations.add(newComputation)
                }
            }
        }

        // Deletions are stopped first. Their error is kept rather than short-circuiting, so the
        // modified operations are still stopped.
        val stopped = stopComputations(deletedComputations)
        // handle turns the deletion outcome into a nullable Throwable. After the modified stops
        // succeed, the deletion error is raised again. If the modified stops fail, that failure
        // propagates instead.
        val updated = stopped.handle { v: Void?, throwable: Throwable? -> throwable }.thenCompose { stopError: Throwable? ->
            stopComputations(
                modifiedComputations
            ).thenCompose { v: Void? ->
                if (stopError != null) CompletableFuture.failedFuture<Void?>(stopError)
                else CompletableFuture.completedFuture<Void?>(v)
            }
        }
        // whenComplete calls refreshComputations on success and on failure alike, so a failed stop
        // is logged and the starts still happen.
        updated.whenComplete { v: Void?, throwable: Throwable? ->
            refreshComputations(
                modifiedComputations,
                createdComputations,
                newModel,
                allCreationsRemovedUpdatesFinished,
                v,
                throwable
            )
        }
        return allCreationsRemovedUpdatesFinished
    }

    /**
     * Unregisters every running computation from the engine, which outlives this manager when an
     * agent is reset. Call it before the executors shut down.
     */
    fun stopAll(): CompletableFuture<Void?> {
        // The copy and the clear happen in one locked step, so a model change running at the same
        // time does not see operations that are being stopped. The returned future completes when
        // every unregister has completed.
        val running = synchronized(computations) { computations.toMutableList().also { computations.clear() } }
        return stopComputations(running)
    }

    /**
     * Starts one stop per operation and completes when all of them have completed. allOf fails if
     * any one of them fails, and an empty list gives an already completed future.
     */
    private fun stopComputations(computations: MutableList<Operation>): CompletableFuture<Void?> {
        val stopFutures: MutableList<CompletableFuture<Void?>> = LinkedList<CompletableFuture<Void?>>()

        for (computation in computations) {
            val startFuture = stopComputation(computation)
            stopFutures.add(startFuture)
        }

        return CompletableFuture.allOf(*stopFutures.toTypedArray<CompletableFuture<*>?>())
    }

    private fun stopComputation(computation: Operation): CompletableFuture<Void?> {
        val stopFuture = CompletableFuture<Void?>()

        // Stop work runs on the executor looked up by the identifier, the same lookup
        // startComputation uses. The returned future takes its outcome from the engine's
        // unregister future.
        executorProvider.getExecutor(computation.identifier).execute(
            Runnable {
                // The cached tree and between-state context are dropped before the engine
                // unregisters. A later start of the same identifier creates fresh ones in
                // onCreated.
                if (computation is Expression) {
                    expressionTrees.remove(computation.identifier)
                    betweenStates.remove(computation.identifier)
                }
                val stoppedFuture = engine.unregister(computation.identifier)
                stoppedFuture.whenComplete { v: Void?, throwable: Throwable? ->
                    completeOrFail(stopFuture, v, throwable)
                }
            }
        )

        return stopFuture
    }

    /**
     * Start work is submitted to the executor chosen for the identifier, and the returned future
     * is completed later by createAndStart or onCreated.
     */
    private fun startComputation(computation: Operation): CompletableFuture<Void?> {
        val returnFuture = CompletableFuture<Void?>()

        val processorId = computation.identifier
        val executor = executorProvider.getExecutor(processorId)
        try {
            executor.execute(
                Runnable { this.createAndStart(computation, this, executor, processorId, returnFuture) }
            )
        } catch (e: Exception) {
            // If execute throws, for example because the executor rejects the task, the exception
            // fails this future instead of reaching refreshComputations.
            returnFuture.completeExceptionally(e)
        }

        return returnFuture
    }

    /**
     * Wraps onCreated as the callback for the engine's registration future, binding the operation
     * and the start future it must complete.
     */
    private fun creationCallback(computation: Operation, processor: CompletableFuture<Void?>): BiConsumer<Void?, Throwable?> {
        return BiConsumer { v: Void?, throwable: Throwable? ->
            this.onCreated(
                computation, this, processor, v, throwable
            )
        }
    }

    /**
     * Evaluates one dispatched datapoint. It records the datapoint in every input whose
     * originatingNodeId matches and returns EmptyResult until all inputs hold data. It then builds
     * one argument per indexed input, evaluates, and serializes the result into a datapoint for
     * the output topic. Exceptions propagate to processDatapoint.
     */
    private fun evaluateComputation(
        nodeId: UuidUtils,
        datapoint: Datapoint,
        computation: Operation,
    ): ComputationEngine.ComputationCallback.CallbackResult {
        // add the points to their respective inputs
        for (input in computation.inputs.filter { it.originatingNodeId == nodeId }) {
            // Only inputs from the datapoint's node receive the value. The other inputs keep their
            // earlier windows, which supply their arguments below.
            input.addValue(datapoint)
        }

        // make sure, that all incoming inputs have received at least one datapoint
        // otherwise, we can't do anything with partial data yet.
        if (computation.inputs.any { it.lastValues.isEmpty() }) {
            // Any input with an empty window blocks evaluation. For example, with inputs from two
            // nodes, datapoints from the first node are skipped until the second node has
            // delivered at least one.
            ProcessorLog.log.debug(
                "{}: Not all initial computation inputs received yet. Skipping",
                datapoint.uniqueId
            )
            // Counted as skipped, not failed, and the state is left as it is.
            metrics.counter("com.hivemq.pulse.agent.computation.skipped.missing_datapoints.counter").inc()
            return ComputationEngine.ComputationCallback.CallbackResult.EmptyResult("Not all initial computation inputs received yet.")
        }

        // Inputs with a null index add no argument. Every other input adds exactly one: the newest
        // resolved value when windowSize is 1, or a typed array of all resolved window values in
        // lastValues order when it is larger. For example, windowSize 3 on a decimal input gives
        // an array of three decimals.
        val computationArguments =
            computation.inputs.filter { it.index != null }.flatMap { input ->
                if (input.windowSize == 1) {
                    // Single value - replace values array with single value
                    val latestDatapoint: Datapoint = input.lastValues.last()
                    listOf(resolveInput(input, latestDatapoint))
                } else if (input.windowSize > 1) {
                    // Window - replace values array with window array
                    // Extract values according to datapoint's selector path
                    val array: Array<Any?> = input.lastValues.stream()
                        .map { resolveInput(input, it) }
                        .toArray { size -> newArray(input, size) }
                    listOf(array)
                } else {
                    // A window size of zero or less aborts the evaluation, and processDatapoint
                    // catches the exception.
                    throw CodecStateException("Window cannot be smaller than 1")
                }
            }.toTypedArray<Any>()

        // The ingestion time is set for the whole evaluation, including the function path, and the
        // finally block below clears it.
        IngestionTimeContext.setIngestionTime(datapoint.createdAtTimestamp)

        // Execute function and create datapoint
        try {
            // null comes back only for operation kinds other than Computation and Expression.
            val processingResult: Any? = this.runComputation(datapoint, computation, computationArguments)


            if (processingResult == null) {
                ComputationSupport.logFailure(
                    computation,
                    nodeId, null, "Unknown processing type: " + computation.javaClass
                )
                throw CodecStateException("Unknown processing type with id: " + computation.identifier + ": " + computation.javaClass)
            }
            // NullValue means the predicate did not hold. Nothing is emitted, and processDatapoint
            // does not count this as a success.
            if (processingResult is NullValue) {
                if (ProcessorLog.log.isTraceEnabled) {
                    ProcessorLog.log.trace(
                        "{}: Skipping emission for '{}': predicate not met",
                        datapoint.uniqueId,
                        computation.identifier
                    )
                }
                return ComputationEngine.ComputationCallback.CallbackResult.EmptyResult("Predicate not met")
            }


            val output = computation.output
            // The serializer follows the output's data type and format and is used only when the
            // output has no selector.
            val serializer = DataTypes.getSerializer(output.dataTypeId, output.dataSerializationFormatId)
            val payload: ByteArray

            // Without an output selector, the result itself is serialized. Otherwise the result is
            // placed into a JSON object or array at the selector path, and that container is
            // serialized as a generic object.
            if (output.selector.levels.isEmpty()) {
                payload = DataTypes.serialize(serializer, processingResult)
            } else {
                val objectSerializer =
                    DataTypes.getSerializer("hivemq.datatypes.generic.object", output.dataSerializationFormatId)
                val deserializedObject: Any

                // The sizes differ only when some input has a null index. In that case the newest
                // payload of the last input in the list is decoded and used as the base. Example:
                // three inputs with the last one unindexed give two arguments, and the output
                // starts from a copy of that input's newest JSON message.
                if (computation.inputs.size != computationArguments.size) {
                    val lastObject = objectSerializer.decode(
                        computation.inputs.last().lastValues.last().payload
                    )

                    // Create copy unless object was created already
                    if (lastObject is JSONObject)
                        // Rebuilding the container from its text gives a separate object, which
                        // setValue then edits.
                        deserializedObject = JSONObject(lastObject.toString())
                    else if (lastObject is JSONArray)
                        deserializedObject = JSONArray(lastObject.toString())
                    else
                        throw CodecStateException("Currently, only JSON fields are supported")
                } else {
                    // When every input is indexed, the output starts from an empty container whose
                    // kind follows the first selector level.
                    deserializedObject = when (output.selector.levels.get(0)) {
                        is Selector.SelectorLevel.ObjectLevel -> JSONObject()
                        is Selector.SelectorLevel.ArrayLevel -> JSONArray()
                        else -> throw CodecStateException("Currently, only JSON fields are supported")
                    }
                }


                // setValue creates intermediate containers as needed and returns the root
                // container, which is what gets serialized.
                val processedobject =
                    ComputationSupport.setValue(output.selector, deserializedObject, processingResult)
                payload = DataTypes.serialize(objectSerializer, processedobject)
            }


            // The result carries the serialized payload on the output topic, and all other fields
            // are left to the builder.
            val result = Datapoint.builder().withPayload(payload).withTopic(output.topic).build()
            ProcessorLog.log.debug(
                "{}: Finish function: {}",
                datapoint.uniqueId,
                computation.identifier
            )

            // This is the only path that returns a ValueResult, the one result processDatapoint
            // counts as a success.
            return ComputationEngine.ComputationCallback.CallbackResult.ValueResult(result)
        } finally {
            // Clears the ingestion time on every exit, including throws and the empty results
            // returned above.
            IngestionTimeContext.clear()
        }
    }

    /**
     * Runs the computation on the computation arguments and ingestion time context
     */
    private fun runComputation(datapoint: Datapoint, computation: Operation, computationArguments: Array<Any>): Any? {
        // A Computation invokes its function with a single argument array. An Expression is
        // evaluated from its cached tree, with the ingestion-time and between-state contexts
        // installed around the call.
        return when (computation) {
            is Computation -> {
                if (ProcessorLog.log.isDebugEnabled) {
                    ProcessorLog.log.debug(
                        "{}: Executing function: {}",
                        datapoint.uniqueId,
                        computation.identifier
                    )
                }
                // Parameters follow the input arguments. For example, arguments [x, w] with
                // parameters [p] become [x, w, p], and with no parameters the array is passed on
                // unchanged.
                val args =
                    if (computation.parameters.isEmpty()) computationArguments else (computationArguments.toList() + computation.parameters).toTypedArray()
                computation.function.invoke(args)
            }

            is Expression -> {
                try {
                    if (ProcessorLog.log.isDebugEnabled) {
                        ProcessorLog.log.debug(
                            "{}: Executing expression: {} = {}",
                            datapoint.uniqueId,
                            computation.identifier,
                            computation.expression
                        )
                    }
                    // Throws when onCreated has not cached a tree for the identifier, for example
                    // after a parse failure or after the operation was stopped.
                    val parsed = findExpressionTree(computation)

                    // Trees that use ingestion time set it again here, since the outer value from
                    // evaluateComputation is the same datapoint timestamp.
                    if (parsed.isIngestionTime) {
                        IngestionTimeContext.setIngestionTime(datapoint.createdAtTimestamp)
                    }

                    // A between-state tree requires its context. A missing entry means
                    // registration did not complete or the operation was stopped.
                    if (parsed.isBetweenState) {
                        val data = betweenStates.get(computation.identifier)
                            ?: throw IllegalStateException("BetweenState data not found for: " + computation.identifier)
                        BetweenStateContextHolder.setContext(data)
                    }

                    // Receives the same argument array that evaluateComputation built, with one
                    // entry per indexed input.
                    expressionEvaluator.evaluate(parsed, computationArguments)
                } finally {
                    // Clears both contexts after every evaluation, whether it returned or threw,
                    // so the next evaluation does not see them.
                    IngestionTimeContext.clear()
                    BetweenStateContextHolder.clear()
                }
            }

            else -> null
        }
    }

    /**
     * Only looks up trees. They are added in onCreated and removed in stopComputation, and never
     * created here.
     */
    private fun findExpressionTree(expression: Expression): ParsedExpression {
        // if the expression changed, the previous version must be removed. the regular lifecycle handles this
        return expressionTrees.get(expression.identifier)
            ?: throw IllegalStateException(
                "Expression AST not found for expression: " + expression.identifier
            )
    }

    /**
     * Bridges a whenComplete outcome into a Void future. On success the value is always null.
     */
    private fun completeOrFail(trigger: CompletableFuture<Void?>, v: Void?, throwable: Throwable?) {
        if (throwable != null) {
            trigger.completeExceptionally(throwable)
        } else {
            trigger.complete(null as Void?)
        }
    }

    /**
     * Once old computations have been stopped the updated and created computations
     * are started
     */
    private fun refreshComputations(
        updatedComputations: MutableList<Operation>,
        createdComputations: MutableList<Operation>,
        newModel: Set<Operation>,
        allCreationsRemovedUpdatesFinished: CompletableFuture<Void?>, v: Void?, throwable: Throwable?
    ) {
        // Stop failures are only logged. The held list is still replaced and all starts still run.
        if (throwable != null) {
            ProcessorLog.log.error("Error clearing computations", throwable)
        }

        // The held list becomes the full new model, including unchanged operations, before any
        // start is submitted.
        synchronized(computations) {
            computations.clear()
            computations.addAll(newModel)
        }

        val creations = ArrayList<CompletableFuture<Void?>>()
        // Modified operations are submitted before created ones, and the starts then run on their
        // own executors without waiting on each other.
        for (updatedComputation in updatedComputations) {
            creations.add(startComputation(updatedComputation))
        }
        for (createdComputation in createdComputations) {
            creations.add(startComputation((createdComputation)))
        }

        // Completes the caller's future once all starts have completed, exceptionally if any of
        // them failed. With nothing to start, it completes at once.
        val allCreated = CompletableFuture.allOf(*creations.toTypedArray<CompletableFuture<*>?>())
        allCreated.whenComplete { v1: Void?, thr: Throwable? -> completeOrFail(allCreationsRemovedUpdatesFinished, v1, thr) }
    }

    /**
     * Called individually for each computation to start:
     * Creates a new computation and starts a listener for incoming datapoints.
     */
    private fun createAndStart(computation: Operation, handler: ComputationManager, executor: ExecutorService, processorId: String, processor: CompletableFuture<Void?>) {
        // Any exception thrown while building the inputs or calling register fails the start
        // future directly.
        try {
            // merge and distinct the incoming paths. Select the input with the largest window
            val inputsByTopic = mutableMapOf<String, MutableList<ComputationInput>>()

            // Groups the inputs by topic so that the engine gets one subscription per topic.
            computation.inputs.forEach { input ->
                inputsByTopic.getOrPut(input.topic) { mutableListOf() }.add(input)
            }

            // Keeps the input with the largest window for each topic, and a tie keeps the first.
            // Example: inputs on t with windows 1 and 5 and one input on u with window 3 register
            // t with 5 and u with 3.
            val topicsWithLargestWindow = inputsByTopic.mapValues { entry ->
                entry.value.reduce { acc, input ->
                    if (acc.windowSize < input.windowSize) input else acc
                }
            }

            val topicWithinfo = topicsWithLargestWindow.map { (topic, input) ->
                ComputationEngine.ComputationInput(topic, input.windowSize)
            }

            // One listener per registration, bound to this operation and its executor. Both
            // dispatch and initialize run their work there.
            val listener = ComputationListener(computation, executor)
            val creationFuture: CompletableFuture<Void?> =
                handler.engine.register(
                    processorId,
                    topicWithinfo,
                    computation.output.topic,
                    listener
                )

            // The registration outcome is handled on the same executor through creationCallback,
            // so onCreated also runs there.
            creationFuture.whenCompleteAsync(handler.creationCallback(computation, processor), executor)
        } catch (e: Exception) {
            processor.completeExceptionally(e)
        }
    }

    /**
     * Runs once the engine's registration future has completed, and completes the start future
     * passed down from startComputation.
     */
    private fun onCreated(computation: Operation, handler: ComputationManager, processor: CompletableFuture<Void?>, v: Void?, throwable: Throwable?) {
        if (throwable != null) {
            // logFailure sets FAILED, and the next line then sets INACTIVE. processDatapoint skips
            // evaluation for an INACTIVE operation.
            ComputationSupport.logFailure(
                computation, computation.output.nodeId,
                throwable, "Error creating computation"
            )
            computation.state = Operation.State.INACTIVE

            handler.metrics.counter("com.hivemq.pulse.agent.computation.creation.failed.counter").inc()

            // This failure reaches refreshComputations through allOf and fails the future returned
            // by onInformationModelChanged.
            processor.completeExceptionally(throwable)
        } else {
            if (computation is Expression) {
                try {
                    // Parsing happens only after a successful registration. The tree and the
                    // optional between-state context are stored before the state changes and
                    // before the start future completes.
                    val ast = handler.expressionEvaluator.parse(computation)

                    handler.expressionTrees.put(computation.identifier, ast)

                    if (ast.isBetweenState) {
                        val betweenState = BetweenStateContextHolder.BetweenStateContext()

                        handler.betweenStates.put(computation.identifier, betweenState)
                    }

                    handler.metrics.counter("com.hivemq.pulse.agent.computation.expression.parsing.success.counter")
                        .inc()
                } catch (e: Exception) {
                    // A parse failure is logged and counted, and the start future still completes
                    // normally.
                    ComputationSupport.logFailure(computation, computation.output.nodeId, e, "Error parsing expression")

                    handler.metrics.counter("com.hivemq.pulse.agent.computation.expression.parsing.failed.counter").inc()
                }
            }

            computation.state = Operation.State.ACTIVE

            // Completing this future with null is what lets the allOf in refreshComputations count
            // this start as finished.
            processor.complete(null)
        }
    }


    /**
     * Extracts the value from the incoming message based on the selected data type and selected field.
     */
    private fun resolveInput(input: ComputationInput, datapoint: Datapoint): Any {
        // Delegates to extractValue with the input's own selector.
        return ComputationSupport.extractValue(input.selector, input, datapoint)
    }

    private fun newArray(input: ComputationInput, size: Int): Array<Any?> {
        // Creates an array whose runtime element type is the Java class of the input's data type,
        // so a window of decimals becomes a typed array rather than Object[].
        return java.lang.reflect.Array.newInstance(DataTypes.getJavaClass(input.dataTypeId), size) as Array<Any?>
    }


    companion object ComputationSupport {
        /**
         * Logs the outcome and marks the operation FAILED in every branch. A CompletionException
         * caused by a CancellationException is logged at debug only. Any other throwable is logged
         * at error together with its stack, and a null throwable logs only the message.
         */
        private fun logFailure(computation: Operation, nodeId: UuidUtils, throwable: Throwable?, message: String) {
            if (throwable is CompletionException && throwable.cause is CancellationException) {
                if (ProcessorLog.log.isDebugEnabled) {
                    ProcessorLog.log.debug(
                        "Computation '{}' for nodeId '{}' was cancelled",
                        computation.identifier,
                        nodeId
                    )
                }
            } else if (throwable != null) {
                ProcessorLog.log.error(
                    "{} for computation '{}' and nodeId '{}':",
                    message,
                    computation.identifier,
                    nodeId,
                    throwable
                )
                if (ProcessorLog.log.isDebugEnabled) {
                    ProcessorLog.log.debug("Stacktrace: ", throwable)
                }
            } else {
                ProcessorLog.log.error(
                    "{} for computation '{}' and nodeId '{}'",
                    message,
                    computation.identifier,
                    nodeId
                )
            }
            computation.state = Operation.State.FAILED
        }

        /**
         * Extracts the value from a datapoint according to the specified selector path.
         * If no path is specified, the whole datapoint is deserialized according to its data type.
         */
        @VisibleForTesting
        fun extractValue(selector: Selector, input: ComputationInput, datapoint: Datapoint): Any {
            // With an empty selector, the whole payload is decoded with the input's data type and
            // format.
            if (selector.levels.isEmpty()) {
                val serializer = DataTypes.getSerializer(input.dataTypeId, input.dataSerializationFormatId)
                return serializer.decode(datapoint.payload)
            }

            // Otherwise the payload is decoded as a generic object and walked one level at a time.
            val objectSerializer =
                DataTypes.getSerializer("hivemq.datatypes.generic.object", input.dataSerializationFormatId)
            var extractedValue: Any = objectSerializer.decode(datapoint.payload)

            // Walks every level except the last, and each level must find the expected container.
            // Example: levels [a, 2] on {"a":[1,2,3]} take a here, and the last level reads index
            // 2 as the declared type, giving 3.
            for (i in 0..<selector.levels.size - 1) {
                extractedValue = when (val selectorLevel = selector.levels.get(i)) {
                    is Selector.SelectorLevel.ObjectLevel -> {
                        if (extractedValue is JSONObject) {
                            if (extractedValue.has(selectorLevel.key)) {
                                extractedValue.get(selectorLevel.key)
                            } else {
                                throw IllegalStateException("Field '" + selectorLevel.key + "' not found in the object.")
                            }
                        } else {
                            throw IllegalStateException("Payload is not a JSON object, cannot select field '" + selectorLevel.key + "'.")
                        }
                    }

                    is Selector.SelectorLevel.ArrayLevel -> {
                        if (extractedValue is JSONArray) {
                            // An index that is negative or past the end throws
                            // IndexOutOfBoundsException rather than giving null.
                            if (selectorLevel.index >= 0 && selectorLevel.index < extractedValue.length()) {
                                extractedValue.get(selectorLevel.index)
                            } else {
                                throw IndexOutOfBoundsException("Index " + selectorLevel.index + " is out of bounds for the array.")
                            }
                        } else {
                            throw IllegalStateException("Payload is not a JSON array, cannot select index " + selectorLevel.index + ".")
                        }
                    }

                    else -> throw IllegalArgumentException("Selector must be a string (field name) or an integer (array index), but found: " + selectorLevel.javaClass.getName())
                }
            }


            // extract last value according to data type
            val extractedLastValue =
                selector.levels.get(selector.levels.size - 1)
            // The last level is read with a getter chosen by dataTypeId, so the value's Java type
            // matches the input's declared type. An unknown type id throws.
            return when (extractedLastValue) {
                is Selector.SelectorLevel.ObjectLevel -> {
                    if (extractedValue is JSONObject) {
                        if (extractedValue.has(extractedLastValue.key)) {
                            when (input.dataTypeId) {
                                "hivemq.datatypes.generic.decimal" -> extractedValue.getBigDecimal(extractedLastValue.key)
                                "hivemq.datatypes.generic.object" -> extractedValue.get(extractedLastValue.key)
                                "hivemq.datatypes.generic.integer" -> extractedValue.getBigInteger(extractedLastValue.key)
                                "hivemq.datatypes.generic.string" -> extractedValue.getString(extractedLastValue.key)
                                "hivemq.datatypes.generic.datetime" -> parseDatetime(
                                    extractedValue.get(extractedLastValue.key),
                                    input.fieldSerializationFormatId
                                )

                                "hivemq.datatypes.generic.boolean" -> extractedValue.getBoolean(extractedLastValue.key)
                                else -> throw IllegalStateException("Unexpected value: " + input.dataTypeId)
                            }
                        } else {
                            throw IllegalStateException("Field '" + extractedLastValue.key + "' not found in the object.")
                        }
                    } else {
                        throw IllegalStateException("Payload is not a JSON object, cannot select field '" + extractedLastValue.key + "'.")
                    }
                }

                is Selector.SelectorLevel.ArrayLevel -> {
                    if (extractedValue is JSONArray) {
                        if (extractedLastValue.index >= 0 && extractedLastValue.index < extractedValue.length()) {
                            when (input.dataTypeId) {
                                "hivemq.datatypes.generic.decimal" -> extractedValue.getBigDecimal(extractedLastValue.index)
                                "hivemq.datatypes.generic.object" -> extractedValue.get(extractedLastValue.index)
                                "hivemq.datatypes.generic.integer" -> extractedValue.getBigInteger(extractedLastValue.index)
                                "hivemq.datatypes.generic.string" -> extractedValue.getString(extractedLastValue.index)
                                "hivemq.datatypes.generic.datetime" -> parseDatetime(
                                    extractedValue.get(extractedLastValue.index),
                                    input.fieldSerializationFormatId
                                )

                                "hivemq.datatypes.generic.boolean" -> extractedValue.getBoolean(extractedLastValue.index)
                                else -> throw IllegalStateException("Unexpected value: " + input.dataTypeId)
                            }
                        } else {
                            throw IndexOutOfBoundsException("Index " + extractedLastValue.index + " is out of bounds for the array.")
                        }
                    } else {
                        throw IllegalStateException("Payload is not a JSON array, cannot select index " + extractedLastValue.index + ".")
                    }
                }

                else -> throw IllegalArgumentException("Selector must be a string (field name) or an integer (array index), but found: " + extractedLastValue.javaClass.getName())
            }
        }

        /**
         * Parses a datetime value based on the specified format.
         * Supports ISO-8601 strings, Unix timestamps (in seconds and milliseconds).
         */
        private fun parseDatetime(value: Any, format: String): Instant {
            // An unknown format falls back to parseInstant, which infers the unit from the value
            // itself.
            return when (format) {
                "hivemq.serializations.generic.iso8601" -> kotlin.time.Instant.parse(value.toString())
                "hivemq.serializations.generic.unixtimestampins" -> {
                    // A String must be a plain integer, otherwise toLong throws
                    // NumberFormatException. A Number with a fraction is truncated by toLong, so
                    // 1.9 becomes 1.
                    val timestamp = when (value) {
                        is Number -> value.toLong()
                        is String -> value.toLong()
                        else -> throw IllegalStateException("Unexpected datetime value type: " + value.javaClass.getName())
                    }
                    kotlin.time.Instant.fromEpochSeconds(timestamp)
                }
                "hivemq.serializations.generic.unixtimestampinms" -> {
                    // Follows the same conversion rules as the seconds case, but the result is
                    // read as milliseconds.
                    val timestamp = when (value) {
                        is Number -> value.toLong()
                        is String -> value.toLong()
                        else -> throw IllegalStateException("Unexpected datetime value type: " + value.javaClass.getName())
                    }

                    kotlin.time.Instant.fromEpochMilliseconds(timestamp)
                }
                else -> parseInstant(value)
            }
        }


        /**
         * Parse a datetime value as Instant
         */
        private fun parseInstant(value: Any): Instant {
            // Strings are parsed as ISO-8601. Numbers are classified by TimestampValidator, with
            // milliseconds checked first, and fall back to milliseconds when neither check accepts
            // the value.
            return when (value) {
                is String -> {
                    // Assume ISO-8601 format
                    kotlin.time.Instant.parse(value)
                }

                is Number -> {
                    val timestamp = value.toLong()

                    // Try to determine if it's seconds or milliseconds
                    if (TimestampValidator.isUnixTimestampInMillis(timestamp)) {
                        kotlin.time.Instant.fromEpochMilliseconds(timestamp)
                    } else if (TimestampValidator.isUnixTimestampInSeconds(timestamp)) {
                        kotlin.time.Instant.fromEpochSeconds(timestamp)
                    } else {
                        kotlin.time.Instant.fromEpochMilliseconds(timestamp)
                    }
                }

                else -> throw IllegalStateException("Unexpected datetime value type: " + value.javaClass.getName())
            }
        }

        /**
         * Changes target in place and returns it, creating containers along the path. For example,
         * [a, b] on {} gives {"a":{"b":value}}. An empty selector returns value and ignores
         * target.
         */
        @VisibleForTesting
        fun setValue(selector: Selector, target: Any, value: Any): Any {
            // 1. Handle simple data type (no selector)
            if (selector.levels.isEmpty()) {
                return value
            }

            var current = target

            // 2. Navigate to the parent of the target
            for (i in 0..<selector.levels.size - 1) {
                val level = selector.levels.get(i)
                current = when (level) {
                    is Selector.SelectorLevel.ObjectLevel -> {
                        if (current is JSONObject) {
                            // A missing or JSON-null field is replaced by an empty object, so
                            // object levels along the path always lead into an object.
                            if (!current.has(level.key) || current.isNull(level.key)) {
                                current.put(level.key, JSONObject()) // Create the nested object
                            }
                            current.get(level.key)
                        } else {
                            throw IllegalStateException("Expected JSONObject at selector index $i")
                        }
                    }

                    is Selector.SelectorLevel.ArrayLevel -> {
                        if (current is JSONArray) {
                            // Ensure array is large enough
                            while (current.length() <= level.index) {
                                current.put(JSONObject()) // Fill gap with empty objects
                            }
                            current.get(level.index)
                        } else {
                            throw IllegalStateException("Expected JSONArray at selector index $i")
                        }
                    }

                    else -> throw IllegalArgumentException("Selector must be String or Integer")
                }
            }

            // 3. Set the value on the parent
            val lastLevel =
                selector.levels.get(selector.levels.size - 1)
            when (lastLevel) {
                is Selector.SelectorLevel.ObjectLevel -> (current as JSONObject).put(lastLevel.key, value)
                is Selector.SelectorLevel.ArrayLevel -> {
                    val array = current as JSONArray
                    // Fill gaps with null if setting index out of bounds
                    while (array.length() <= lastLevel.index) {
                        array.put(JSONObject.NULL)
                    }
                    array.put(lastLevel.index, value)
                }
            }

            // Returns the root container, not the innermost one that was edited.
            return target
        }
    }

    /**
     * Engine callback for one registration. It holds the operation and the executor on which all
     * its work runs.
     */
    inner class ComputationListener(
        val computation: Operation,
        val executor: Executor
    ) : ComputationEngine.ComputationCallback {
        override fun onStart() {
            // Only logs the topics of all inputs, including duplicate topics that were merged for
            // registration.
            val id = computation.identifier
            val paths: MutableList<String?> = mutableListOf()

            computation.inputs.forEach { input ->
                paths.add(input.topic)
            }

            ProcessorLog.log.debug(
                "Starting computation '{}' for topics '{}'",
                id,
                paths
            )
        }

        override fun onStop() {
            val id = computation.identifier
            val paths: MutableList<String?> = mutableListOf()

            computation.inputs.forEach { input ->
                paths.add(input.topic)
            }

            ProcessorLog.log.debug(
                "Stopped computation '{}' for topics '{}'",
                id,
                paths
            )
        }

        /**
         * Initializes the windows in the inputs with values from the register datapoints of this computation
         */
        override fun initialize(map: Map<String, List<Datapoint>>): CompletableFuture<Void?> {
            // Runs preloadInputs on the listener's executor. The returned future completes with
            // null once every matching window has been filled.
            ProcessorLog.log.debug(
                "Initializing computation: {} with initial datapoints for topics: {}",
                computation.identifier,
                map.keys
            )
            return CompletableFuture.supplyAsync<Void?>(
                Supplier { preloadInputs(this, map) },
                executor
            )
        }

        /**
         * Implements a callback method for the computation created for this listener
         */
        override fun dispatch(datapoint: Datapoint): CompletableFuture<ComputationEngine.ComputationCallback.CallbackResult> {
            ProcessorLog.log.trace("Received message for computation: {} on topic: {}", computation.identifier, datapoint.topic)
            // Evaluation runs on the listener's executor, and the returned future carries the
            // CallbackResult to the engine.
            return CompletableFuture.supplyAsync(
                { processDatapoint(this@ComputationManager, datapoint, this) }, executor
            )
        }

        private fun preloadInputs(listener: ComputationListener, map: Map<String, List<Datapoint>>): Void? {
            for (input in listener.computation.inputs) {
                // Inputs with no entry in the map keep empty windows. Inputs that share a topic
                // each receive the same datapoints.
                val values: List<Datapoint> = map.get(input.topic) ?: continue

                for (datapoint in values) {
                    input.addValue(datapoint)
                }
            }
            return null
        }

        /**
         * Times and counts every dispatched datapoint, then decides whether to unsubscribe, skip
         * or evaluate.
         */
        private fun processDatapoint(manager: ComputationManager, datapoint: Datapoint, listener: ComputationListener): ComputationEngine.ComputationCallback.CallbackResult {
            val context: Timer.Context = manager.metrics
                .timer("com.hivemq.pulse.agent.computation.incoming_datapoint.processing.timer").time()
            manager.metrics.counter("com.hivemq.pulse.agent.computation.incoming_datapoint.counter")
                .inc()

            try {
                // Finding no node for the topic, or a node that no longer lists this operation,
                // makes the engine unsubscribe the listener, and the operation is marked INACTIVE.
                val node = manager.model.findNodeByTag(datapoint.topic)
                if (node == null) {
                    listener.computation.state = Operation.State.INACTIVE

                    manager.metrics.counter("com.hivemq.pulse.agent.computation.processing.missing.counter")
                        .inc()
                    return ComputationEngine.ComputationCallback.CallbackResult.UnsubscribeResult("computation removed or updated to different inputs")
                }

                // The check uses equality, so a listener bound to an older version of a changed
                // operation no longer matches.
                if (!manager.model.getComputationsOf(node.id.value).contains(listener.computation)) {
                    listener.computation.state = Operation.State.INACTIVE

                    manager.metrics.counter("com.hivemq.pulse.agent.computation.processing.missing.counter")
                        .inc()
                    return ComputationEngine.ComputationCallback.CallbackResult.UnsubscribeResult("computation removed or updated")
                }

                // An INACTIVE operation, for example after a failed registration, skips evaluation
                // without unsubscribing.
                if (listener.computation.state == Operation.State.INACTIVE) {
                    manager.metrics.counter("com.hivemq.pulse.agent.computation.processing.inactive.counter")
                        .inc()
                    return ComputationEngine.ComputationCallback.CallbackResult.EmptyResult("computation is inactive")
                }

                try {
                    val result = manager.evaluateComputation(node.id, datapoint, listener.computation)
                    // Only a value result counts as a success and sets the state back to ACTIVE,
                    // which also recovers an operation that was FAILED.
                    if (result is ComputationEngine.ComputationCallback.CallbackResult.ValueResult) {
                        manager.metrics.counter("com.hivemq.pulse.agent.computation.processing.success.counter").inc()
                        listener.computation.state = Operation.State.ACTIVE
                    }
                    return result
                } catch (e: Exception) {
                    // IllegalStateException, raised for example by selector misses and missing
                    // cached trees, is logged at debug and marks the operation FAILED. Other
                    // exceptions go through logFailure, which logs at error and also marks FAILED.
                    // Both paths return an EmptyResult, so the listener stays subscribed.
                    if (e is IllegalStateException) {
                        ProcessorLog.log.debug(
                            "Stored topic message processing failed for computation '{}' and nodeId '{}'",
                            listener.computation.identifier,
                            node.id
                        )
                        listener.computation.state = Operation.State.FAILED
                    } else {
                        ComputationSupport.logFailure(listener.computation, node.id, e, "Error running computation")
                    }

                    manager.metrics.counter("com.hivemq.pulse.agent.computation.processing.failed.counter")
                        .inc()

                    return ComputationEngine.ComputationCallback.CallbackResult.EmptyResult("computation failed exceptionally")
                }
            } finally {
                // Stops the timer on every return path, including the unsubscribe and skip
                // results.
                context.stop()
            }
        }
    }
}
