/*
 * Starts the whole module through Launcher in dev mode with in-memory persistence and drives the
 * registered asset API directly. Each accepted create, update or delete should send the provider's
 * listeners the names of every asset then present, so the log holds one full list per change.
 * Refused requests return 400, 409 or 404 and add nothing to the log. launcher.stop sits in
 * finally so the module stops even when an assertion fails.
 */
package app.rest

import com.hivemq.configuration.service.PersistenceMode
import com.hivemq.edge.modules.pulse.agent.api.PulseAgentApi
import com.hivemq.edge.modules.pulse.agent.api.model.Asset
import com.hivemq.edge.modules.pulse.agent.api.model.Echo
import java.io.File
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import launcher.Launcher
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

class PulseAssetResourceTest {

    @Test
    fun `in dev mode the host gets the asset API, its changes reach the asset provider's listeners and bad requests are refused`(@TempDir dir: File) {
        // An empty dev-mode file in the folder puts the launcher in dev mode, under which the test
        // expects exactly one API resource to be registered.
        File(dir, "dev-mode").createNewFile()
        val launcher = Launcher(File(dir, "data"), dir, File(dir, "token"), PersistenceMode.IN_MEMORY, out = {})
        launcher.start()
        try {
            val api = launcher.module.apiRegistry.resources.single() as PulseAgentApi
            val heard = CopyOnWriteArrayList<List<String>>()
            launcher.module.assetProviderRegistry.providers.single().addAssetChangedListener { assets -> heard += assets.map { it.name() } }
            val pump = UUID.randomUUID()
            val valve = UUID.randomUUID()
            // Updates pass a null id in the body, since the id to change is given as a separate
            // argument.
            fun asset(id: UUID?, name: String) = Asset(id, name, "plant/$name", null, "{}")

            assertEquals(200, api.createAsset(asset(pump, "pump")).status)
            assertEquals(200, api.createAsset(asset(valve, "valve")).status)
            assertEquals(200, api.updateAsset(pump, asset(null, "big pump")).status)
            assertEquals(200, api.deleteAsset(valve).status)
            val echo = api.echo(Echo("hello"))
            assertEquals(200, echo.status)
            assertEquals("hello", (echo.entity as Echo).message)
            // Each entry is the full list of names after one change, in the order the changes were
            // made.
            assertEquals(listOf(listOf("pump"), listOf("pump", "valve"), listOf("big pump", "valve"), listOf("big pump")), heard)

            // Refused requests change nothing and tell no listener.
            assertEquals(400, api.createAsset(asset(UUID.randomUUID(), "")).status)
            // A second create with an existing id conflicts, and updating or deleting the already
            // deleted valve finds nothing, so the log stays at its four entries.
            assertEquals(409, api.createAsset(asset(pump, "other pump")).status)
            assertEquals(404, api.updateAsset(valve, asset(null, "valve")).status)
            assertEquals(404, api.deleteAsset(valve).status)
            assertEquals(4, heard.size)
        } finally {
            launcher.stop()
        }
    }
}
