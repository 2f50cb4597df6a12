package app.drarirex

/**
 * Supplies the per-message limit, in bytes, that an oversized-birth report names.
 */
fun interface Clock {
    fun now(): Long
}
