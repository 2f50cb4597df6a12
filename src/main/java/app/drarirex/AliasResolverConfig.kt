package app.drarirex

import java.time.Duration

/**
 * Parking limits: 256 parked messages per node, 8 MiB (8,388,608 bytes) of parked message bytes in
 * total, a per-message size limit of 1 MiB (1,048,576 bytes), and a 60-second park TTL by default.
 */
data class AliasResolverConfig(
    val perNodeParkedLimit: Int = 256,
    val totalParkedBytesLimit: Long = 8L * 1024 * 1024,
    val perMessageBytesLimit: Long = 1024L * 1024,
    val parkTtl: Duration = Duration.ofSeconds(60),
)
