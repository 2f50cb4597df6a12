/*
 * Serialises topic keys and datapoints into compact byte arrays and back, using BigEndian for
 * every length and number. A key is the topic name's UTF-8 bytes followed by an 8-byte index. An
 * entry holds a timestamp, a length-prefixed unique id, topic and payload, and then a property
 * block made of a 4-byte count and strings with 2-byte lengths. encodeEntry sizes the array up
 * front with sizeOfAttributes, and decodeEntry must read the fields in exactly the order they were
 * written.
 */
package app.pulse.store

import app.datapoint.Datapoint
import app.datapoint.Datapoint.Property
import app.datapoint.DatapointImpl.PropertyImpl
import app.pulse.store.BigEndian.readInt
import app.pulse.store.BigEndian.readLong
import app.pulse.store.BigEndian.readShort
import app.pulse.store.BigEndian.writeInt
import app.pulse.store.BigEndian.writeLong
import app.pulse.store.BigEndian.writeShort
import com.google.common.base.Utf8
import com.google.common.collect.ImmutableList

object RecordCodec {
    /**
     * For the name "ab" and index 5 the result is 10 bytes: the two name bytes followed by the
     * 8-byte index.
     */
    fun encodeKey(key: String, index: Long): ByteArray {
        val keyBytes = key.toByteArray()
        val result = ByteArray(keyBytes.size + 8)
        System.arraycopy(keyBytes, 0, result, 0, keyBytes.size)
        writeLong(index, result, keyBytes.size)
        return result
    }

    fun decodeKey(bytes: ByteArray): StoredTopicKey {
        // The index is always taken from the last 8 bytes, and everything before it is treated as
        // the name.
        val key = TopicName.validate(String(bytes, 0, bytes.size - 8))
        val index = readLong(bytes, bytes.size - 8)
        return StoredTopicKey(key, index)
    }

    fun encodeEntry(datapoint: Datapoint): ByteArray {
        val payload = datapoint.payload
        val uniqueIdBytes = datapoint.uniqueId.toByteArray()
        val topicBytes = datapoint.topic.toByteArray()
        val attributes = sizeOfAttributes(datapoint.properties)
        // The 4 beside the attributes is the payload's length prefix, because sizeOfAttributes
        // already counts the property count. A 3-byte id, a 5-byte topic, a 10-byte payload and
        // one property "k"="v" need 8+4+3+4+5+4+10+10 = 48 bytes.
        val entry = ByteArray(
            8 + // timestamp
                4 + uniqueIdBytes.size +
                4 + topicBytes.size +
                4 + attributes +
                payload.size,
        )
        var offset = 0

        writeLong(datapoint.createdAtTimestamp, entry, offset)
        offset += 8

        writeInt(uniqueIdBytes.size, entry, offset)
        offset += 4
        System.arraycopy(uniqueIdBytes, 0, entry, offset, uniqueIdBytes.size)
        offset += uniqueIdBytes.size

        writeInt(topicBytes.size, entry, offset)
        offset += 4
        System.arraycopy(topicBytes, 0, entry, offset, topicBytes.size)
        offset += topicBytes.size

        writeInt(payload.size, entry, offset)
        offset += 4
        System.arraycopy(payload, 0, entry, offset, payload.size)
        offset += payload.size

        // Properties are written last, after the payload, even though the size sum above lists
        // them before it.
        writeAttributes(datapoint.properties, entry, offset)
        return entry
    }

    fun decodeEntry(bytes: ByteArray): Datapoint {
        var offset = 0

        val timestamp = readLong(bytes, offset)
        offset += 8

        val uniqueIdLength = readInt(bytes, offset)
        offset += 4
        // Strings are decoded as UTF-8, which matches the toByteArray calls in the encoders.
        val uniqueId = String(bytes, offset, uniqueIdLength)
        offset += uniqueIdLength

        val topicLength = readInt(bytes, offset)
        offset += 4
        val topic = String(bytes, offset, topicLength)
        offset += topicLength

        val payloadLength = readInt(bytes, offset)
        offset += 4
        val payload = ByteArray(payloadLength)
        System.arraycopy(bytes, offset, payload, 0, payloadLength)
        offset += payloadLength

        // The properties are added to the builder in the order they were stored.
        val attributes = readAttributes(bytes, offset)

        val builder = Datapoint.builder()
            .withPayload(payload)
            .withUniqueId(uniqueId)
            .withCreatedAt(timestamp)
            .withTopic(topic)

        attributes.forEach {
            builder.withProperty(it.key, it.value)
        }

        return builder.build()
    }

    /**
     * Reads only the leading 8 bytes, so an entry's creation time is available without decoding
     * the rest of it.
     */
    fun readTimestamp(bytes: ByteArray): Long {
        return readLong(bytes, 0)
    }

    /**
     * Guava's Utf8.encodedLength must agree with the byte count that toByteArray produces, or
     * writeAttributes would not fit the array.
     */
    fun sizeOfAttributes(properties: List<Property>): Int {
        var size = 4
        properties.forEach {
            size += sizeOfString(it.key)
            size += sizeOfString(it.value)
        }
        return size
    }

    fun writeAttributes(properties: List<Property>, bytes: ByteArray, offset: Int) {
        var offset1 = offset
        writeInt(properties.size, bytes, offset1)
        offset1 += 4
        properties.forEach {
            offset1 = writeString(it.key, bytes, offset1)
            offset1 = writeString(it.value, bytes, offset1)
        }
    }

    fun readAttributes(bytes: ByteArray, offset: Int): List<Property> {
        var offset1 = offset
        val count = readInt(bytes, offset1)
        offset1 += 4
        val builder = ImmutableList.builderWithExpectedSize<Property>(count)
        for (i in 0 until count) {
            // A property string written from null has length 0 and is read back as an empty
            // string.
            val keyLength = readShort(bytes, offset1)
            offset1 += 2
            val key = String(bytes, offset1, keyLength)
            offset1 += keyLength
            val valueLength = readShort(bytes, offset1)
            offset1 += 2
            val value = String(bytes, offset1, valueLength)
            offset1 += valueLength
            builder.add(PropertyImpl(key, value))
        }
        return builder.build()
    }

    /**
     * Returns the offset just past the written bytes so that calls can be chained; a string longer
     * than 65535 encoded bytes makes writeShort throw.
     */
    fun writeString(value: String?, bytes: ByteArray, offset: Int): Int {
        val valueBytes = value?.toByteArray()
        return writeBytes(valueBytes, bytes, offset)
    }

    fun writeBytes(value: ByteArray?, bytes: ByteArray, offset: Int): Int {
        var offset = offset
        val length = value?.size ?: 0
        writeShort(length, bytes, offset)
        offset += 2
        // Returning early also keeps a null value away from System.arraycopy.
        if (length == 0) {
            return offset
        }
        System.arraycopy(value, 0, bytes, offset, length)
        offset += length
        return offset
    }

    fun sizeOfString(value: String?): Int {
        val length = if (value == null) 0 else Utf8.encodedLength(value)
        return 2 + length
    }
}
