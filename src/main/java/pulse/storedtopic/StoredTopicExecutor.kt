/*
 * Owns one single-threaded executor, so submitted tasks run one at a time in order; shutdown waits
 * up to 15 seconds for them, then interrupts what remains.
 */
package pulse.storedtopic

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class StoredTopicExecutor {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "pulse-stored-topic-executor")
    }

    fun getExecutor(): ExecutorService = executor

    fun shutdownExecutor() {
        executor.shutdown()
        try {
            if (!executor.awaitTermination(15, TimeUnit.SECONDS)) {
                executor.shutdownNow()
            }
        } catch (ex: InterruptedException) {
            executor.shutdownNow()
            // Restores the interrupt flag cleared by the caught exception.
            Thread.currentThread().interrupt()
        }
    }
}
