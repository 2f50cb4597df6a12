package app.topics

/**
 * Request para obter detalhes de um tópico não governado.
 */
data class GetUngovernedDataPointRequest(
    val requestId: Long,
    val topic: String
)
