/*
 * Stops Pulse during host shutdown in a fixed order: first the agent, but only if the module has
 * set a manager and it has an agent, then the store executor, then the persistence startup
 * listener. Each step runs inside runSafely, so a failing step does not skip the steps after it.
 */
package com.hivemq.edge.modules.pulse

import com.hivemq.common.shutdown.HiveMQShutdownHook
import app.persistence.rocksdb.StoreListener
import app.pulse.persistence.PulseStoreExecutor
import java.util.concurrent.TimeUnit

class PulseShutdownHook(
    private val executorService: PulseStoreExecutor,
    private val persistenceStartup: StoreListener,
) : HiveMQShutdownHook {

    /** Set once the module has built the agent manager; its agent is stopped first. */
    @Volatile
    var agentManager: PulseAgentManager? = null

    override fun run() {
        runSafely("Pulse Agent") {
            // Waits up to 15 seconds on the result of stopAgent. A timeout or any other failure is
            // logged as a failed step.
            agentManager?.takeIf { it.getAgent() != null }?.stopAgent()?.get(15, TimeUnit.SECONDS)
        }
        runSafely("Pulse ExecutorService") {
            executorService.shutdown()
        }
        runSafely("Pulse Persistence Startup") {
            persistenceStartup.shutdown()
        }
    }

    override fun name() = "PulseModuleShutdownHook"

    private inline fun runSafely(
        step: String,
        block: () -> Unit,
    ) {
        // An interrupt is logged as a warning and the interrupt flag is restored. Any other
        // Throwable is logged as an error, and in both cases the next step still runs.
        try {
            block()
        } catch (e: InterruptedException) {
            PulseShutdownLogger.getLogger().warn("Pulse shutdown step '{}' was interrupted", step)
            Thread.currentThread().interrupt()
        } catch (e: Throwable) {
            PulseShutdownLogger.getLogger().error("Pulse shutdown step '{}' failed", step, e)
        }
    }
}
