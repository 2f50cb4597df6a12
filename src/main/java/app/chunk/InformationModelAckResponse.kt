package app.chunk

/**
 * Empty response to an acknowledgement request.
 */
data class InformationModelAckResponse(
    val placeholder: kotlin.Unit = kotlin.Unit
)
