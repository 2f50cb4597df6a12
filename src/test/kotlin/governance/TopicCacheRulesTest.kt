/*
 * Checks TopicCache's limits: how many topics it holds, how large one message or all messages may
 * be, which topics its filter ignores, and when its periodic cleanup drops old topics. The shared
 * SamplingMetrics counters and gauges are read to observe each outcome, and their values carry
 * over between caches in one test. It also checks that both retention config builders refuse
 * inconsistent limits.
 */
package governance

import com.codahale.metrics.MetricRegistry
import discovery.DiscoveryConfig
import discovery.metrics.SamplingMetrics
import heu.config.DeviationConfig
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test
import java.time.Duration

class TopicCacheRulesTest {
    private val metrics = SamplingMetrics(MetricRegistry())

    /**
     * The cache allows 200 bytes in total and 100 per message, and its filter ignores only
     * "governed".
     */
    private fun cache(sizeLimit: Int) = TopicCache(
        DiscoveryConfig.RetentionConfig.builder().totalMemoryLimit(200).perMessageMemoryLimit(100).sizeLimit(sizeLimit).build(),
        metrics,
    ) { it != "governed" }

    private fun TopicCache.put(topic: String, bytes: Int, at: Long = 1) = put(topic, ByteArray(bytes), at)

    @Test
    fun `the cache keeps to its limits and gives the memory back`() {
        val cache = cache(sizeLimit = 3)
        cache.put("a", 30)
        cache.put("b", 34)
        cache.put("c", 0)
        cache.put("d", 35)
        cache.put("governed", 1)
        // Five puts end with one refusal for count, one for size and "governed" ignored.
        assertEquals(listOf(1L, 1L, 1L), listOf(metrics.failedTooManyCounter.count, metrics.failedTooLargeCounter.count, metrics.ignoredCounter.count))
        // Two topics are stored, using 196 accounted bytes.
        assertEquals(2L to 196L, metrics.totalSize.get() to metrics.totalMemory.get())
        cache.put("a", 10, at = 0)
        // The repeat put with the older time 0 raises the count to 2 but does not move lastSeen
        // back from 1.
        assertEquals(2 to 1L, cache.getEntry("a")!!.let { it.getCount() to it.getLastSeen() })
        cache.remove(setOf("a", "b"))
        cache.shutdown()
        // Removing both topics and shutting down returns both gauges to zero.
        assertEquals(0L to 0L, metrics.totalSize.get() to metrics.totalMemory.get())

        val small = cache(sizeLimit = 1)
        small.put("a", 1)
        small.put("b", 1)
        // The metrics object is shared, so refusing "b" under a one-topic limit raises the earlier
        // count from 1 to 2.
        assertEquals(2L, metrics.failedTooManyCounter.count)
        small.shutdown()
    }

    @Test
    fun `the periodic cleanup drops topics first seen before the time limit`() {
        val cache = TopicCache(DiscoveryConfig.RetentionConfig.builder().timeLimit(Duration.ofSeconds(1)).build(), metrics, 10) { true }
        // Time 0 lies far before now minus the one-second limit, so the cleanup drops "old" while
        // "new", stamped with the current time, stays.
        cache.put("old", 1, at = 0)
        cache.put("new", 1, at = System.currentTimeMillis())
        val deadline = System.currentTimeMillis() + 5000
        while (cache.size() > 1 && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertEquals(listOf("new"), cache.getEntries().map { it.topic })
        cache.shutdown()
    }

    @Test
    fun `retention builders refuse a per-message limit not below the total and sub-second time limits`() {
        // A per-message limit equal to the total is refused, as is a time limit under one second,
        // in both builders.
        assertThrows(IllegalArgumentException::class.java) {
            DiscoveryConfig.RetentionConfig.builder().totalMemoryLimit(100).perMessageMemoryLimit(100)
        }
        assertThrows(IllegalArgumentException::class.java) { DiscoveryConfig.RetentionConfig.builder().timeLimit(Duration.ofMillis(500)) }
        assertThrows(IllegalArgumentException::class.java) {
            DeviationConfig.RetentionConfig.newBuilder().withTotalMemoryLimit(100).withPerMessageMemoryLimit(100)
        }
        assertThrows(IllegalArgumentException::class.java) { DeviationConfig.RetentionConfig.newBuilder().withTimeLimit(Duration.ofMillis(500)) }
    }
}
