package app.persistence.rocksdb

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * Collects the persistences that start, opens them all in [awaitStartup] and stops them in
 * [shutdown]. [open] runs on the awaiting thread and its tasks on this listener's own pool, so a
 * persistence may wait for the tasks it hands to [execute].
 */
class StoreListener {

    private val persistences = CopyOnWriteArrayList<TopicPersistence>()
    private val threadCount = AtomicInteger()
    private val pool: Lazy<ExecutorService> = lazy {
        Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors().coerceAtLeast(2)) { r ->
            Thread(r, "pulse-persistence-startup-${threadCount.incrementAndGet()}").apply { isDaemon = true }
        }
    }

    fun register(persistence: TopicPersistence) {
        persistences.add(persistence)
    }

    fun execute(task: Runnable) {
        pool.value.execute(task)
    }

    /**
     * Returns at once when nothing is registered. A persistence that fails throws
     * [StoreStartException].
     */
    @Throws(InterruptedException::class)
    fun awaitStartup() {
        for (persistence in persistences) {
            persistence.open()
            // open() returns silently when interrupted while waiting for its buckets.
            if (Thread.interrupted()) {
                throw InterruptedException("Interrupted while opening the persistences")
            }
        }
    }

    fun shutdown() {
        for (persistence in persistences) {
            persistence.stop()
        }
        if (pool.isInitialized()) {
            pool.value.shutdown()
            pool.value.awaitTermination(10, TimeUnit.SECONDS)
        }
    }
}
