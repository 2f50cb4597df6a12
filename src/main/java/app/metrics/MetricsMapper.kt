/*
 * Converts metrics reports between the domain MetricsReport and its protobuf messages, and wraps a
 * Result2 of a report into a response-or-error message carrying the request id. toProto and
 * fromProto pass the report's ids and agent timestamp through the shared ProtoConverters helpers
 * and hand each counter and gauge to the per-metric converters. responseToProto and
 * responseFromProto build on these two, so a change to a report field must be made in both
 * directions.
 */
package app.metrics

import heu.codec.ProtoConverters.instantToTimestamp
import heu.codec.ProtoConverters.protoToUuid
import heu.codec.ProtoConverters.timestampToInstant
import heu.codec.ProtoConverters.uuidToProto
import app.graph.CounterProto
import app.graph.ErrorResponseProto
import app.graph.GaugeProto
import app.graph.MetricsReportProto
import app.graph.MetricsReportResponseOrErrorProto
import app.ids.UuidUtils
import app.ids.UuidValueTwo
import heu.result.Result2

object MetricsMapper {
    /**
     * Counters and gauges are mapped in list order, so a round trip through fromProto keeps their
     * order; empty lists add no entries.
     */
    fun toProto(report: MetricsReport): MetricsReportProto = MetricsReportProto.newBuilder()
        .setAgentId(uuidToProto(report.agentId.value))
        .setProjectId(uuidToProto(report.projectId.value))
        .setAgentTimestamp(instantToTimestamp(report.agentTimestamp))
        .addAllCounters(report.counters.map { counterToProto(it) })
        .addAllGauges(report.gauges.map { gaugeToProto(it) })
        .build()

    /**
     * Arguments are positional, so they must stay in the order of MetricsReport's constructor:
     * agentId goes into UuidUtils and projectId into UuidValueTwo.
     */
    fun fromProto(proto: MetricsReportProto): MetricsReport = MetricsReport(
        UuidUtils(protoToUuid(proto.agentId)),
        UuidValueTwo(protoToUuid(proto.projectId)),
        timestampToInstant(proto.agentTimestamp),
        proto.countersList.map { counterFromProto(it) },
        proto.gaugesList.map { gaugeFromProto(it) }
    )

    /**
     * The metric's value goes into the proto's value field, and counterFromProto reads it back from
     * there.
     */
    fun counterToProto(metric: MetricsReport.CounterMetric): CounterProto = CounterProto.newBuilder()
        .setName(metric.name)
        .setValue(metric.value)
        .build()

    fun counterFromProto(counter: CounterProto): MetricsReport.CounterMetric = MetricsReport.CounterMetric(
        counter.name,
        counter.value
    )

    fun gaugeToProto(metric: MetricsReport.GaugeMetric): GaugeProto = GaugeProto.newBuilder()
        .setName(metric.name)
        .setValue(metric.value)
        .build()

    fun gaugeFromProto(gauge: GaugeProto): MetricsReport.GaugeMetric = MetricsReport.GaugeMetric(
        gauge.name,
        gauge.value
    )

    /**
     * The request id travels in the proto's requestId field and responseFromProto reads it back from
     * there. Only one of response or error is set, matching the result type.
     */
    fun responseToProto(result: Result2<MetricsReport>): MetricsReportResponseOrErrorProto =
        with(MetricsReportResponseOrErrorProto.newBuilder().setRequestId(result.requestId)) {
            // The when is a statement: each branch mutates the builder in the with scope, and its
            // return value is dropped.
            when (result) {
                is Result2.Success -> setResponse(toProto(result.response))
                is Result2.Error -> setError(
                    ErrorResponseProto.newBuilder().setMessage(result.message).build()
                )
            }
            build()
        }

    // A message carrying neither a response nor an error is rejected.
    fun responseFromProto(proto: MetricsReportResponseOrErrorProto): Result2<MetricsReport> =
        if (proto.hasResponse()) Result2.Success(
            requestId = proto.requestId,
            response = fromProto(proto.response)
        ) else if (proto.hasError()) Result2.Error(
            requestId = proto.requestId,
            message = proto.error.message
        ) else {
            // Reached only when both checks fail; since hasResponse is tested first, a message
            // reporting both would decode as Success.
            throw IllegalArgumentException("MetricsReportResponseOrErrorProto has neither response nor error")
        }
}
