/*
 * Factory the broker calls to get the pre-publish handler. It passes on only the stored-topic
 * manager and the agent manager it was built with.
 */
package app.publish

import app.pulse.persistence.StoredTopicManager
import com.hivemq.bootstrap.factories.PrePublishProcessorHandling
import com.hivemq.bootstrap.factories.PrePublishProcessorHandlingFactory
import com.hivemq.configuration.service.ConfigurationService
import com.hivemq.mqtt.handler.connack.MqttConnacker
import com.hivemq.mqtt.handler.disconnect.MqttServerDisconnector
import com.hivemq.mqtt.message.dropping.IncomingPublishDropper
import com.hivemq.mqtt.message.dropping.MessageDroppedService

class PublishHandlerFactory (private val interceptor: StoredTopicManager,
                             private val pulseCollector: com.hivemq.edge.modules.pulse.PulseAgentManager) : PrePublishProcessorHandlingFactory {

    /**
     * Each call returns a new PublishHandler that shares the same two collaborators; the
     * connacker, disconnector, dropper, configuration service and dropped-message service are not
     * used.
     */
    override fun build(
        mqttConnacker: MqttConnacker,
        mqttServerDisconnector: MqttServerDisconnector,
        incomingPublishDropper: IncomingPublishDropper,
        configurationService: ConfigurationService,
        messageDroppedService: MessageDroppedService
    ): PrePublishProcessorHandling {
        return PublishHandler(interceptor, pulseCollector)
    }
}
