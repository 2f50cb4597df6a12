/*
 * Runs the agent module against a local CentralServer, with TLS switched off by a system property,
 * and checks its lifecycle through the lines the server prints: handshake, full model download and
 * ack, stream opening and heartbeats. One server serves every test in the class, and its printed
 * lines collect in seen, which tests clear before use and poll with awaitLine. Further tests cover
 * a server that comes up late, a restart on the same data folder, activation through the status
 * provider, and the publish path through the event handler into the pulse store.
 */
package com.hivemq.edge.modules.pulse

import app.computation2.Dispatcher
import app.config.PulseConfig
import app.datapoint.Datapoint
import app.config.StorageMode
import app.persistence.rocksdb.PersistenceContext
import app.persistence.rocksdb.StoreListener
import app.pulse.persistence.PulseStorageFactory
import app.pulse.store.TopicName
import com.codahale.metrics.MetricRegistry
import com.hivemq.configuration.info.SystemInformation
import com.hivemq.configuration.service.ConfigurationService
import com.hivemq.configuration.service.PersistenceMode
import com.hivemq.mqtt.handler.connack.MqttConnacker
import com.hivemq.mqtt.handler.disconnect.MqttServerDisconnector
import com.hivemq.mqtt.message.dropping.IncomingPublishDropper
import com.hivemq.mqtt.message.dropping.MessageDroppedService
import com.hivemq.mqtt.message.publish.PUBLISH
import com.hivemq.pulse.status.Status
import launcher.Launcher
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import org.junit.jupiter.api.io.TempDir
import pulse.config.TokenStore
import standin.CentralServer
import java.io.File
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.TimeUnit

class PulseAgentTest {

