@file:JvmName("MetricsConfigMapper")

package app.metrics

import heu.codec.ProtoConverters
import app.graph.MetricsConfig2

/**
 * Tags are written in the set's iteration order, and the interval is passed through unchanged, in
 * seconds.
 */
fun toProto(config: MetricsConfig): MetricsConfig2 {
    return MetricsConfig2.newBuilder()
        .setEnabled(config.enabled)
        .setTimestamp(
        ProtoConverters.instantToTimestamp(config.nextReportTime)
    )
        .setInterval(config.reportingIntervalSeconds)
        .addAllTags(config.requestedMetrics)
        .build()
}

/**
 * Repeated tags collapse to one entry here, so their order and duplicates are not kept.
 */
fun fromProto(proto: MetricsConfig2): MetricsConfig {
    return MetricsConfig(
        enabled = proto.enabled,
        nextReportTime = ProtoConverters.timestampToInstant(proto.timestamp),
        reportingIntervalSeconds = proto.interval,
        requestedMetrics = proto.tagsProtocolStringList.toSet()
    )
}
