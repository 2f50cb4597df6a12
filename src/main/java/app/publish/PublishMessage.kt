/*
 * Read-only Datapoint view of a broker PUBLISH, which reads each field from the wrapped message on
 * every access.
 */
package app.publish

import app.datapoint.Datapoint
import com.hivemq.mqtt.message.mqtt5.MqttUserProperty
import com.hivemq.mqtt.message.publish.PUBLISH

class PublishMessage(private val publish: PUBLISH) : Datapoint {

    /**
     * Exposes one MQTT user property's name and value as a Datapoint property.
     */
    class UserPropertyAdapter(private val property : MqttUserProperty) : Datapoint.Property {
        override val key: String
            get() = property.name
        override val value: String
            get() = property.value

    }

    override val uniqueId: String
        get() = publish.uniqueId
    override val payload: ByteArray
        get() = publish.payload
    override val topic: String
        get() = publish.topic
    override val createdAtTimestamp: Long
        get() = publish.timestamp
    /**
     * Builds a new adapter list on each read, in the order asList returns.
     */
    override val properties: List<Datapoint.Property>
        get() = publish.userProperties.asList().map { UserPropertyAdapter(it) }
}
