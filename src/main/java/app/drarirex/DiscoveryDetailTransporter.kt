package app.drarirex

import agent.events.Definition
import agent.events.EventDescriptor
import agent.events.QuatenorDiscoveryDetailEvent
import discovery.sources.DeviationSource
import heu.dataset.DataSet
import heu.dataset.Metric2
import heu.dataset.MetricValueDataSet
import heu.dataset.MetricValueTemplate
import heu.dataset.Template
import org.slf4j.LoggerFactory

/**
 * Transports the Quatenor discovery detail -- one event per discovered birth, carrying its topic,
 * birth timestamp and full metric shape (every metric's name, data type, dataset columns and
 * template members).
 *
 * It keeps no state of its own: each request re-reads the births from [source].
 *
 * @param source the [DiscoveryCache] the births are read from.
 */
class DiscoveryDetailTransporter(private val source: DiscoveryCache) : DeviationSource {

    /** The transporter key. */
    override val identifier: String = "quatenor-discovery-detail"

    /** The priority of this source. */
    val priority: Int get() = 0

    /** The whole discovered set -- one event per birth. */
    override fun samples(): List<EventDescriptor> = toPayload(source.snapshot())

    /**
     * The discovered births whose topic is in [keys]. An empty [keys] yields none.
     */
    override fun samples(keys: Set<String>): List<EventDescriptor> {
        // Returning early skips the snapshot read entirely when no topic is requested.
        if (keys.isEmpty()) return emptyList()
        // Matches on the birth's topic string and keeps the snapshot's order; topics in keys with
        // no birth are simply absent from the result.
        return toPayload(source.snapshot().filter { it.topic in keys })
    }

    /** Renders [births] as one published event each, tracing what was transported first. */
    private fun toPayload(births: List<QuatenorBirthSample>): List<EventDescriptor> {
        // Counting is an extra pass over every birth, so it runs only when trace logging is
        // enabled; the rendered result is the same either way.
        if (!log.isTraceEnabled) return births.map { toBirth(it) }

        // The counts feed only the trace line below and do not alter what is returned.
        val counts = BirthCounter.count(births)
        log.trace("Transporting {} Quatenor birth(s) under '{}': {} EoN, {} device(s), {} metric(s)",
                  births.size, identifier, counts.quatenorEdgeOfNetworks, counts.quatenorDevices, counts.metrics)

        // Every call renders each birth afresh from the snapshot; nothing is cached between
        // requests.
        return births.map { toBirth(it) }
    }

    /** Renders one [BirthSample] as a published birth event -- its identity plus full metric shape. */
    private fun toBirth(birth: QuatenorBirthSample): QuatenorDiscoveryDetailEvent =
        QuatenorDiscoveryDetailEvent(
            id = birth.topic,
            topic = BirthTopics.topicFor(birth.key),
            birthTimestamp = birth.birthTimestamp,
            metrics = birth.metrics.map { toMetric(it) })

    /**
     * Maps one decoded metric to the event's full metric shape, by its value --
     * [Definition.DataSetDef] for a dataset, [Definition.TemplateDef] (recursing into its members) for
     * a template, and a [Definition.ScalarDef] carrying the metric's declared datatype ordinal
     * otherwise.
     */
    private fun toMetric(metric: Metric2): Definition =
        when (val value = metric.value) {
            is MetricValueDataSet  -> Definition.DataSetDef(name = metric.name ?: "",
                                                            columns = toDatasetColumns(value.value))
            is MetricValueTemplate -> toTemplate(value.value, metric.name ?: "")
            else                   -> Definition.ScalarDef(name = metric.name ?: "",
                                                           quatenorDataType = metric.datatype?.toInt() ?: 0)
        }

    /** The columns of [dataSet], each paired with its declared column type by position. */
    private fun toDatasetColumns(dataSet: DataSet): List<Definition.DataSetDef.ColumnDef> =
        dataSet.columns.mapIndexed { index, column ->
            Definition.DataSetDef.ColumnDef(name = column,
                                            quatenorDataType = dataSet.types.getOrNull(index)?.toInt() ?: 0)
        }

    /** Renders a template's definition reference and its member metrics, recursing through [toMetric]. */
    private fun toTemplate(template: Template, templateName: String): Definition.TemplateDef =
        Definition.TemplateDef(name = templateName,
                               templateRef = template.templateRef,
                               members = template.metrics.map { toMetric(it) })

    /** Holds the class logger. */
    private companion object Marker {
        // Shared by all instances, so trace output from every transporter appears under this one
        // logger.
        private val log = LoggerFactory.getLogger(DiscoveryDetailTransporter::class.java)
    }
}
