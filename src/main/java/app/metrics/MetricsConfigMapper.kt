/*
 * Converts MetricsConfig to and from MetricsConfigProto field by field, with ProtoConverters
 * handling the next report time.
 */
package app.metrics

import heu.codec.ProtoConverters
import app.graph.MetricsConfigProto

object MetricsConfigMapper {
    fun toProto(config: MetricsConfig): MetricsConfigProto {
        // addAllRequestedMetrics appends the set's names to the repeated field, so each name is
        // sent once.
        return MetricsConfigProto.newBuilder()
            .setEnabled(config.enabled)
            .setNextReportTime(
            ProtoConverters.instantToTimestamp(config.nextReportTime)
        )
            .setReportingIntervalSeconds(config.reportingIntervalSeconds)
            .addAllRequestedMetrics(config.requestedMetrics)
            .build()
    }

    /**
     * toSet collapses any duplicate names in the repeated field into a single entry.
     */
    fun fromProto(proto: MetricsConfigProto): MetricsConfig {
        return MetricsConfig(
            enabled = proto.enabled,
            nextReportTime = ProtoConverters.timestampToInstant(proto.nextReportTime),
            reportingIntervalSeconds = proto.reportingIntervalSeconds,
            requestedMetrics = proto.requestedMetricsList.toSet()
        )
    }
}
