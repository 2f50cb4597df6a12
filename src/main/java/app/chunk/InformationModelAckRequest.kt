package app.chunk

/**
 * Request acknowledging a version of the information model.
 */
data class InformationModelAckRequest(
    val acknowledgedVersion: Long
)