    companion object {
        /**
         * The server's threads write here while tests read, hence the concurrent list; it is
         * shared by all tests, so each test that counts lines clears it first.
         */
        private val seen = CopyOnWriteArrayList<String>()
        /**
         * A one-second heartbeat lets heartbeat lines show up well within awaitLine's 10 s limit.
         */
        private val server = CentralServer(File("stubs/standin/example-model.json"), heartbeatSeconds = 1, out = { seen.add(it) })
        /**
         * Set once in startServer to the connection string for the server's port; each test stores
         * it in a TokenStore where the launcher finds it.
         */
        private var token = ""

        @JvmStatic
        @BeforeAll
        fun startServer() {
            // This is set before the server starts and before any launcher runs, so it applies to
            // every test.
            System.setProperty("PULSE_AGENT_TLS_DISABLED", "true")
            // Port 0 lets the system choose a free port, and the port start returns goes into the
            // connection string.
            token = server.connectionString(server.start(0))
        }

        @JvmStatic
        @AfterAll
        fun stopServer() = server.stop()

        /**
         * Polls every 20 ms until done holds or the deadline passes. It never fails by itself, so
         * callers assert afterwards.
         */
        private fun waitUntil(millis: Long, done: () -> Boolean) {
            val deadline = System.currentTimeMillis() + millis
            while (!done() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        }

        /**
         * Passes once at least times lines begin with start. The count includes every line since
         * the last seen.clear(), not only new ones.
         */
        private fun awaitLine(start: String, times: Int = 1) {
            waitUntil(10_000) { seen.count { it.startsWith(start) } >= times }
            assertTrue(seen.count { it.startsWith(start) } >= times, "server printed '$start' fewer than $times times")
        }
    }

    @Test
    fun `the module started with a connection string handshakes, downloads the model, opens the streams and sends heartbeats`(@TempDir dir: File) {
        seen.clear()
        TokenStore(File(dir, "token")).store(token)
        val launcher = Launcher(File(dir, "data"), dir, File(dir, "token"), PersistenceMode.IN_MEMORY, out = {})

        launcher.start()
        try {
            awaitLine("handshake agent=${server.agentId} project=${server.projectId}")
            // The trailing space keeps a later version such as 10 from matching version 1.
            awaitLine("full download version=1 ")
            awaitLine("ack version=1")
            awaitLine("topics stream opened")
            awaitLine("heartbeat version=1")
            // A heartbeat answer that asks for a handshake brings a new handshake.
            server.command("rehandshake")
            // Asks for two handshake lines, the first one included in the count.
            awaitLine("handshake agent=", 2)
            assertEquals(2000, launcher.module.handlerService.factories.firstKey())
        } finally {
            launcher.stop()
        }
    }

    @Test
    fun `an agent whose server is unreachable at the module's start connects once the server is up`(@TempDir dir: File) {
        val lines = CopyOnWriteArrayList<String>()
        // A second server with its own line list, so this test does not depend on the shared one.
        val later = CentralServer(File("stubs/standin/example-model.json"), out = { lines.add(it) })
        // Starting and then stopping the server yields a real port with nothing listening, so the
        // stored connection string points at a server that is down.
        val port = later.start(0)
        later.stop()
        TokenStore(File(dir, "token")).store(later.connectionString(port))
        val launcher = Launcher(File(dir, "data"), dir, File(dir, "token"), PersistenceMode.IN_MEMORY, out = {})
        // With no stored model the module hook waits for one.
        val started = CompletableFuture<Unit>()
        // start does not return until a model is stored, so it runs on its own thread, and the
        // future completes when it returns.
        Thread { started.complete(launcher.start()) }.start()
        try {
            // Past the agent's 30 s wait for the channel.
            Thread.sleep(35_000)
            // The server restarts on the same port, so the stored connection string reaches it.
            later.start(port)
            started.get(90, TimeUnit.SECONDS)
            assertTrue(lines.any { it.startsWith("handshake agent=${later.agentId}") })
            assertTrue(lines.any { it.startsWith("full download version=1 ") })
            // The ack can arrive after start returns, so it is polled.
            waitUntil(10_000) { lines.contains("ack version=1") }
            assertTrue(lines.contains("ack version=1"))
        } finally {
            launcher.stop()
            later.stop()
        }
    }

    @Test
    fun `a module started again on its data folder loads the stored model at start and governs its topics`(@TempDir dir: File) {
        seen.clear()
        TokenStore(File(dir, "token")).store(token)
        // These launchers use the default persistence mode, not IN_MEMORY as the other tests do,
        // so the data folder carries the model into the second launcher.
        val first = Launcher(File(dir, "data"), dir, File(dir, "token"), out = {})
        first.start()
        // Waiting for the ack makes the first run finish its download before it is stopped.
        awaitLine("ack version=1")
        first.stop()

        val again = Launcher(File(dir, "data"), dir, File(dir, "token"), out = {})
        again.start()
        try {
            // The hook has returned without a second download.
            assertEquals(2, seen.count { it.startsWith("handshake agent=") })
            assertEquals(1, seen.count { it.startsWith("full download") })
            // The payload does not fit the governed model for this topic, and exactly one
            // deviating count is expected.
            again.publish("plant/temperature", "hot".toByteArray())
            val deviating = again.module.metricRegistry.counter("com.hivemq.pulse.agent.governor.traffic.deviating.counter")
            waitUntil(10_000) { deviating.count > 0 }
            assertEquals(1, deviating.count)
        } finally {
            again.stop()
        }
    }

    @Test
    fun `the host's status provider stores the connection string and starts the agent, and deactivation stops it`(@TempDir dir: File) {
        seen.clear()
        val tokens = TokenStore(File(dir, "token"))
        val launcher = Launcher(File(dir, "data"), dir, File(dir, "token"), PersistenceMode.IN_MEMORY, out = {})
        launcher.start()
        try {
            val status = launcher.module.statusProviderRegistry.providers.single() as PulseStatusManager
            val assets = launcher.module.assetProviderRegistry.providers.single()
            val sink = launcher.module.statusEventSink.statuses

            // Text that is not a connection string returns false and leaves the token store empty.
            assertFalse(status.activatePulse("not-an-edge-connection-string"))
            assertTrue(tokens.load().isEmpty)

            // A valid string is stored, starts the agent (seen in the handshake line), sets the
            // sink's latest status to ACTIVATED and gives the asset provider assets.
            assertTrue(status.activatePulse(token))
            assertEquals(token, tokens.load().get())
            awaitLine("handshake agent=${server.agentId} project=${server.projectId}")
            assertEquals(Status.ActivationStatus.ACTIVATED, sink.last().activationStatus)
            assertTrue(assets.getAssets().isPresent)

            // Deactivation empties the token store and reports DEACTIVATED. The agent's stop is
            // not waited on, so the asset check below is polled.
            status.deactivatePulse()
            assertTrue(tokens.load().isEmpty)
            assertEquals(Status.ActivationStatus.DEACTIVATED, sink.last().activationStatus)
            // With the agent stopped the asset provider has no agent to ask.
            waitUntil(20_000) { !assets.getAssets().isPresent }
            assertFalse(assets.getAssets().isPresent)
        } finally {
            launcher.stop()
        }
    }

    @Test
    fun `a publish goes to the stored topics, then to the agent, and the broker's future completes either way`(@TempDir dir: File) {
        // The components are built by hand instead of through Launcher, so the event handler can
        // be called directly with an executor the test controls.
        val settings = PulseConfig.create(emptyMap(), StorageMode.IN_MEMORY, emptyMap())
        val storage = PulseStorageFactory(settings, StoreListener(), PersistenceContext(dir))
        val tokens = TokenStore(File(dir, "token")).apply { store(token) }
        val registry = MetricRegistry()
        val configuration = ConfigurationService(PersistenceMode.IN_MEMORY)
        val components = PulseComponents(registry, SystemInformation(dir, File(dir, "token"), dir, "2025.1"), settings,
            tokens, storage, PersistenceContext(dir), object : Dispatcher {
                override fun dispatch(dp: Datapoint) = CompletableFuture.completedFuture<Void>(null)
            })
        // The agent is started, and its start awaited, before any publish.
        components.agentManager.startAgent().get(10, TimeUnit.SECONDS)
        val handler = components.pulseEventHandler.build(MqttConnacker(), MqttServerDisconnector(), IncomingPublishDropper(),
            configuration, MessageDroppedService())
        // A topic without consumer and retention keeps nothing; this registers one with the default retention.
        storage.pulseStore.removeClient(TopicName("plant/temperature"))
        val executor = Executors.newSingleThreadExecutor()
        try {
            val publish = PUBLISH("plant/temperature", "21.5".toByteArray(), "id-1", System.currentTimeMillis())

            // The future yields the same PUBLISH instance, not dropped, after the payload has been
            // stored and counted.
            val result = handler.apply(publish, "client-1", executor, MessageDroppedService()).get(10, TimeUnit.SECONDS)

            assertSame(publish, result.publish)
            assertFalse(result.dropped)
            // The topic holds exactly one stored message, whose payload is the published text.
            val stored = storage.pulseStore.readBatch("plant/temperature", 10, Long.MAX_VALUE).get()
            assertEquals("21.5", String(stored.storedTopicMessages.single().datapoint.payload))
            assertEquals(1, registry.counter("com.hivemq.pulse.agent.governor.traffic.total.counter").count)

            // A host executor that no longer takes work fails the result instead of leaving it pending.
            executor.shutdown()
            val failure = assertThrows<ExecutionException> {
                handler.apply(publish, "client-1", executor, MessageDroppedService()).get(10, TimeUnit.SECONDS)
            }
            // The rejection reaches the caller as the cause of the ExecutionException thrown by
            // get.
            assertInstanceOf(RejectedExecutionException::class.java, failure.cause)
        } finally {
            // The executor is shut down and the agent's stop awaited in finally, so neither
            // outlives the test when an assertion fails.
            executor.shutdownNow()
            components.agentManager.stopAgent().get(20, TimeUnit.SECONDS)
        }
    }
}
