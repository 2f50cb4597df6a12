package app.drarirex

/** One dropped-BIRTH occurrence: its [topic], a [measured] description of its size, and its [sizeBytes]. */
data class OversizedBirthDrop(val topic: String, val measured: String, val sizeBytes: Long)
