/*
 * Creates one single-threaded executor per available processor and assigns each topic to exactly
 * one of them, so work for a topic runs in submission order.
 */
package pulse.governor

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class ExecutorPool {

    private val executors: Array<ExecutorService> = run {
        val processors = Runtime.getRuntime().availableProcessors()

        Array(processors) { index ->
            Executors.newSingleThreadExecutor { r -> Thread(r, "pulse-governor-executor-$index") }
        }
    }

    // The same topic always maps to the same single-threaded executor
    fun executorFor(topic: String): ExecutorService {
        val hashCode = topic.hashCode()
        // Mix the high bits into the low bits before taking the index
        val index = ((hashCode xor (hashCode ushr 16)) and Int.MAX_VALUE) % executors.size
        return executors[index]
    }

    fun shutdownAll() {
        executors.forEach { executor ->
            executor.shutdown()
            try {
                // Executors are stopped one after another, and each gets up to 15 seconds before
                // being forced down.
                if (!executor.awaitTermination(15, TimeUnit.SECONDS)) {
                    executor.shutdownNow()
                }
            } catch (e: InterruptedException) {
                executor.shutdownNow()
                // Restores the interrupt flag, and the loop still goes on to the remaining
                // executors.
                Thread.currentThread().interrupt()
            }
        }
    }
}
