package app.topics

/**
 * Request para buscar lista de tópicos não governados.
 */
data class GetUngovernedTopicsRequest(
    val requestId: Long,
    val limit: Long,
    val offset: Long,
)
