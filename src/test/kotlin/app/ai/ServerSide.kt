package app.ai

import io.grpc.ManagedChannel
import io.grpc.MethodDescriptor
import io.grpc.ServerServiceDefinition
import io.grpc.inprocess.InProcessChannelBuilder
import io.grpc.inprocess.InProcessServerBuilder
import io.grpc.stub.ServerCalls
import io.grpc.stub.StreamObserver
import java.util.concurrent.CompletableFuture
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The server's end of one bidirectional method, in process: pushes requests and collects the agent's answers. */
class ServerSide<ANSWER, REQUEST>(method: MethodDescriptor<ANSWER, REQUEST>) : AutoCloseable {
    private val answers = LinkedBlockingQueue<ANSWER>()
    private val toAgent = CompletableFuture<StreamObserver<REQUEST>>()
    private val name = InProcessServerBuilder.generateName()
    private val server = InProcessServerBuilder.forName(name).directExecutor().addService(
        ServerServiceDefinition.builder(method.serviceName!!).addMethod(method, ServerCalls.asyncBidiStreamingCall { out ->
            toAgent.complete(out)
            object : StreamObserver<ANSWER> {
                override fun onNext(value: ANSWER) { answers.add(value) }
                override fun onError(t: Throwable) {}
                override fun onCompleted() {}
            }
        }).build(),
    ).build().start()
    val channel: ManagedChannel = InProcessChannelBuilder.forName(name).directExecutor().build()

    fun ask(request: REQUEST): ANSWER {
        toAgent.get(5, TimeUnit.SECONDS).onNext(request)
        return answers.poll(5, TimeUnit.SECONDS) ?: error("no answer")
    }

    override fun close() {
        channel.shutdownNow()
        server.shutdownNow()
    }
}
