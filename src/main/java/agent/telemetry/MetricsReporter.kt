/*
 * Collects a server-chosen set of metrics through a fetcher, merges the returned partial reports
 * into one MetricsReport, hands it to a ReportSender and repeats. Runs form a chain, not a
 * fixed-rate schedule: scheduleRun queues one collectAndSend, and its completion in onSendComplete
 * queues the next run. A run therefore starts only after the previous fetch and send have settled.
 * A sequence number names the current chain; each reschedule or disable increments it, so
 * callbacks from an older chain see a mismatch and stop. The companion builds partial snapshots
 * from a MetricRegistry.
 */
package agent.telemetry

import app.metrics.MetricsConfig
import app.ids.UuidUtils
import app.ids.UuidValueTwo
import app.metrics.MetricsReport
import com.codahale.metrics.Counter
import com.codahale.metrics.Gauge
import com.codahale.metrics.Metric
import com.codahale.metrics.MetricFilter
import com.codahale.metrics.MetricRegistry
import agent.metrics.CounterMetric
import agent.metrics.GaugeMetric
import agent.metrics.PartialMetricsReport
import heu.config3.MetricsFetcher
import io.netty.util.concurrent.DefaultThreadFactory
import java.time.Duration
import java.time.Instant
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

class MetricsReporter(
    private val sender: ReportSender,
    private val config: MetricsFetcher,
    private val agentId: UuidUtils,
    private val projectId: UuidValueTwo
) {

    private val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor(

        DefaultThreadFactory("pulse-agent-metrics-reporting")

    )
    private val running = AtomicBoolean(false)
    /**
     * Chain generation number. scheduleReporting and disabling increment it, and scheduleRun and
     * onSendComplete only continue a chain whose number still matches.
     */
    private val sequence = AtomicLong()

    /**
     * Read at each run and each reschedule, so a config swapped in by applyConfig takes effect
     * from the next run without starting a new chain.
     */
    @Volatile
    private var currentConfig: MetricsConfig? = null

    /**
     * Holds only the next pending run. cancel(false) cannot stop a run that is already collecting;
     * the sequence check covers that case instead.
     */
    @Volatile
    private var scheduledTask: ScheduledFuture<*>? = null

    val isRunning: Boolean
        get() = running.get()

    fun start(metricsConfig: MetricsConfig) {
        // A second start while running is ignored, including the config it passes.
        if (running.compareAndSet(false, true)) {
            currentConfig = metricsConfig
            scheduleReporting(metricsConfig)
        }
    }

    fun stop() {
        running.set(false)
        // A run in flight still completes, but onSendComplete then sees running false and queues
        // nothing more. currentConfig is kept.
        scheduledTask?.cancel(false)
        scheduledTask = null
    }

    fun shutdown() {
        if (running.compareAndSet(true, false)) {
            stop()
        }
        executor.shutdownNow()
    }

    fun applyConfig(metricsConfig: MetricsConfig) {
        // Before start or after stop, the config is dropped rather than stored, so start must
        // supply its own.
        if (!running.get()) {
            return
        }
        // Disabling ends the running chain and drops the config, so a later enable schedules anew.
        if (!metricsConfig.enabled) {
            MetricsReporterLog.logger.debug("Metrics reporting disabled by server config")
            // Bumping the sequence stops a run that is already in flight from queueing another one
            // after this cancel.
            sequence.incrementAndGet()
            currentConfig = null
            scheduledTask?.cancel(false)
            return
        }
        val previousConfig = currentConfig
        currentConfig = metricsConfig
        // After a disable, previousConfig is null, so any enabled config starts a new chain.
        // Example: an interval change from 60 to 60 only swaps the config for the next run, while
        // 60 to 30 cancels the chain and schedules a fresh one timed from nextReportTime.
        if (previousConfig?.reportingIntervalSeconds != metricsConfig.reportingIntervalSeconds) {
            MetricsReporterLog.logger.debug(
                "Metrics reporting interval changed to {} seconds, rescheduling",
                metricsConfig.reportingIntervalSeconds
            )
            scheduledTask?.cancel(false)
            scheduleReporting(metricsConfig)
        } else {
            MetricsReporterLog.logger.debug("Metrics config updated (interval unchanged)")
        }
    }

    private fun scheduleReporting(metricsConfig: MetricsConfig) {
        val currentSequence = sequence.incrementAndGet()
        // Used only in the log message. Later runs take their interval from currentConfig in
        // onSendComplete.
        val intervalSeconds = metricsConfig.reportingIntervalSeconds.toLong()
        // Whole seconds until nextReportTime, never negative. Example: 45.7 s ahead gives 45, and
        // a time already past gives 0, so the first run is queued at once.
        val initialDelaySeconds = Math.max(
            0L,
            Duration.between(Instant.now(), metricsConfig.nextReportTime).seconds
        )
        MetricsReporterLog.logger.debug(
            "Scheduling metrics reporting with initial delay {} seconds, then every {} seconds",
            initialDelaySeconds, intervalSeconds
        )
        scheduleRun(currentSequence, initialDelaySeconds)
    }

    private fun scheduleRun(expectedSequence: Long, delaySeconds: Long) {
        // A stopped reporter or a stale chain queues nothing, and this is what ends a chain.
        if (running.get() && sequence.get() == expectedSequence) {
            scheduledTask = executor.schedule(
                Runnable { this.collectAndSend(expectedSequence) },
                delaySeconds,
                TimeUnit.SECONDS
            )
        }
    }

    private fun collectAndSend(expectedSequence: Long) {
        // The future from collectMetrics only ever completes normally. Once the fetch and send
        // futures settle, onSendComplete runs and the chain goes on.
        collectMetrics().whenComplete { result, throwable ->
            this.onSendComplete(
                expectedSequence,
                result,
                throwable
            )
        }
    }

    private fun collectMetrics(): CompletableFuture<Void> {
        if (!running.get()) {
            MetricsReporterLog.logger.debug("Not collecting metrics because reporting is stopped")
            return CompletableFuture.completedFuture<Void>(null as Void?)
        }
        val metricsConfig = currentConfig
        // A null config, left behind by a disable, skips the run and ends the chain in
        // onSendComplete. An empty request list skips the fetch, but the chain keeps ticking at
        // the interval.
        if (metricsConfig == null || metricsConfig.requestedMetrics.isEmpty()) {
            MetricsReporterLog.logger.debug("No metrics config available, skipping report")
            return CompletableFuture.completedFuture<Void>(null as Void?)
        }

        // Completed later by onMetricsCollected or onReportSent, not by this method unless
        // fetchMetrics throws.
        val result = CompletableFuture<Void>()
        try {
            val broadcasterFuture = config.fetchMetrics(metricsConfig.requestedMetrics)
            broadcasterFuture.whenComplete { metrics, t -> this.onMetricsCollected(result, metrics, t) }
        } catch (t: Throwable) {
            MetricsReporterLog.logger.debug("Error while collecting and sending metrics", t)
            result.complete(null)
        }
        return result
    }

    /**
     * Merges partial reports by metric name, summing both counters and gauges and keeping
     * first-seen order. Example: counter x with values 3 and 4 gives 7, and gauge g with 1.5 and
     * 2.0 gives 3.5.
     */
    private fun buildReport(reports: List<PartialMetricsReport>): MetricsReport {
        val counterDataByName: MutableMap<String, CounterMetric> =
            LinkedHashMap<String, CounterMetric>()
        val gaugeDataByName: MutableMap<String, GaugeMetric> =
            LinkedHashMap<String, GaugeMetric>()
        for (report in reports) {
            for (counter in report.counters) {
                val existing = counterDataByName.get(counter.name)
                if (existing == null) {
                    counterDataByName.put(counter.name, counter)
                } else {
                    counterDataByName.put(
                        counter.name,
                        CounterMetric(counter.name, existing.value + counter.value)
                    )
                }
            }

            for (gauge in report.gauges) {
                val existing = gaugeDataByName.get(gauge.name)
                if (existing == null) {
                    gaugeDataByName.put(gauge.name, gauge)
                } else {
                    gaugeDataByName.put(
                        gauge.name,
                        GaugeMetric(gauge.name, existing.value + gauge.value)
                    )
                }
            }
        }

        val counters: List<MetricsReport.CounterMetric> =
            counterDataByName.values
                .map { counter ->
                    MetricsReport.CounterMetric(
                        counter.name,
                        counter.value
                    )
                }
        val gauges: List<MetricsReport.GaugeMetric> =
            gaugeDataByName.values.map { gauge -> MetricsReport.GaugeMetric(gauge.name, gauge.value) }

        // The timestamp is taken when the report is built, after all partial reports have arrived.
        return MetricsReport(agentId, projectId, Instant.now(), counters, gauges)
    }

    private fun onSendComplete(expectedSequence: Long, result: Void?, throwable: Throwable?) {
        // The result and error are not used, so a failed run is rescheduled just like a successful
        // one. The delay is the interval in currentConfig at this moment, or 30 seconds when it is
        // 0 or less: 15 stays 15, and 0 becomes 30.
        if (running.get() && sequence.get() == expectedSequence) {
            val metricsConfig = currentConfig
            metricsConfig?.let { scheduleRun(expectedSequence, it.reportingIntervalSeconds.toLong().takeIf { s -> s > 0 } ?: DEFAULT_INTERVAL_SECONDS) }
        }
    }

    private fun onReportSent(result: CompletableFuture<Void>, sendResult: Void?, sendError: Throwable?) {
        if (sendError != null) {
            MetricsReporterLog.logger.debug("Failed to send metrics report: {}", sendError.message)
        } else {
            MetricsReporterLog.logger.trace("Metrics report sent successfully")
        }
        // A send failure is only logged. Completing normally keeps the chain running.
        result.complete(null)
    }

    private fun onMetricsCollected(
        result: CompletableFuture<Void>,
        metrics: List<PartialMetricsReport>?,
        error: Throwable?
    ) {
        try {
            if (error != null) {
                MetricsReporterLog.logger.debug("Failed to collect metrics: {}", error.message)
                result.complete(null)
                return
            }

            // A null list with no error throws here and is handled by the catch below, like any
            // other failure.
            val report = this.buildReport(metrics!!)
            // The check runs after merging, so partial reports that are all empty send nothing.
            if (report.counters.isEmpty() && report.gauges.isEmpty()) {
                MetricsReporterLog.logger.debug("No metrics to report, skipping sending empty report")
                result.complete(null)
                return
            }

            MetricsReporterLog.logger.debug(
                "Reporting {} counter metrics, {} gauge metrics",
                report.counters.size,
                report.gauges.size
            )
            val sendResult = sender.send(report)
            sendResult.whenComplete { sendCompleteResult, sendCompleteError ->
                this.onReportSent(
                    result,
                    sendCompleteResult,
                    sendCompleteError
                )
            }
        } catch (t: Throwable) {
            MetricsReporterLog.logger.debug("Error while handling metrics report", t)
            result.complete(null)
        }
    }

    companion object MetricsSnapshotFactory {
        /** Interval used when the server gives none (0), so runs do not follow each other without pause. */
        private const val DEFAULT_INTERVAL_SECONDS = 30L

        /**
         * Takes the registry's counters and gauges whose names appear in names. Example: names {a,
         * b} with a and c registered yields only a.
         */
        fun snapshot(registry: MetricRegistry, names: Set<String>): PartialMetricsReport =
            PartialMetricsReport(syntheticCounters(registry, names), syntheticGauges(registry, names))

        private fun syntheticCounters(registry: MetricRegistry, names: Set<String>): MutableList<CounterMetric> {
            val syntheticCounters: MutableList<CounterMetric> = ArrayList<CounterMetric>()
            registry.getCounters(
                MetricFilter { metricName: String?,
                               metric: Metric? ->
                    this.matchesCounterFilter(
                        names,
                        metricName,
                        metric
                    )
                })
                .forEach { (metricName: String?, counter: Counter) ->
                    syntheticCounters.add(
                        CounterMetric(
                            metricName!!,
                            counter.count
                        )
                    )
                }
            return syntheticCounters
        }

        private fun syntheticGauges(registry: MetricRegistry, names: Set<String>): MutableList<GaugeMetric> {
            val syntheticGauges: MutableList<GaugeMetric> = ArrayList<GaugeMetric>()
            // Each gauge is read once here. A Boolean or String value is dropped, and an Integer 5
            // is reported as 5.0.
            registry.getGauges(
                MetricFilter { metricName: String?,
                               metric: Metric? ->
                    this.matchesGaugeFilter(
                        names,
                        metricName,
                        metric
                    )
                })
                .forEach { (metricName: String?, gauge: Gauge<*>) ->
                    val value = gauge.value
                    // only numeric gauge values are reported
                    if (value is Number) {
                        syntheticGauges.add(GaugeMetric(metricName!!, (value as Number).toDouble()))
                    }
                }
            return syntheticGauges
        }

        /**
         * Both filters use an exact, case-sensitive name match only; the metric argument is never
         * consulted.
         */
        private fun matchesCounterFilter(names: Set<String>, metricName: String?, metric: Metric?): Boolean =
            names.contains(metricName)

        private fun matchesGaugeFilter(names: Set<String>, metricName: String?, metric: Metric?): Boolean =
            names.contains(metricName)
    }
}
