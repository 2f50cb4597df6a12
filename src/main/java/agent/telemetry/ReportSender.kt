/*
 * Sends one built metrics report and returns a future that completes when the send is done.
 */
package agent.telemetry

import app.metrics.MetricsReport
import java.util.concurrent.CompletableFuture

fun interface ReportSender {
    fun send(report: MetricsReport): CompletableFuture<Void>
}
