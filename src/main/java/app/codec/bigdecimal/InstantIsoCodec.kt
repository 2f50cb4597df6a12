/*
 * Reads an Instant from trimmed text by trying three forms in turn: an ISO-8601 instant with a
 * zone designator, then a local date-time, then a bare date. The last two are taken as UTC.
 * Encoding writes the instant's ISO-8601 string.
 */
package app.codec.bigdecimal

import app.datatype.Serializer
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeParseException
import kotlin.time.Instant

object InstantIsoCodec : Serializer<Instant> {

    override fun decode(bytes: ByteArray): Instant {
        val s = bytes.decodeToString().trim()

        // Try ISO-8601 with Z/offset first
        return try {
            Instant.parse(s)
        } catch (_: IllegalArgumentException) {
            // fallback for LocalDateTime or LocalDate
            val javaInstant = try {
                LocalDateTime.parse(s)
                    .toInstant(ZoneOffset.UTC)
            } catch (_: DateTimeParseException) {
                // A date-only value becomes midnight UTC. If this parse also fails, its
                // DateTimeParseException reaches the caller.
                LocalDate.parse(s)
                    .atStartOfDay()
                    .toInstant(ZoneOffset.UTC)
            }

            // Bridge java.time.Instant -> kotlin.time.Instant
            Instant.fromEpochSeconds(
                javaInstant.epochSecond,
                javaInstant.nano.toLong()
            )
        }
    }

    override fun encode(value: Instant): ByteArray =
        value.toString().encodeToByteArray()
}
