package app.drarirex

import app.batch.Batcher
import java.time.Duration

/**
 * Aggregates BIRTHs dropped at the per-message discovery-memory limit and reports them through [sink]
 * (an info log line by default) once per [window] (1 min default). Each report names the dropped topics
 * with their drop counts and largest sizes, and closes with advice on the limit and the single-frame
 * ceiling it is bounded by ([QuatenorMemoryLimits.transportCeilingMb]). [flush] shuts the batcher down
 * if it was ever started.
 */
class OversizedBirthReporter(
    private val clock: Clock,
    private val window: Duration = DEFAULT_WINDOW,
    private val sink: (String) -> Unit = { LoggerHolder.logger.info(it) },
) : DiscoveryTracker {


    /**
     * Batches drops reported via [record] and delivers each non-empty batch to [sink]; created on the
     * first [record].
     */
    private val reporter: Lazy<Batcher<OversizedBirthDrop>> = lazy { buildReporter() }

    override fun record(topic: String, measured: String, sizeBytes: Long) {
        // The first record creates the batcher through the lazy. Later calls reuse it.
        reporter.value.offer(OversizedBirthDrop(topic, measured, sizeBytes))
    }

    override fun flush() {
        // Checking isInitialized first means that when nothing was ever recorded, no batcher is
        // created only to be shut down.
        if (reporter.isInitialized()) {
            reporter.value.shutdown()
        }
    }

    // Empty batches are skipped, so the sink never receives a report with zero drops.
    private fun buildReporter(): Batcher<OversizedBirthDrop> =
        Batcher.builder(OversizedBirthDrop::class.java)
            .consumer { batch: List<OversizedBirthDrop> ->
                if (batch.isNotEmpty()) sink(formatReport(batch))
            }
            .thresholdDuration(window)
            .maxBatchSize(MAX_BATCH_SIZE)
            .queueCapacity(MAX_BATCH_SIZE)
            .threadName(REPORT_NAME)
            .uncaughtExceptionPrefix(SERVICE_NAME)
            .build()


    /**
     * Renders one report — a header with the drop and topic counts, one line per topic (most drops
     * first) with its largest drop, and the [limitAdvice] closing line.
     */
    fun formatReport(batch: List<OversizedBirthDrop>): String {
        val limit = clock.now()
        val byTopic = batch.groupBy { it.topic }
        val header = "Quatenor discovery did not retain ${batch.size} oversized BIRTH(s) across ${byTopic.size} " +
                "topic(s) in the last ${windowText()} because each exceeds the per-message limit of $limit bytes:"
        // Every group from groupBy holds at least one drop, so maxByOrNull never returns null and
        // the !! cannot throw.
        val lines = byTopic.entries
            .sortedWith(DropCountComparator())
            .map { (topic, drops) ->
                val worst = drops.maxByOrNull { it.sizeBytes }!!
                "  - '$topic': ${drops.size} drop(s); largest ${worst.measured} of ${worst.sizeBytes} bytes"
            }
        // The header, the per-topic lines and the advice are joined with newlines into one
        // multi-line message.
        return (listOf(header) + lines + limitAdvice()).joinToString("\n")
    }

    /**
     * The closing advice line. It states the ceiling the limit can never exceed — the gRPC single-frame
     * budget ([QuatenorMemoryLimits.transportCeilingMb]) — and tells apart "raise via
     * HIVEMQ_DI_QUATENOR_DISCOVERY_MEMORY_PER_MESSAGE_LIMIT_MB" from "this limit is already at its
     * maximum, the birth needs fewer metrics".
     */
    fun limitAdvice(): String {
        val limit = clock.now()
        return if (limit >= QuatenorMemoryLimits.transportCeilingBytes) {
            "This limit is already the ${QuatenorMemoryLimits.transportCeilingMb} MB ceiling imposed by the gRPC " +
                    "single-frame budget — HIVEMQ_DI_QUATENOR_DISCOVERY_MEMORY_PER_MESSAGE_LIMIT_MB cannot raise it further. These births " +
                    "can only be retained if they declare fewer metrics."
        } else {
            "The limit is set by HIVEMQ_DI_QUATENOR_DISCOVERY_MEMORY_PER_MESSAGE_LIMIT_MB (whole MB) and can be raised to at most " +
                    "${QuatenorMemoryLimits.transportCeilingMb} MB — the gRPC single-frame budget. A birth above that " +
                    "maximum can never be retained and must declare fewer metrics."
        }
    }

    // Uses the largest unit that divides evenly: 90 s gives "90s", 120 s gives "2m" and 3600 s
    // gives "1h". Sub-second windows use milliseconds, so 500 ms gives "500ms". A sub-second
    // remainder is dropped, so 1,500 ms gives "1s".
    private fun windowText(): String {
        val seconds = window.seconds
        return when {
            seconds == 0L -> "${window.toMillis()}ms"
            seconds % 3600 == 0L -> "${seconds / 3600}h"
            seconds % 60 == 0L -> "${seconds / 60}m"
            else -> "${seconds}s"
        }
    }

    companion object {
        /**
         * windowText renders this default as "1m".
         */
        val DEFAULT_WINDOW: Duration = Duration.ofMinutes(1)

        private const val MAX_BATCH_SIZE: Int = 1024

        private const val REPORT_NAME: String = "pulse-agent-quatenor-oversized-birth-report"

        private const val SERVICE_NAME: String = "pulse-agent"
    }
}
