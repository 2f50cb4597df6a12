/*
 * Starts the module through the launcher against a local central server, then checks that a sum
 * computation from the served model publishes exactly one result.
 */
package pulse.computation

import agent.index.Plant
import agent.index.Plant.Companion.SUM
import app.serial.ModelCodec
import com.hivemq.configuration.service.PersistenceMode
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import launcher.Launcher
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import pulse.config.TokenStore
import standin.CentralServer

class ComputationStartTest {

    @Test
    fun `from the module's start, publishes on the inputs give one published result`(@TempDir dir: File) {
        val p = Plant()
        p.computation(SUM)
        val model = File(dir, "model.json").apply { writeBytes(ModelCodec.serialize(p.model())) }
        val server = CentralServer(model, agentId = p.agent.id.value, out = {})
        System.setProperty("PULSE_AGENT_TLS_DISABLED", "true")
        // The connection string is stored where the launcher reads its token, before the launcher
        // starts.
        TokenStore(File(dir, "token")).store(server.connectionString(server.start(0)))
        val out = LinkedBlockingQueue<String>()
        // Each line the launcher writes goes into the queue for the test to poll.
        val launcher = Launcher(File(dir, "data"), dir, File(dir, "token"), PersistenceMode.IN_MEMORY, out = { out.add(it) })
        try {
            launcher.start()
            launcher.publish("plant/a", "1.5".toByteArray())
            launcher.publish("plant/b", "2".toByteArray())

            // 1.5 + 2 gives 3.5, and only the text before the properties is compared.
            assertEquals("publish plant/out qos=AT_LEAST_ONCE payload=3.5", out.poll(10, TimeUnit.SECONDS)?.substringBefore(" properties="))
            // No further publish follows the one result.
            assertNull(out.poll(200, TimeUnit.MILLISECONDS))
        } finally {
            launcher.stop()
            server.stop()
        }
    }
}
