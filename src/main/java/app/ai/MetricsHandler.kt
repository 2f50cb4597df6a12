/*
 * Carries metrics over one bidirectional gRPC stream in both directions. Configs arriving from the
 * server are mapped and handed to metricsConsumer. On the ReportSender side, send serializes each
 * report under a fresh request id, writes it out, and turns the outcome into a completed or failed
 * future.
 */
package app.ai

import app.graph.MetricsConfigProto
import app.graph.MetricsReportResponseOrErrorProto
import app.graph.MetricsServiceGrpc
import app.metrics.MetricsConfig
import app.metrics.MetricsConfigMapper
import app.metrics.MetricsMapper
import app.metrics.MetricsReport
import agent.metrics.PulseMetrics
import heu.result.Result2
import agent.telemetry.ReportSender
import io.grpc.stub.StreamObserver
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicLong

class MetricsHandler(
    private val stub: MetricsServiceGrpc.MetricsServiceStub,
    metrics: PulseMetrics,
    service: ScheduledExecutorService,
    private val metricsConsumer: (MetricsConfig) -> Unit,
) : ResponseStream<MetricsConfigProto, MetricsReportResponseOrErrorProto>(service, metrics),
    ReportSender {

    /**
     * Source of report request ids; incrementAndGet makes the first id 1, then 2, and so on,
     * unique within one handler.
     */
    private val requestIds = AtomicLong(0)

    override fun openStream(): StreamObserver<MetricsReportResponseOrErrorProto> =
        stub.openBidirectionalMetricsStream(createRequestObserver())

    override fun handleRequest(configProto: MetricsConfigProto) {
        val config = MetricsConfigMapper.fromProto(configProto)
        MetricsLog.logger.debug(
            "Received metrics config: enabled={}, nextReportTime={}, reportingIntervalSeconds={}, requestedMetrics={}",
            config.enabled,
            config.nextReportTime,
            config.reportingIntervalSeconds,
            config.requestedMetrics.size,
        )
        // The handler keeps no config itself; acting on it is left wholly to the consumer.
        metricsConsumer(config)
    }

    override fun send(report: MetricsReport): CompletableFuture<Void> {
        val requestId = requestIds.incrementAndGet()
        // A report that fails to serialize is never sent; the caller gets the exception in a
        // failed future.
        val proto = try {
            MetricsMapper.responseToProto(Result2.Success(requestId, report))
        } catch (e: Exception) {
            MetricsLog.logger.debug("Failed to serialize metrics report: {}", e.message)
            return CompletableFuture.failedFuture(e)
        }
        // A false result from sendResponse fails the future with IllegalStateException; otherwise
        // the future completes with null.
        return if (sendResponse(proto)) CompletableFuture.completedFuture(null)
        else CompletableFuture.failedFuture(IllegalStateException("Metrics stream not connected"))
    }

    override fun shutdown() {
        super.shutdown()
    }

    override val streamName get() = "Metrics"
}
