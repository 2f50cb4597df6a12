/*
 * Exercises Batcher's three flush triggers (a full batch, an elapsed threshold and shutdown) by
 * collecting every batch the consumer receives in a blocking queue.
 */
package app.batch

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

class BatcherTest {

    private val batches = LinkedBlockingQueue<List<Int>>()

    private fun batcher(maxBatchSize: Int, threshold: Duration) = Batcher.builder(Int::class.javaObjectType)
        .consumer { batches.add(it) }
        .queueCapacity(100)
        .maxBatchSize(maxBatchSize)
        .thresholdDuration(threshold)
        .threadName("batcher-test")
        .build()

    private fun next() = batches.poll(5, TimeUnit.SECONDS)

    @Test
    fun `a batch is flushed when full, when the threshold passes, and on shutdown`() {
        // The ten-minute threshold keeps time from flushing, so only the size limit of three can
        // trigger this batch.
        val bySize = batcher(3, Duration.ofMinutes(10))
        (1..3).forEach { bySize.offer(it) }
        assertEquals(listOf(1, 2, 3), next())

        (4..5).forEach { bySize.offer(it) }
        // Two items are below the size limit, so shutdown must flush the partial batch.
        bySize.shutdown()
        assertEquals(listOf(4, 5), next())

        // One item cannot reach a size limit of 100, so only the 50 ms threshold can flush it.
        val byTime = batcher(100, Duration.ofMillis(50))
        byTime.offer(6)
        assertEquals(listOf(6), next())
        byTime.shutdown()
    }
}
