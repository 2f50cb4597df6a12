/*
 * Holds a tag id, a textual selector and a DeviationType.
 */
package heu.model

import java.util.UUID

data class IgnoredDeviation(
    val identifier: UUID,
    val tagId: UUID,
    val selector: String,
    val type: Deviation.DeviationType
)
