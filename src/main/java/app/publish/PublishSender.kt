/*
 * Dispatcher that republishes a datapoint through the extension PublishService at QoS 1 (at least
 * once), carrying over its topic, payload and user properties.
 */
package app.publish

import app.computation2.Dispatcher
import app.datapoint.Datapoint
import com.hivemq.configuration.service.ConfigurationService
import com.hivemq.extension.sdk.api.packets.general.Qos
import com.hivemq.extension.sdk.api.services.publish.PublishService
import com.hivemq.extensions.services.builder.PublishBuilderImpl
import java.nio.ByteBuffer
import java.util.concurrent.CompletableFuture

class PublishSender(private val publishService: PublishService,
                    private val configurationService: ConfigurationService) : Dispatcher {

    override fun dispatch(datapoint: Datapoint): CompletableFuture<Void> {

        // Only topic, payload and properties are copied; the datapoint's uniqueId and
        // createdAtTimestamp are not set on the new publish.
        val pBuilder = PublishBuilderImpl(configurationService)
            .qos(Qos.AT_LEAST_ONCE)
            .topic(datapoint.topic)
            .payload(ByteBuffer.wrap(datapoint.payload))

        // User properties are added in the datapoint's list order.
        for (userProperty in datapoint.properties) {
            pBuilder.userProperty(userProperty.key, userProperty.value)
        }

        return publishService.publish(pBuilder.build());
    }
}
