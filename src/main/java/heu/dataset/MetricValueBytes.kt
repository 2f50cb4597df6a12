/*
 * Wraps a byte array as a MetricValue and overrides equality and hashing, so two arrays with the
 * same bytes are equal rather than only the same array.
 */
package heu.dataset

data class MetricValueBytes(val value: ByteArray) : MetricValue {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MetricValueBytes) return false

        return value.contentEquals(other.value)
    }

    override fun hashCode(): Int {
        return value.contentHashCode()
    }
}
