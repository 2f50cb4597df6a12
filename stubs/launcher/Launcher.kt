// Stand-in launcher: does the host broker's part in starting the module (see the comment on main below).
package launcher

import com.hivemq.bootstrap.factories.HandlerResult
import com.hivemq.configuration.info.SystemInformation
import com.hivemq.configuration.service.ConfigurationService
import com.hivemq.configuration.service.PersistenceMode
import com.hivemq.edge.modules.pulse.PulseMain
import com.hivemq.extension.sdk.api.services.publish.Publish
import com.hivemq.extension.sdk.api.services.publish.PublishService
import com.hivemq.extension.sdk.api.services.publish.PublishToClientResult
import com.hivemq.mqtt.handler.connack.MqttConnacker
import com.hivemq.mqtt.handler.disconnect.MqttServerDisconnector
import com.hivemq.mqtt.message.dropping.IncomingPublishDropper
import com.hivemq.mqtt.message.dropping.MessageDroppedService
import com.hivemq.mqtt.message.publish.PUBLISH
import edgecore.module.ModuleBootstrapInput
import edgecore.module.PersistenceBootstrapInput
import java.io.File
import java.util.UUID
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executors
import kotlin.system.exitProcess

/**
 * Stand-in for the host broker's part in starting the module, and no more: it creates PulseMain,
 * calls its two hooks with stand-in inputs, hands each MQTT publish read from standard input
 * ("topic payload" a line) to the registered pre-publish handler, and prints every publish the
 * module sends back. At the end of the input it runs the recorded shutdown hooks.
 *
 * Arguments: data folder, config folder, token folder, persistence mode (FILE or IN_MEMORY, default
 * FILE), host version. A connection string is put in the token folder's file pulse-connection-string.
 */
fun main(args: Array<String>) {
    val launcher = Launcher(
        File(args[0]), File(args[1]), File(args[2]),
        args.getOrNull(3)?.let(PersistenceMode::valueOf) ?: PersistenceMode.FILE,
        args.getOrNull(4) ?: "2025.1",
    )
    launcher.start()
    println("module started; type a topic and a payload a line")
    while (true) {
        val line = readLine() ?: break
        val parts = line.trim().split(Regex("\\s+"), limit = 2)
        if (parts[0].isEmpty()) continue
        val result = launcher.publish(parts[0], parts.getOrElse(1) { "" }.toByteArray())
        println("handled ${result.publish.topic} dropped=${result.dropped}")
    }
    launcher.stop()
    exitProcess(0)
}

class Launcher(
    dataFolder: File,
    configFolder: File,
    tokenFolder: File,
    mode: PersistenceMode = PersistenceMode.FILE,
    version: String = "2025.1",
    private val out: (String) -> Unit = ::println,
) {
    private val configuration = ConfigurationService(mode)
    private val system = SystemInformation(dataFolder, tokenFolder, configFolder, version)
    private val persistence = PersistenceBootstrapInput(configuration, system)
    private val executor = Executors.newSingleThreadExecutor()
    val module = ModuleBootstrapInput(system, configuration, PrintingPublishService(out))
    private val main = PulseMain()

    /** The persistence hook, then the module hook; with a connection string the second returns once a model is ready. */
    fun start() {
        main.bootstrapPulsePersistences(persistence)
        main.afterPersistenceBootstrap(module)
    }

    /** Hands one publish to the pre-publish handler of the highest priority and waits for its result. */
    fun publish(topic: String, payload: ByteArray): HandlerResult {
        val handler = module.handlerService.factories.values.first()
            .build(MqttConnacker(), MqttServerDisconnector(), IncomingPublishDropper(), configuration, MessageDroppedService())
        val publish = PUBLISH(topic, payload, UUID.randomUUID().toString(), System.currentTimeMillis())
        return handler.apply(publish, "launcher", executor, MessageDroppedService()).get()
    }

    fun stop() {
        persistence.shutdownHooks().forEach { it.run() }
        executor.shutdown()
    }

    /** The host's publish service: prints each publish the module sends. */
    private class PrintingPublishService(private val out: (String) -> Unit) : PublishService {
        override fun publish(publish: Publish): CompletableFuture<Void> {
            val payload = publish.payload.map { ByteArray(it.remaining()).also { b -> it.duplicate().get(b) } }.orElse(ByteArray(0))
            out("publish ${publish.topic} qos=${publish.qos} payload=${String(payload)} properties=" +
                publish.userProperties.asList().joinToString { "${it.name}=${it.value}" })
            return CompletableFuture.completedFuture(null)
        }

        override fun publishToClient(publish: Publish, clientId: String): CompletableFuture<PublishToClientResult> =
            CompletableFuture.failedFuture(UnsupportedOperationException("publishToClient"))
    }
}
