/*
 * Agent runs every start and stop as a task on one worker thread, so the registry is read and
 * changed only by that thread. submit and submitStop return as soon as the task is queued, and
 * every outcome, including a rejected request, reaches the caller as a RegistryListener state
 * change rather than an exception. A start announces Registered and then Running. Any throw after
 * registration goes through failStart, which removes the entry again. close lets queued tasks
 * drain for up to TIMEOUT_SECONDS before interrupting them.
 */
package app.agent

import heu.compile.SubQueryCompiler
import heu.exec.PlanExecutor
import heu.plan.SubQueryPlan
import heu.plan.SubQueryPlanRef
import heu.registry.EntryRegistry
import heu.registry.EntryRegistry.RegisterResult
import heu.registry.EntryRegistry.RegistryEntry
import heu.registry.RegistryListener
import heu.registry.ServiceState
import heu.visit.PlanVisitor
import java.util.concurrent.Executors
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.TimeUnit

/**
 * Single-threaded command dispatcher that coordinates the lifecycle of sub-query plans.
 *
 * Start and stop requests run as tasks on a dedicated "pulse-agent-compute-request-processor" thread,
 * so every start and stop action flows through the same queue. When the caller submits a plan, the
 * agent registers it, asks [SubQueryCompiler] to create the runtime handle, and hands the handle to
 * [PlanExecutor]. For stop requests, it checks that the plan exists, stops it through the executor
 * and [PlanVisitor], and then removes it from the registry.
 *
 * State changes are reported through [RegistryListener], and the [EntryRegistry] rejects a plan
 * that is already registered.
 */
class Agent(
    private val planner: SubQueryCompiler,
    private val dispatcher: PlanExecutor,
    private val lookup: PlanVisitor,
    private val results: RegistryListener,
) : AutoCloseable {
    private val registry = EntryRegistry()

    private val executor = Executors.newSingleThreadExecutor(::createThread)

    fun submit(plan: SubQueryPlan) =
        try {
            executor.execute { startPlan(plan) }
        } catch (e: RejectedExecutionException) {
            // A rejected plan was never registered, so its ref is rebuilt from the plan itself so
            // that Failed can be reported.
            val ref = SubQueryPlanRef(plan.parentQueryId, plan.subQueryPlanId)
            // isShutdown separates a rejection caused by close() from any other rejection, and
            // each gets its own message.
            val reason =
                if (executor.isShutdown) {
                    AgentConstants.SHUTTING_DOWN_MESSAGE
                } else {
                    AgentConstants.NOT_ACCEPTED_MESSAGE
                }
            results.onStateChanged(ref, ServiceState.Failed(reason))
        }

    fun submitStop(ref: SubQueryPlanRef) =
        try {
            executor.execute { stopPlan(ref) }
        } catch (e: RejectedExecutionException) {
            // A stop that cannot be queued is reported as Stopped, the same as a stop for an
            // unknown plan.
            results.onStateChanged(ref, ServiceState.Stopped)
        }

    private fun startPlan(plan: SubQueryPlan) {
        // entry stays null until register adds the plan. The catch uses this to tell an early
        // failure, which is only logged with no listener call, from a later one, which failStart
        // rolls back.
        var entry: RegistryEntry? = null
        try {
            val result = registry.register(plan)
            when (result) {
                is RegisterResult.AlreadyHeld -> {
                    val resultRef = result.entry.key
                    val state = ServiceState.AlreadyPresent
                    results.onStateChanged(resultRef, state)
                }

                is RegisterResult.Added -> {
                    entry = result.entry
                    // The visitor accepts the plan and Registered is sent before compiling, so a
                    // compile or start failure reaches failStart with entry already set.
                    lookup.acceptSubQuery(plan)
                    notifyPlan(result.entry, ServiceState.Registered)
                    val handle = planner.compile(plan)
                    result.entry.handle = handle
                    dispatcher.start(handle)
                    notifyPlan(result.entry, ServiceState.Running)
                }
            }
        } catch (cause: Throwable) {
            if (entry != null) {
                failStart(entry, cause)
                return
            }
            val logger = AgentConstants.logger
            val message = "Data Intelligence request to start sub-query plan {} of query {} failed before the plan was registered"
            val planId = plan.subQueryPlanId
            val queryId = plan.parentQueryId
            logger.error(message, planId, queryId, cause)
        }
    }

    private fun stopPlan(ref: SubQueryPlanRef) {
        val entry = registry.find(ref)
        // Unknown refs, including a repeated stop, report Stopped without calling the executor or
        // visitor.
        if (entry == null) {
            results.onStateChanged(ref, ServiceState.Stopped)
            return
        }

        dispatcher.validatePlan(ref)
        lookup.acceptPlan(ref)

        // Removal happens only after validatePlan and acceptPlan return; if either throws, the
        // entry stays registered and no Stopped is sent.
        registry.remove(ref)
        notifyPlan(entry, ServiceState.Stopped)
    }

    private fun failStart(
        entry: RegistryEntry,
        cause: Throwable,
    ) {
        val logger = AgentConstants.logger
        val message = "Data Intelligence sub-query plan {} of query {} failed to start"
        val planId = entry.key.subQueryPlanId
        val queryId = entry.key.parentQueryId
        logger.error(message, planId, queryId, cause)

        lookup.acceptPlan(entry.key)

        registry.remove(entry.key)
        // When the message is null, the class name is used instead, so IllegalStateException()
        // gives "java.lang.IllegalStateException".
        val failureReason = cause.message ?: cause::class.java.name
        val state = ServiceState.Failed(failureReason)
        notifyPlan(entry, state)
    }

    private fun notifyPlan(
        entry: RegistryEntry,
        state: ServiceState,
    ) {
        // The entry's state is updated before the listener hears of the change.
        entry.state = state
        val ref = entry.key
        results.onStateChanged(ref, state)
    }

    override fun close() {
        executor.shutdown()
        try {
            // After shutdown, queued tasks still run. If they need more than 10 seconds,
            // shutdownNow interrupts the running task and drops the rest.
            if (!executor.awaitTermination(AgentConstants.TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
                executor.shutdownNow()
            }
        } catch (e: InterruptedException) {
            executor.shutdownNow()
            // Restores the interrupt flag that catching InterruptedException cleared.
            Thread.currentThread().interrupt()
        }
    }

    companion object {
        /**
         * Every thread the executor creates gets the same fixed name.
         */
        private fun createThread(runnable: Runnable) = Thread(runnable, AgentConstants.THREAD_NAME)
    }
}
