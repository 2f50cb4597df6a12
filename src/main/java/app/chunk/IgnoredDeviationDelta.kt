package app.chunk

import heu.ids.DeviationId
import heu.model.IgnoredDeviation

/**
 * Represents an update to an ignored deviation.
 */
data class IgnoredDeviationDelta(
    val previousId: DeviationId,
    val updatedDeviation: IgnoredDeviation?
)
