// Stand-in for the host broker's pre-publish handler contract, its factory and its result.
package com.hivemq.bootstrap.factories

import com.google.common.util.concurrent.ListenableFuture
import com.hivemq.configuration.service.ConfigurationService
import com.hivemq.mqtt.handler.connack.MqttConnacker
import com.hivemq.mqtt.handler.disconnect.MqttServerDisconnector
import com.hivemq.mqtt.message.dropping.IncomingPublishDropper
import com.hivemq.mqtt.message.dropping.MessageDroppedService
import com.hivemq.mqtt.message.publish.PUBLISH
import java.util.concurrent.ExecutorService

interface PrePublishProcessorHandling {
    fun apply(
        publish: PUBLISH,
        sender: String?,
        executorService: ExecutorService,
        messageDroppedService: MessageDroppedService,
    ): ListenableFuture<HandlerResult>
}

interface PrePublishProcessorHandlingFactory {
    fun build(
        mqttConnacker: MqttConnacker,
        mqttServerDisconnector: MqttServerDisconnector,
        incomingPublishDropper: IncomingPublishDropper,
        configurationService: ConfigurationService,
        messageDroppedService: MessageDroppedService,
    ): PrePublishProcessorHandling
}

/**
 * What a handler tells the host: whether to drop the publish, whether to disconnect the client, the
 * publish to go on with, and an optional reason.
 */
class HandlerResult(
    val dropped: Boolean,
    val disconnect: Boolean,
    val publish: PUBLISH,
    val reasonString: String?,
    val reasonCode: Any?,
) {
    constructor(dropped: Boolean, publish: PUBLISH, reasonString: String?) : this(dropped, false, publish, reasonString, null)
}
