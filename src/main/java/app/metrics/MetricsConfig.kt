/*
 * Carries the reporting settings that MetricsConfigMapper converts to and from its protobuf
 * message.
 */
package app.metrics

import java.time.Instant

data class MetricsConfig(
    val enabled: Boolean,
    val nextReportTime: Instant,
    val reportingIntervalSeconds: Int,
    val requestedMetrics: Set<String>
)
