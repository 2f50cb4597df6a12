package app.drarirex

/**
 * Bounds of the birth cache: the estimated bytes one birth may take, the total estimated bytes of
 * all retained births, and their count. As a [Clock] it gives the per-message limit.
 */
data class QuatenorRetentionConfig(
    val perMessageMemoryLimit: Long,
    val totalMemoryLimit: Long,
    val maxRetainedBirths: Long,
) : Clock {
    override fun now(): Long = perMessageMemoryLimit
}
