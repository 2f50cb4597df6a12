// Stand-ins for host broker services that the module only passes on.
package com.hivemq.mqtt.message.dropping

class MessageDroppedService

class IncomingPublishDropper
