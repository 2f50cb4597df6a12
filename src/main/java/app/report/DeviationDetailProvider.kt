/*
 * Builds one detail event per deviation sample that the service stores, keyed by the deviation id
 * as a string. The source keeps the interface defaults, so count builds every event and deletion
 * reports false.
 */
package app.report

import agent.events.DefaultDeviationDetailEvent
import agent.events.EventDescriptor
import agent.events.EventType
import app.deviation.DeviationDetailService
import discovery.sources.DeviationSource
import java.util.UUID

/**
 * The "default-deviations-detail" events: per stored deviation sample the deviation, the node's
 * last valid payload (if any) and the last deviating payload.
 */
class DeviationDetailProvider(private val service: DeviationDetailService) : DeviationSource {
    override val identifier: String = EventType.DEFAULT_DEVIATIONS_DETAIL.identifier

    override fun samples(): List<EventDescriptor> = service.listSamples().mapNotNull { toEvent(it.deviationId) }

    /**
     * Ids that do not parse as UUIDs are dropped without error.
     */
    override fun samples(ids: Set<String>): List<EventDescriptor> =
        ids.mapNotNull { runCatching { UUID.fromString(it) }.getOrNull() }.mapNotNull(::toEvent)

    private fun toEvent(id: UUID): DefaultDeviationDetailEvent? {
        // If the service has no sample for the id, null is returned and the id produces no event.
        val detail = service.findSample(id) ?: return null
        return DefaultDeviationDetailEvent(
            id.toString(),
            toDeviationEvent(detail.deviation),
            detail.lastValidPayload,
            detail.lastDeviatedPayload,
        )
    }
}
