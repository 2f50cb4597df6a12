package app.chunk

import java.util.UUID
import heu.model.IgnoredDeviation

/**
 * Represents an update to an ignored deviation.
 */
data class IgnoredDeviationDelta(
    val previousId: UUID,
    val updatedDeviation: IgnoredDeviation?
)
