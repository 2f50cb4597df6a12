package app.report

import agent.events.DefaultDeviationEvent
import agent.events.EventDescriptor
import agent.events.EventType
import app.deviation.DeviationDetailService
import app.deviation.LevelJson
import discovery.sources.DeviationSource
import heu.model.Deviation
import java.util.UUID

/**
 * The "default-deviations" events: one per stored deviation sample, keyed by the deviation id.
 * Deleting removes the samples whose ids parse as UUIDs.
 */
class DeviationProvider(private val service: DeviationDetailService) : DeviationSource {
    override val identifier: String = EventType.DEFAULT_DEVIATIONS.identifier

    override fun samples(): List<EventDescriptor> = service.listSamples().map(::toDeviationEvent)

    override fun samples(ids: Set<String>): List<EventDescriptor> =
        service.listSamples().filter { it.deviationId.toString() in ids }.map(::toDeviationEvent)

    override fun count(): Int = service.sampleCount()

    override fun matches(ids: Set<String>): Boolean {
        ids.mapNotNull { runCatching { UUID.fromString(it) }.getOrNull() }.forEach { service.removeSample(it) }
        return true
    }
}

/** The event form of a deviation, shared with the detail events. */
internal fun toDeviationEvent(deviation: Deviation) = DefaultDeviationEvent(
    deviation.deviationId.toString(),
    deviation.nodeId.toString(),
    DefaultDeviationEvent.DeviationType.valueOf(deviation.deviationType.name),
    LevelJson.toJson(deviation.fieldSelector),
    deviation.dataType,
    deviation.count,
    deviation.lastOccurrence.toEpochMilli(),
)
