// Stand-in for a host broker service that the module only passes on.
package com.hivemq.mqtt.handler.disconnect

class MqttServerDisconnector
