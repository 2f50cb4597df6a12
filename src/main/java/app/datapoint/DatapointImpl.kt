package app.datapoint

import java.util.UUID

/**
 * Immutable datapoint built by [Datapoint.builder].
 */
class DatapointImpl(
    override val uniqueId: String,
    override val payload: ByteArray,
    override val topic: String,
    override val createdAtTimestamp: Long,
    override val properties: List<Datapoint.Property>
) : Datapoint {

    data class PropertyImpl(override val key: String, override val value: String) : Datapoint.Property

    /**
     * Payload and topic are required; the unique id defaults to a random UUID, the creation time to now,
     * properties keep the order they were added in.
     */
    class Builder {
        private var payload: ByteArray? = null
        private var topic: String? = null
        private var uniqueId: String? = null
        private var createdAt: Long? = null
        private val properties = ArrayList<Datapoint.Property>()

        fun withPayload(payload: ByteArray) = apply { this.payload = payload }
        fun withTopic(topic: String) = apply { this.topic = topic }
        fun withUniqueId(uniqueId: String) = apply { this.uniqueId = uniqueId }
        fun withCreatedAt(createdAt: Long) = apply { this.createdAt = createdAt }
        fun withProperty(key: String, value: String) = apply { properties.add(PropertyImpl(key, value)) }

        fun build(): Datapoint = DatapointImpl(
            uniqueId ?: UUID.randomUUID().toString(),
            payload ?: throw IllegalStateException("payload is required"),
            topic ?: throw IllegalStateException("topic is required"),
            createdAt ?: System.currentTimeMillis(),
            properties.toList()
        )
    }
}
