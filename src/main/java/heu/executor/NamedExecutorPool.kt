/*
 * Keeps a fixed array of single-thread executors selected by name hash, plus one scheduled thread
 * pool. Tasks submitted under the same name run one at a time in submission order. shutdown stops
 * each executor in turn and waits up to 15 seconds for each before forcing it. shutdownNow forces
 * all of them at once.
 */
package heu.executor

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

open class NamedExecutorPool(
    threadPoolSize: Int,
    scheduledThreadPoolSize: Int,
    namePrefix: String
) : ExecutorPool {

    private val executors: Array<ExecutorService>
    private val scheduledExecutor: ScheduledExecutorService

    init {
        // Each slot gets its own single thread, named by its index; threadPoolSize must be
        // positive for getExecutor to pick an index.
        executors = Array(threadPoolSize) { i -> Executors.newSingleThreadExecutor { r -> createThread(namePrefix, i, r) } }
        scheduledExecutor = Executors.newScheduledThreadPool(scheduledThreadPoolSize) { r -> createScheduledThread(namePrefix, r) }
    }

    override fun getScheduledExecutor(): ScheduledExecutorService {
        return scheduledExecutor
    }

    override fun getExecutor(name: String): ExecutorService {
        // Spreads the hash bits so the same name always maps to the same single-thread executor
        val hashCode = name.hashCode()
        // The XOR folds the high half into the low half, and masking clears the sign so the modulo
        // is non-negative. For example, hash 0x00010003 becomes 0x00010002 (65538), which gives
        // index 2 with 4 executors.
        val i = ((hashCode xor (hashCode ushr 16)) and Integer.MAX_VALUE) % executors.size
        return executors[i]
    }

    public override fun shutdown() {
        for (executorService in executors) {
            executorService.shutdown()
            try {
                // Each executor gets its own 15-second wait, so a full shutdown can take 15
                // seconds per executor plus 15 for the scheduler.
                if (!executorService.awaitTermination(15, TimeUnit.SECONDS)) {
                    executorService.shutdownNow()
                }
            } catch (e: InterruptedException) {
                executorService.shutdownNow()
                // Restores the interrupt flag; later awaitTermination calls then throw at once, so
                // the remaining executors are forced down.
                Thread.currentThread().interrupt()
            }

        }

        getScheduledExecutor().shutdown()
        try {
            if (!getScheduledExecutor().awaitTermination(15, TimeUnit.SECONDS)) {
                getScheduledExecutor().shutdownNow()
            }
        } catch (e: InterruptedException) {
            getScheduledExecutor().shutdownNow()
            Thread.currentThread().interrupt()
        }
    }

    public override fun shutdownNow() {
        for (executorService in executors) {
            executorService.shutdownNow()
        }
        getScheduledExecutor().shutdownNow()
    }

    private fun createThread(namePrefix: String, i: Int, r: Runnable): Thread {
        return Thread(r, "$namePrefix-executor-$i")
    }

    private fun createScheduledThread(namePrefix: String, r: Runnable): Thread {
        // All scheduled threads share this one name.
        return Thread(r, "$namePrefix-scheduled-executor")
    }
}
