package app.drarirex

/**
 * Told about every birth the discovery cache drops for its size.
 */
interface DiscoveryTracker {
    fun record(topic: String, measured: String, sizeBytes: Long)

    fun flush()
}
