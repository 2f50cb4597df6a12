package pulse.storedtopic

import app.datapoint.Datapoint

/**
 * A single stored topic message with its index.
 */
data class StoredTopicMessage(
    val datapoint: Datapoint,
    val index: Long
)
