package app.drarirex

/**
 * Limits of Quatenor discovery, read from the environment first, then from the system property of
 * the same name; values are whole numbers (MB for the memory limits), unparsable or non-positive
 * values give the default. The per-message limit is capped at [transportCeilingMb], the single
 * gRPC frame a birth event must fit in (grpc-java's default inbound limit).
 */
object QuatenorMemoryLimits {
    const val PER_MESSAGE_LIMIT_MB_ENV = "HIVEMQ_DI_QUATENOR_DISCOVERY_MEMORY_PER_MESSAGE_LIMIT_MB"
    const val TOTAL_LIMIT_MB_ENV = "HIVEMQ_DI_QUATENOR_DISCOVERY_MEMORY_TOTAL_LIMIT_MB"
    const val MAX_BIRTHS_ENV = "HIVEMQ_DI_QUATENOR_DISCOVERY_MAX_BIRTHS"

    private const val MB = 1024L * 1024

    val transportCeilingMb: Long = 4
    val transportCeilingBytes: Long = transportCeilingMb * MB

    fun loadConfig(): QuatenorRetentionConfig = QuatenorRetentionConfig(
        perMessageMemoryLimit = minOf(read(PER_MESSAGE_LIMIT_MB_ENV, 1), transportCeilingMb) * MB,
        totalMemoryLimit = read(TOTAL_LIMIT_MB_ENV, 64) * MB,
        maxRetainedBirths = read(MAX_BIRTHS_ENV, 10_000),
    )

    private fun read(name: String, fallback: Long): Long {
        val raw = System.getenv(name) ?: System.getProperty(name) ?: return fallback
        return raw.trim().toLongOrNull()?.takeIf { it > 0 } ?: fallback
    }
}
