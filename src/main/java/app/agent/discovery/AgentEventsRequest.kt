/*
 * A request keyed by UUID and event type. @JvmOverloads gives Java constructors that omit the
 * defaulted trailing fields.
 */
package app.agent.discovery

import java.util.UUID

data class AgentEventsRequest @JvmOverloads constructor(
    val requestId: UUID,
    val eventTypeId: String,
    val eventIds: Set<String> = emptySet(),
    val delete: Boolean = false
)
