/*
 * Runs a whole agent against a local central server that serves a model file, then checks what the
 * host sees through the connection handler. The model holds one asset tag, pump, with a field v.
 * Once the agent starts, the test polls until the asset appears and checks its id, topic and
 * schema. It then rewrites the model file with new versions and tells the server to send it. It
 * waits for the scheduler to reach each version before checking what the asset-changed listener
 * heard.
 */
package pulse

import agent.index.Plant
import agent.index.Plant.Companion.DECIMAL
import agent.index.Plant.Companion.node
import agent.index.Plant.Companion.tag
import app.computation2.Dispatcher
import app.config.PulseConfig
import app.config.StorageMode
import app.datapoint.Datapoint
import app.persistence.rocksdb.PersistenceContext
import app.persistence.rocksdb.StoreListener
import app.pulse.persistence.PulseStorageFactory
import app.serial.ModelCodec
import com.codahale.metrics.MetricRegistry
import com.hivemq.configuration.info.SystemInformation
import com.hivemq.edge.modules.pulse.PulseComponents
import java.io.File
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import pulse.config.TokenStore
import standin.CentralServer

class PulseAssetProviderTest {

    @Test
    fun `the host gets this agent's asset tags with a schema of their fields, and hears of changed assets`(@TempDir dir: File) {
        val p = Plant()
        // The subtype marks the tag as an asset, with a generic JSON object as its data.
        val pump = p.add(tag("pump", """{"subtype":"pulse.tag.asset","dataTypeId":"hivemq.datatypes.generic.object","dataSerializationFormatId":"hivemq.serializations.generic.json.object"}"""))
        // The field selects key v of the payload, and the schema check below expects v among its
        // properties.
        p.add(node("hivemq.node.field", props = """{"selector":["v"],$DECIMAL}""", name = "v"), under = pump)
        val model = File(dir, "model.json").apply { writeBytes(ModelCodec.serialize(p.model())) }
        val server = CentralServer(model, agentId = p.agent.id.value, out = {})
        // Set before the agent starts, so the connection to the server does not use TLS.
        System.setProperty("PULSE_AGENT_TLS_DISABLED", "true")
        val token = server.connectionString(server.start(0))
        val settings = PulseConfig.create(emptyMap(), StorageMode.IN_MEMORY, emptyMap())
        val listener = StoreListener()
        val storage = PulseStorageFactory(settings, listener, PersistenceContext(dir))
        val components = PulseComponents(MetricRegistry(), SystemInformation(dir, File(dir, "token"), dir, "2025.1"), settings,
            TokenStore(File(dir, "token")).apply { store(token) }, storage, PersistenceContext(dir), object : Dispatcher {
                override fun dispatch(dp: Datapoint) = CompletableFuture.completedFuture<Void>(null)
            })
        // Listener calls may come from agent threads while the test reads the list, hence a
        // copy-on-write list.
        val heard = CopyOnWriteArrayList<List<String>>()
        components.connectionHandler.addAssetChangedListener { assets -> heard += assets.map { it.name() } }
        try {
            components.agentManager.startAgent().get(10, TimeUnit.SECONDS)
            val deadline = System.currentTimeMillis() + 10_000
            // Assets arrive asynchronously after startup, so this waits up to ten seconds for the
            // first one.
            while (components.connectionHandler.getAssets().get().isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)

            val asset = components.connectionHandler.getAssets().get().single()
            assertEquals(pump.id.toString(), asset.id())
            assertEquals("plant/pump", asset.topic())
            assertTrue(JSONObject(asset.schema()).getJSONObject("properties").has("v"))
            assertEquals(asset, components.connectionHandler.getAsset(pump.id.toString()).get())

            // Renames pump in the model, writes the model with the given version and asks the
            // server to send it. It then waits for the scheduler's graph to reach that version.
            fun push(version: Long, name: String) {
                val nodes = p.nodes.map { if (it.id == pump.id) it.copy(name = name) else it }
                model.writeBytes(ModelCodec.serialize(p.model(version).copy(nodes = nodes)))
                server.command("model")
                val scheduler = components.agentManager.getAgent()!!.getScheduler()
                while (scheduler.graph?.version != version && System.currentTimeMillis() < deadline + 10_000) Thread.sleep(20)
            }
            // Version 2 keeps the name, yet the check below expects this push to be heard too.
            push(2, "pump")
            push(3, "big pump")
            // Both pushes are awaited in order, so the list ends with one call per version.
            while (heard.lastOrNull() != listOf("big pump") && System.currentTimeMillis() < deadline + 20_000) Thread.sleep(20)
            assertEquals(listOf(listOf("pump"), listOf("big pump")), heard)
        } finally {
            // Stops the agent before the server and the storage it uses.
            components.agentManager.stopAgent().get(20, TimeUnit.SECONDS)
            server.stop()
            storage.executor.shutdown()
            listener.shutdown()
        }
    }
}
