package com.hivemq.edge.modules.pulse.agent.api.model

import java.util.UUID

/**
 * An asset as the dev-mode API receives it; every field may be missing in a request.
 */
class Asset(
    val id: UUID? = null,
    val name: String? = null,
    val topic: String? = null,
    val description: String? = null,
    val schema: String? = null,
)
