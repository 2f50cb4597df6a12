/*
 * Checks that PublishSender.dispatch turns a Datapoint into a single publish handed to the host's
 * PublishService. The stub service records each publish and returns a completed future, so the
 * test can wait on dispatch and then check the recorded publish's quality of service, topic,
 * payload bytes and user properties.
 */
package app.publish

import app.datapoint.Datapoint
import com.hivemq.configuration.service.ConfigurationService
import com.hivemq.configuration.service.PersistenceMode
import com.hivemq.extension.sdk.api.packets.general.Qos
import com.hivemq.extension.sdk.api.services.publish.Publish
import com.hivemq.extension.sdk.api.services.publish.PublishService
import com.hivemq.extension.sdk.api.services.publish.PublishToClientResult
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import java.util.concurrent.CompletableFuture

class PublishSenderTest {

    @Test
    fun `dispatch hands the host an at-least-once publish with topic, payload and properties in order`() {
        val sent = mutableListOf<Publish>()
        val service = object : PublishService {
            override fun publish(publish: Publish): CompletableFuture<Void> {
                sent.add(publish)
                return CompletableFuture.completedFuture(null)
            }

            // Publishing to a single client is not expected; a call would fail the test.
            override fun publishToClient(publish: Publish, clientId: String): CompletableFuture<PublishToClientResult> =
                throw UnsupportedOperationException()
        }
        val datapoint = Datapoint.builder().withTopic("out/a").withPayload(byteArrayOf(1, 2))
            .withProperty("b", "2").withProperty("a", "1").build()

        PublishSender(service, ConfigurationService(PersistenceMode.IN_MEMORY)).dispatch(datapoint).get()

        val publish = sent.single()
        assertEquals(Qos.AT_LEAST_ONCE, publish.qos)
        assertEquals("out/a", publish.topic)
        val payload = publish.payload.get()
        // Absolute get by index reads the buffer without moving its position.
        assertEquals(listOf<Byte>(1, 2), List(payload.remaining()) { payload.get(it) })
        assertEquals(listOf("b" to "2", "a" to "1"), publish.userProperties.asList().map { it.name to it.value })
    }
}
