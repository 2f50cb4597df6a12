/*
 * Converts a discovery-detail event (a topic, a birth timestamp and a list of metric definitions)
 * to and from an AgentEventProto envelope whose name field carries the event id. toSink fills the
 * detail message and encodes each metric through toProtoMetric, which recurses into template
 * members. fromSink walks the same tree back with fromProtoMetric. Metric, column and member order
 * is kept in both directions.
 */
package agent.events

import agent.events.Definition.DataSetDef
import agent.events.Definition.DataSetDef.ColumnDef
import agent.events.Definition.ScalarDef
import agent.events.Definition.TemplateDef
import app.graph.AgentEventProto
import app.graph.AgentEventProto.EventCase
import app.graph.MetricProto
import app.graph.MetricProto.DataSetProto
import app.graph.MetricProto.DataSetRowProto
import app.graph.MetricProto.ScalarProto
import app.graph.MetricProto.StructureProto
import app.graph.QuatenorDiscoveryDetailEventProto

/**
 * Handles encoding and decoding of [QuatenorDiscoveryDetailEvent] to and from the protobuf wire format.
 *
 * The codec maps between the Kotlin data-class and [QuatenorDiscoveryDetailEventProto],
 * which carries the metric tree of the event.
 */
object QuatenorDiscoveryDetailCodec : EventMapper<QuatenorDiscoveryDetailEvent> {

    override val sinkConfig: EventCase = EventCase.QUATENOR_DISCOVERY_DETAIL

    override fun toSink(event: QuatenorDiscoveryDetailEvent): AgentEventProto {
        val builder: AgentEventProto.Builder = AgentEventProto.newBuilder()
        val detailBuilder: QuatenorDiscoveryDetailEventProto.Builder = QuatenorDiscoveryDetailEventProto.newBuilder()
            .setTopic(event.topic)
            .setBirthTimestamp(event.birthTimestamp)
        // Metrics are appended in list order, so fromSink rebuilds the list in the same order.
        for (metric in event.metrics) {
            detailBuilder.addMetrics(toProtoMetric(metric))
        }
        return builder
            .setQuatenorDiscoveryDetail(detailBuilder.build())
            .setName(event.id)
            .build()
    }

    override fun fromSink(proto: AgentEventProto): QuatenorDiscoveryDetailEvent {
        return QuatenorDiscoveryDetailEvent(
            id = proto.name,
            topic = proto.quatenorDiscoveryDetail.topic,
            birthTimestamp = proto.quatenorDiscoveryDetail.birthTimestamp,
            metrics = proto.quatenorDiscoveryDetail.metricsList.map { metric -> fromProtoMetric(metric) }
        )
    }

    // ── Metric tree helpers ─────────────────────────────────────────────────────

    private fun toProtoMetric(metric: Definition): MetricProto {
        // The name is set for every kind of definition before the branch, so each branch only
        // fills its own payload.
        val metricBuilder: MetricProto.Builder = MetricProto.newBuilder().setName(metric.name)
        when (metric) {
            is ScalarDef -> {
                metricBuilder.setScalar(ScalarProto.newBuilder()
                    .setQuatenorDataType(metric.quatenorDataType)
                    .build())
            }
            is DataSetDef -> {
                val dataSetBuilder: DataSetProto.Builder = DataSetProto.newBuilder()
                // Each column becomes one row message holding its name and type, so a data set
                // with columns a and b encodes as two rows.
                for (column in metric.columns) {
                    dataSetBuilder.addRows(DataSetRowProto.newBuilder()
                        .setName(column.name)
                        .setDataType(column.quatenorDataType)
                        .build())
                }
                metricBuilder.setDataSet(dataSetBuilder.build())
            }
            is TemplateDef -> {
                val templateBuilder: StructureProto.Builder = StructureProto.newBuilder()
                    .setTemplateRef(metric.templateRef ?: "")
                for (member in metric.members) {
                    // Members are encoded recursively, so templates nested inside templates keep
                    // their full depth.
                    templateBuilder.addMembers(toProtoMetric(member))
                }
                metricBuilder.setTemplate(templateBuilder.build())
            }
        }
        return metricBuilder.build()
    }

    private fun fromProtoMetric(metric: MetricProto): Definition {
        // The oneof case that was set during encoding selects which kind of definition is rebuilt.
        return when (metric.dataCase) {
            MetricProto.DataCase.SCALAR -> ScalarDef(metric.name, metric.scalar.quatenorDataType)
            MetricProto.DataCase.DATA_SET -> DataSetDef(
                metric.name,
                metric.dataSet.rowsList.map { row -> ColumnDef(name = row.name, quatenorDataType = row.dataType) }
            )
            MetricProto.DataCase.TEMPLATE -> TemplateDef(
                metric.name,
                metric.template.templateRef.ifEmpty { null },
                metric.template.membersList.map { member -> fromProtoMetric(member) }
            )
            // A metric with no payload still decodes as a scalar. Reading the unset scalar gives
            // protobuf's default instance, so its data type is the default value.
            MetricProto.DataCase.DATA_NOT_SET, null -> ScalarDef(metric.name, metric.scalar.quatenorDataType)
        }
    }
}
