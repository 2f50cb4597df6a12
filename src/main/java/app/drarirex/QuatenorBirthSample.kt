package app.drarirex

import heu.dataset.Metric2
import java.math.BigInteger

/**
 * Representation of one decoded Quatenor birth certificate and its sightings.
 */
data class QuatenorBirthSample(
    val key: QuatenorKey,
    val firstSeen: Long,
    val lastSeen: Long,
    val count: Int,
    val metrics: List<Metric2>,
    val sizeBytes: Long,
    val birthTimestamp: Long,
    val bdSeq: BigInteger? = null
) {
    /**
     * Computed on each access, so a copied sample always matches its key.
     */
    val topic: String get() = BirthTopics.topicFor(key)

    /**
     * Returns a copy with the sighting fields updated for a repeated birth.
     */
    fun withSighting(
        seenAt: Long,
        metrics: List<Metric2>,
        sizeBytes: Long,
        birthTimestamp: Long,
        bdSeq: BigInteger? = null
    ): QuatenorBirthSample = copy(
        lastSeen = maxOf(lastSeen, seenAt),
        count = count + 1,
        metrics = metrics,
        sizeBytes = sizeBytes,
        birthTimestamp = birthTimestamp,
        bdSeq = bdSeq
    )
}
