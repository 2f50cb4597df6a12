/*
 * Holds one Quatenor payload: a required metric list plus an optional timestamp, sequence number,
 * uuid and raw body bytes. Its equality treats the byte array by content.
 */
package heu.dataset

import java.math.BigInteger

data class QuatenorBv1_0Payload(
    val timestamp: BigInteger? = null,
    val metrics: List<Metric2>,
    val seq: BigInteger? = null,
    val uuid: String? = null,
    val body: ByteArray? = null
) {
    // The body is compared and hashed by content, not by array identity.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuatenorBv1_0Payload) return false
        if (timestamp != other.timestamp) return false
        if (metrics != other.metrics) return false
        if (seq != other.seq) return false
        if (uuid != other.uuid) return false
        // contentEquals accepts nulls, so two null bodies match, while a null body and an empty
        // body do not.
        if (!body.contentEquals(other.body)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = timestamp?.hashCode() ?: 0
        result = 31 * result + metrics.hashCode()
        result = 31 * result + (seq?.hashCode() ?: 0)
        result = 31 * result + (uuid?.hashCode() ?: 0)
        // A null body hashes to 0, which keeps the hash consistent with equals.
        result = 31 * result + (body?.contentHashCode() ?: 0)
        return result
    }
}
