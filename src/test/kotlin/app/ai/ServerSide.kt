/*
 * Hosts one bidirectional gRPC method on an in-process server under a generated name and gives
 * tests a channel to it. Each incoming call records its outgoing observer in calls. Only the first
 * call completes toAgent, so push always writes to the first call. Messages the client sends land
 * in answers and stream errors in ended, and next and ask block up to five seconds on them.
 */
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
    /**
     * directExecutor on both server and channel runs callbacks on the calling thread, so no extra
     * executor is needed for the queue updates.
     */
    private val server = InProcessServerBuilder.forName(name).directExecutor().addService(
        ServerServiceDefinition.builder(method.serviceName!!).addMethod(method, ServerCalls.asyncBidiStreamingCall { out ->
            toAgent.complete(out)
            calls.add(out)
            object : StreamObserver<ANSWER> {
                override fun onNext(value: ANSWER) { answers.add(value) }
                override fun onError(t: Throwable) { ended.add(t) }
                // A normal completion from the client is not recorded; only errors reach ended.
                override fun onCompleted() {}
            }
        }).build(),
    ).build().start()
    val channel: ManagedChannel = InProcessChannelBuilder.forName(name).directExecutor().build()

    /**
     * Declared after server but only touched from the call handler, which runs once a client opens
     * a call, after construction has finished.
     */
    val calls = LinkedBlockingQueue<StreamObserver<REQUEST>>()
    val ended = LinkedBlockingQueue<Throwable>()

    fun push(request: REQUEST) = toAgent.get(5, TimeUnit.SECONDS).onNext(request)

    /**
     * Throws instead of returning null when nothing arrives within five seconds, so a missing
     * answer fails the test with a clear message.
     */
    fun next(): ANSWER = answers.poll(5, TimeUnit.SECONDS) ?: error("no answer")

    fun ask(request: REQUEST): ANSWER = push(request).let { next() }

    /**
     * shutdownNow on both ends cancels any open calls rather than waiting for them to finish.
     */
    override fun close() {
        channel.shutdownNow()
        server.shutdownNow()
    }
}
