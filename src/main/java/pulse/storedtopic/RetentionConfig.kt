package pulse.storedtopic

/**
 * Represents the parsed retention parameters for a stored topic.
 * A topic with all fields null has no stored topic.
 */
data class RetentionConfig(
    val maxAmount: Int?,
    val maxBytes: Long?,
    val maxAgeSeconds: Int?
)
