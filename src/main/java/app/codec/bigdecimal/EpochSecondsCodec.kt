/*
 * Stores an Instant as an 8-byte little-endian signed count of whole seconds since the epoch.
 * Decode requires exactly 8 bytes and rebuilds the Long in the order encode wrote it, and format
 * decodes and prints the second count.
 */
package app.codec.bigdecimal

import app.datatype.Serializer
import kotlin.time.Instant

object EpochSecondsCodec : Serializer<Instant> {
    override fun decode(bytes: ByteArray): Instant {
        require(bytes.size == 8) { "Payload is not an Int64" }
        // Each byte is masked to 0..255 before shifting, so a high byte such as FF does not smear
        // ones into the upper bits; bytes 3C 00 followed by six zeros decode to 60.
        val sec = (bytes[0].toLong() and 0xFF) or
                ((bytes[1].toLong() and 0xFF) shl 8) or
                ((bytes[2].toLong() and 0xFF) shl 16) or
                ((bytes[3].toLong() and 0xFF) shl 24) or
                ((bytes[4].toLong() and 0xFF) shl 32) or
                ((bytes[5].toLong() and 0xFF) shl 40) or
                ((bytes[6].toLong() and 0xFF) shl 48) or
                ((bytes[7].toLong() and 0xFF) shl 56)

        return Instant.fromEpochSeconds(sec)
    }

    override fun encode(value: Instant): ByteArray {
        // The nanosecond part is discarded, so decode(encode(x)) gives x rounded down to a whole
        // second.
        val sec = value.epochSeconds

        return ByteArray(8).also { bytes ->
            bytes[0] = sec.toByte()
            bytes[1] = (sec shr 8).toByte()
            bytes[2] = (sec shr 16).toByte()
            bytes[3] = (sec shr 24).toByte()
            bytes[4] = (sec shr 32).toByte()
            bytes[5] = (sec shr 40).toByte()
            bytes[6] = (sec shr 48).toByte()
            bytes[7] = (sec shr 56).toByte()
        }
    }

    override fun format(bytes: ByteArray): String {
        val sec = decode(bytes).epochSeconds
        return sec.toString()
    }
}
