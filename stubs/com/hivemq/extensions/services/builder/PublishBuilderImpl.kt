// Stand-in for the host broker's builder of SDK publishes: collects the fields and builds an
// immutable SDK Publish with its user properties.
package com.hivemq.extensions.services.builder

import com.hivemq.configuration.service.ConfigurationService
import com.hivemq.extension.sdk.api.packets.general.Qos
import com.hivemq.extension.sdk.api.packets.general.UserProperties
import com.hivemq.extension.sdk.api.packets.general.UserProperty
import com.hivemq.extension.sdk.api.packets.publish.PayloadFormatIndicator
import com.hivemq.extension.sdk.api.packets.publish.PublishPacket
import com.hivemq.extension.sdk.api.services.builder.PublishBuilder
import com.hivemq.extension.sdk.api.services.publish.Publish
import java.nio.ByteBuffer
import java.util.Optional

/**
 * The configuration service is held but never read, so nothing in this builder applies the host's
 * configured limits. The host's own builder reads its configuration to check the QoS and the
 * topic.
 */
class PublishBuilderImpl(@Suppress("unused") private val configurationService: ConfigurationService) : PublishBuilder {
    private var qos = Qos.AT_MOST_ONCE
    private var retain = false
    private var topic: String? = null
    private var payloadFormatIndicator: PayloadFormatIndicator? = null
    private var messageExpiryInterval: Long? = null
    private var responseTopic: String? = null
    private var correlationData: ByteBuffer? = null
    private var contentType: String? = null
    private var payload: ByteBuffer? = null
    private val userProperties = ArrayList<UserProperty>()

    override fun fromPublish(publishPacket: PublishPacket): PublishBuilder = copy(
        publishPacket.qos, publishPacket.retain, publishPacket.topic, publishPacket.payloadFormatIndicator,
        publishPacket.messageExpiryInterval, publishPacket.responseTopic, publishPacket.correlationData,
        publishPacket.contentType, publishPacket.payload, publishPacket.userProperties,
    )

    override fun fromPublish(publish: Publish): PublishBuilder = copy(
        publish.qos, publish.retain, publish.topic, publish.payloadFormatIndicator, publish.messageExpiryInterval,
        publish.responseTopic, publish.correlationData, publish.contentType, publish.payload, publish.userProperties,
    )

    private fun copy(
        qos: Qos, retain: Boolean, topic: String, indicator: Optional<PayloadFormatIndicator>, expiry: Optional<Long>,
        responseTopic: Optional<String>, correlationData: Optional<ByteBuffer>, contentType: Optional<String>,
        payload: Optional<ByteBuffer>, properties: UserProperties,
    ): PublishBuilder = apply {
        this.qos = qos
        this.retain = retain
        this.topic = topic
        this.payloadFormatIndicator = indicator.orElse(null)
        this.messageExpiryInterval = expiry.orElse(null)
        this.responseTopic = responseTopic.orElse(null)
        this.correlationData = correlationData.orElse(null)
        this.contentType = contentType.orElse(null)
        this.payload = payload.orElse(null)
        this.userProperties.clear()
        this.userProperties.addAll(properties.asList())
    }

    /**
     * Any QoS is accepted here, with no check against the host's configured maximum QoS as the
     * host's builder does.
     */
    override fun qos(qos: Qos): PublishBuilder = apply { this.qos = qos }

    override fun retain(retain: Boolean): PublishBuilder = apply { this.retain = retain }

    override fun topic(topic: String): PublishBuilder = apply {
        // Only empty topics and the wildcards '+' and '#' are refused here. The host's builder
        // also checks the topic's length and UTF-8 encoding against its configuration.
        require(topic.isNotEmpty() && !topic.contains('+') && !topic.contains('#')) { "Invalid publish topic '$topic'" }
        this.topic = topic
    }

    override fun payloadFormatIndicator(indicator: PayloadFormatIndicator): PublishBuilder =
        apply { this.payloadFormatIndicator = indicator }

    override fun messageExpiryInterval(interval: Long): PublishBuilder = apply { this.messageExpiryInterval = interval }

    override fun responseTopic(responseTopic: String): PublishBuilder = apply { this.responseTopic = responseTopic }

    override fun correlationData(correlationData: ByteBuffer): PublishBuilder = apply { this.correlationData = correlationData }

    override fun contentType(contentType: String): PublishBuilder = apply { this.contentType = contentType }

    override fun payload(payload: ByteBuffer): PublishBuilder = apply { this.payload = payload }

    override fun userProperty(key: String, value: String): PublishBuilder = apply { userProperties.add(Property(key, value)) }

    override fun build(): Publish = BuiltPublish(
        qos, retain, checkNotNull(topic) { "topic must be set" }, payloadFormatIndicator, messageExpiryInterval,
        responseTopic, correlationData?.asReadOnlyBuffer(), contentType, payload?.asReadOnlyBuffer(),
        Properties(userProperties.toList()),
    )

    private data class Property(private val name: String, private val value: String) : UserProperty {
        override fun getName(): String = name

        override fun getValue(): String = value
    }

    private class Properties(private val list: List<UserProperty>) : UserProperties {
        override fun getFirst(name: String): Optional<String> =
            Optional.ofNullable(list.firstOrNull { it.name == name }?.value)

        override fun getAllForName(name: String): List<String> = list.filter { it.name == name }.map { it.value }

        override fun asList(): List<UserProperty> = list

        override fun isEmpty(): Boolean = list.isEmpty()
    }

    private class BuiltPublish(
        private val qos: Qos,
        private val retain: Boolean,
        private val topic: String,
        private val payloadFormatIndicator: PayloadFormatIndicator?,
        private val messageExpiryInterval: Long?,
        private val responseTopic: String?,
        private val correlationData: ByteBuffer?,
        private val contentType: String?,
        private val payload: ByteBuffer?,
        private val userProperties: UserProperties,
    ) : Publish {
        override fun getQos(): Qos = qos

        override fun getRetain(): Boolean = retain

        override fun getTopic(): String = topic

        override fun getPayloadFormatIndicator(): Optional<PayloadFormatIndicator> = Optional.ofNullable(payloadFormatIndicator)

        override fun getMessageExpiryInterval(): Optional<Long> = Optional.ofNullable(messageExpiryInterval)

        override fun getResponseTopic(): Optional<String> = Optional.ofNullable(responseTopic)

        override fun getCorrelationData(): Optional<ByteBuffer> = Optional.ofNullable(correlationData)

        override fun getContentType(): Optional<String> = Optional.ofNullable(contentType)

        override fun getPayload(): Optional<ByteBuffer> = Optional.ofNullable(payload)

        override fun getUserProperties(): UserProperties = userProperties
    }
}
