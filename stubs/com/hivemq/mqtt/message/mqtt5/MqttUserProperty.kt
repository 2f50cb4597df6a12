// Stand-in for the host broker's MQTT 5 user property and the list that holds them.
package com.hivemq.mqtt.message.mqtt5

data class MqttUserProperty(val name: String, val value: String)

class Mqtt5UserProperties(private val properties: List<MqttUserProperty>) {
    fun asList(): List<MqttUserProperty> = properties
}
