package heu.codec

import com.google.protobuf.Timestamp
import app.graph.UuidProto
import java.time.Instant
import java.util.UUID

// Conversion utilities for common protobuf types.
object ProtoConverters {
    /**
     * Converts a Java UUID to its protobuf representation.
     * @param uuid The UUID to convert
     * @return The protobuf UuidProto message containing the 128-bit UUID as two 64-bit longs
     */
    fun uuidToProto(uuid: UUID): UuidProto =
        UuidProto
            .newBuilder()
            .setMostSignificantBits(uuid.mostSignificantBits)
            .setLeastSignificantBits(uuid.leastSignificantBits)
            .build()

    /**
     * Converts a protobuf UuidProto to a Java UUID.
     * @param proto The protobuf UuidProto message
     * @return The Java UUID constructed from the protobuf representation
     */
    fun protoToUuid(proto: UuidProto): UUID = UUID(proto.mostSignificantBits, proto.leastSignificantBits)

    /**
     * Converts a java.time.Instant to a protobuf Timestamp.
     * @param instant The Instant to convert
     * @return The protobuf Timestamp message with seconds and nanos
     */
    fun instantToTimestamp(instant: Instant): Timestamp =
        Timestamp
            .newBuilder()
            .setSeconds(instant.epochSecond)
            .setNanos(instant.nano)
            .build()

    /**
     * Converts a protobuf Timestamp to a java.time.Instant.
     * @param timestamp The protobuf Timestamp message
     * @return The Java Instant representing the same point in time
     */
    fun timestampToInstant(timestamp: Timestamp): Instant =
        Instant.ofEpochSecond(timestamp.seconds, timestamp.nanos.toLong())
}
