// Stand-in for the host broker's internal MQTT PUBLISH message.
package com.hivemq.mqtt.message.publish

import com.hivemq.mqtt.message.mqtt5.Mqtt5UserProperties

class PUBLISH(
    val topic: String,
    val payload: ByteArray,
    val uniqueId: String,
    val timestamp: Long,
    val userProperties: Mqtt5UserProperties = Mqtt5UserProperties(emptyList()),
)
