/*
 * Stores an Instant as an 8-byte little-endian signed count of milliseconds since the epoch.
 * Encode and decode mirror each other's byte order, and format decodes and then prints that
 * millisecond count.
 */
package app.codec.bigdecimal

import app.datatype.Serializer
import kotlin.time.Instant

object EpochMillisCodec : Serializer<Instant> {
    override fun decode(bytes: ByteArray): Instant {
        require(bytes.size == 8) { "Payload is not an Int64" }
        // Masking each byte with 0xff stops sign extension before shifting; for example, bytes E8
        // 03 followed by six zeros give 232 + 768 = 1000.
        val v =
            (bytes[0].toLong() and 0xffL) or
                ((bytes[1].toLong() and 0xffL) shl 8) or
                ((bytes[2].toLong() and 0xffL) shl 16) or
                ((bytes[3].toLong() and 0xffL) shl 24) or
                ((bytes[4].toLong() and 0xffL) shl 32) or
                ((bytes[5].toLong() and 0xffL) shl 40) or
                ((bytes[6].toLong() and 0xffL) shl 48) or
                ((bytes[7].toLong() and 0xffL) shl 56)

        return Instant.fromEpochMilliseconds(v)
    }

    override fun encode(value: Instant): ByteArray {
        // Any part of the instant finer than a millisecond is dropped here, so a round trip
        // returns a truncated value.
        val v = value.toEpochMilliseconds()

        return ByteArray(8).also { b ->
            b[0] = v.toByte()
            b[1] = (v shr 8).toByte()
            b[2] = (v shr 16).toByte()
            b[3] = (v shr 24).toByte()
            b[4] = (v shr 32).toByte()
            b[5] = (v shr 40).toByte()
            b[6] = (v shr 48).toByte()
            b[7] = (v shr 56).toByte()
        }
    }

    override fun format(bytes: ByteArray): String =
        decode(bytes).toEpochMilliseconds().toString()
}
