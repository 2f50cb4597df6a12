// Stand-in for the central server, which is not rebuilt (see the comment on the server class below).
package standin

import agent.events.AgentEventChunker
import agent.handshake.HandshakeRequestMapper
import agent.handshake.InitialServerToAgentHandshakeResponse
import agent.handshake.toProto
import agent.heartbeat.HeartbeatResponse
import agent.heartbeat.fromProto
import agent.heartbeat.toProtoMessage
import app.agent.discovery.AgentEventsMapper
import app.agent.discovery.AgentEventsRequest
import app.chunk.DeltaMapper
import app.chunk.ModelDelta
import app.chunk.NodeDelta
import app.chunk.RelationDelta
import app.chunk.IgnoredDeviationDelta
import app.chunk.splitIntoChunks
import app.chunk.toProto
import app.graph.*
import app.history.GetHistoryRequest
import app.history.HistoryMessageConverter
import app.history.HistoryRequestConverter
import app.ids.UuidUtils
import app.metrics.MetricsConfig
import app.metrics.MetricsConfigMapper
import app.metrics.MetricsMapper
import app.serial.ModelCodec
import app.topics.GetSampledDataBatchRequest
import app.topics.GetUngovernedDataPointRequest
import app.topics.GetUngovernedTopicsRequest
import app.topics.SampledDataRequestMapper
import app.topics.SampledDataResponseMapper
import app.topics.UngovernedDataPointRequestMapper
import app.topics.UngovernedProtoMapper
import app.topics.UngovernedTopicsRequestMapper
import app.topics.fromResultProto
import com.google.protobuf.Empty
import com.google.protobuf.TextFormat
import com.nimbusds.jwt.JWTClaimsSet
import com.nimbusds.jwt.JWTParser
import com.nimbusds.jwt.PlainJWT
import heu.agent.AgentId
import heu.codec.ProtoConverters
import heu.deployment.DeploymentCommand
import heu.deviation.DeleteDeviationRequest
import heu.deviation.DeleteDeviationRequestMapper
import heu.deviation.DeleteDeviationResultMapper
import heu.deviation.GetDeviationDetailRequest
import heu.deviation.GetDeviationsRequest
import heu.deviation.fromProtoPayload
import heu.deviation.fromResultProto
import heu.deviation.toProto
import heu.mapping.DeploymentMapper
import heu.mapping.IdTripleMapper
import heu.mapping.toProtoCommand
import heu.model.InformationModel
import heu.plan.QueryId
import heu.plan.SubQueryPlanId
import heu.result.Result2
import io.grpc.Metadata
import io.grpc.Server
import io.grpc.ServerCall
import io.grpc.ServerCallHandler
import io.grpc.ServerInterceptor
import io.grpc.Status
import io.grpc.netty.shaded.io.grpc.netty.NettyServerBuilder
import io.grpc.stub.ServerCallStreamObserver
import io.grpc.stub.StreamObserver
import java.io.File
import java.net.InetSocketAddress
import java.time.Instant
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

/**
 * Stand-in for the central server (which is not rebuilt): a gRPC server on loopback that answers
 * handshake and heartbeat, serves the information model read from a JSON file (notification, chunked
 * download, delta, acknowledgement), keeps the agent's streams open and, on typed commands, pushes
 * the server's requests on them and prints the agent's answers. It uses the project's own mappers in
 * both directions.
 *
 * Arguments: model JSON file, port (0 = a free one), heartbeat seconds, feature flags (comma
 * separated), latest agent version, agent UUID, project UUID. It prints the bound port and a
 * connection string for the agent (run with -DPULSE_AGENT_TLS_DISABLED=true).
 */
fun main(args: Array<String>) {
    val server = CentralServer(
        File(args[0]),
        heartbeatSeconds = args.getOrNull(2)?.toInt() ?: 5,
        featureFlags = args.getOrNull(3)?.split(',')?.filter { it.isNotBlank() }?.toSet() ?: emptySet(),
        latestAgentVersion = args.getOrNull(4) ?: "3.4.3",
        agentId = args.getOrNull(5)?.let(UUID::fromString) ?: UUID.randomUUID(),
        projectId = args.getOrNull(6)?.let(UUID::fromString) ?: UUID.randomUUID(),
    )
    val port = server.start(args.getOrNull(1)?.toInt() ?: 0)
    println("port $port")
    println("connection string ${server.connectionString(port)}")
    while (true) {
        val line = readLine() ?: break
        if (line.trim() == "quit") break
        server.command(line)
    }
    server.stop()
}

class CentralServer(
    private val modelFile: File,
    private val heartbeatSeconds: Int = 5,
    private val featureFlags: Set<String> = emptySet(),
    private val latestAgentVersion: String = "3.4.3",
    val agentId: UUID = UUID.randomUUID(),
    val projectId: UUID = UUID.randomUUID(),
    private val out: (String) -> Unit = ::println,
) {
    private val served = ConcurrentHashMap<Long, InformationModel>()
    /**
     * Kotlin runs property initializers in declaration order, so `served` must be declared above
     * this line: `load()` records each model it reads in `served` under its version, and that map
     * is what delta requests look up.
     */
    private val current = AtomicReference(load())
    private val notified = CopyOnWriteArrayList<StreamObserver<InformationModelUpdatedNotificationProto>>()
    private val streams = ConcurrentHashMap<String, StreamObserver<*>>()
    private val eventChunks = ConcurrentHashMap<String, MutableList<AgentEventsChunk>>()
    private val nextRequestId = AtomicLong(1)
    private val reject = AtomicReference<String?>(null)
    private val rehandshake = AtomicBoolean(false)
    private var server: Server? = null

    private fun load(): InformationModel =
        ModelCodec.deserialize(modelFile.readBytes()).also { served[it.version] = it }

    fun connectionString(port: Int): String = PlainJWT(
        JWTClaimsSet.Builder().subject(agentId.toString()).claim("project", projectId.toString())
            .claim("uri", "http://127.0.0.1:$port").claim("type", "EDGE").build()
    ).serialize()

    /** Binds 127.0.0.1 and returns the bound port. Client pings every 30 s must be allowed. */
    fun start(port: Int): Int {
        // `permitKeepAliveTime` of 10 s lets the client ping every 30 s. A gRPC Netty server
        // closes a connection whose client pings more often than it permits.
        val s = NettyServerBuilder.forAddress(InetSocketAddress("127.0.0.1", port))
            .permitKeepAliveTime(10, TimeUnit.SECONDS).permitKeepAliveWithoutCalls(true)
            .intercept(Authentication)
            .addService(handshake).addService(heartbeat).addService(model).addService(events)
            .addService(metrics).addService(topics).addService(dataPoint).addService(sampled)
            .addService(history).addService(deviations).addService(deviationDetail)
            .addService(deleteDeviation).addService(deployments)
            .build().start()
        server = s
        return s.port
    }

    fun stop() {
        server?.shutdownNow()?.awaitTermination(5, TimeUnit.SECONDS)
    }

    /** A missing or unparsable bearer JWT ends the call with UNAUTHENTICATED. */
    private object Authentication : ServerInterceptor {
        private val key = Metadata.Key.of("authorization", Metadata.ASCII_STRING_MARSHALLER)
        override fun <Q, A> interceptCall(call: ServerCall<Q, A>, headers: Metadata, next: ServerCallHandler<Q, A>): ServerCall.Listener<Q> {
            val valid = headers.get(key)?.takeIf { it.startsWith("Bearer ") }
                ?.let { runCatching { JWTParser.parse(it.removePrefix("Bearer ")) }.isSuccess } ?: false
            if (valid) return next.startCall(call, headers)
            call.close(Status.UNAUTHENTICATED.withDescription("missing or invalid bearer token"), Metadata())
            return object : ServerCall.Listener<Q>() {}
        }
    }

    private val handshake = object : HandshakeServiceGrpc.HandshakeServiceImplBase() {
        override fun handshake(request: InitialAgentToServerHandshakeRequestProto, answer: StreamObserver<InitialServerToAgentHandshakeResponseProto>) {
            val r = HandshakeRequestMapper.fromProto(request)
            out("handshake agent=${r.agentId} project=${r.projectId} agentVersion=${r.agentVersion} application=${r.applicationVersion} capabilities=${r.capabilities}")
            // `getAndSet(null)` makes one "reject" command act on the next handshake only.
            // "unauth" ends that handshake with an error, "failed" answers FAILED with a message,
            // and any other value answers SUCCESS.
            val rejection = reject.getAndSet(null)
            if (rejection == "unauth") return answer.onError(Status.UNAUTHENTICATED.asRuntimeException())
            val status = if (rejection == "failed") InitialServerToAgentHandshakeResponse.Status.FAILED else InitialServerToAgentHandshakeResponse.Status.SUCCESS
            answer.onNext(InitialServerToAgentHandshakeResponse("stand-in", status, heartbeatSeconds, latestAgentVersion,
                if (rejection == "failed") "rejected by command" else null, featureFlags).toProto())
            answer.onCompleted()
        }
    }

    private val heartbeat = object : HeartbeatServiceGrpc.HeartbeatServiceImplBase() {
        override fun heartbeat(request: HeartbeatRequestProto, answer: StreamObserver<HeartbeatResponseOrErrorProto>) {
            out("heartbeat version=${request.fromProto().informationModelVersion}")
            // `rehandshake.getAndSet(false)` reports the flag set by the "rehandshake" command in
            // one heartbeat answer only, then clears it.
            answer.onNext(Result2.Success(request.requestId, HeartbeatResponse(current.get().version, rehandshake.getAndSet(false))).toProtoMessage())
            answer.onCompleted()
        }
    }

    private val model = object : InformationModelServiceGrpc.InformationModelServiceImplBase() {
        override fun openUnidirectionalInformationModelUpdatedNotificationStream(request: Empty, answer: StreamObserver<InformationModelUpdatedNotificationProto>) {
            // The notification stream is never completed. It is kept in `notified` so that later
            // "model" commands reach it, and the cancel handler drops it once the agent goes away.
            // The current version is sent right away.
            notified.add(answer)
            (answer as ServerCallStreamObserver).setOnCancelHandler { notified.remove(answer) }
            notify(answer, current.get())
        }

        override fun getInformationModelChunked(request: InformationModelRequestProto, answer: StreamObserver<InformationModelChunkProto>) {
            val chunks = splitIntoChunks(current.get())
            out("full download version=${current.get().version} chunks=${chunks.size}")
            chunks.forEach { answer.onNext(it.toProto()) }
            answer.onCompleted()
        }

        override fun getInformationModelDelta(request: InformationModelRequestProto, answer: StreamObserver<InformationModelProto>) {
            // Only versions this process has loaded can serve as a delta base. Any other version
            // ends the call with NOT_FOUND.
            val base = served[request.informationModelCurrentVersion]
                ?: return answer.onError(Status.NOT_FOUND.withDescription("unknown base version").asRuntimeException())
            val delta = diff(base, current.get())
            out("delta ${base.version} -> ${delta.version}: ${delta.nodeDeltas.size} nodes, ${delta.relationDeltas.size} relations, ${delta.ignoredDeviationDeltas.size} ignored deviations")
            answer.onNext(DeltaMapper.graphDeltaToProto(delta))
            answer.onCompleted()
        }

        override fun acknowledgeInformationModelVersion(request: InformationModelAckRequestProto, answer: StreamObserver<InformationModelAckResponseProto>) {
            out("ack version=${request.acknowledgedVersion}")
            answer.onNext(InformationModelAckResponseProto.getDefaultInstance())
            answer.onCompleted()
        }
    }

    /**
     * The same notification stream can be written to from a gRPC thread and from the command
     * thread. A gRPC StreamObserver is not thread-safe, so each write holds the stream's lock.
     */
    private fun notify(stream: StreamObserver<InformationModelUpdatedNotificationProto>, m: InformationModel) = synchronized(stream) {
        stream.onNext(InformationModelUpdatedNotificationProto.newBuilder().setInformationModelCurrentVersion(m.version)
            .setProjectId(ProtoConverters.uuidToProto(projectId)).build())
    }

    /** Changed or new entities become updates; entities gone become their previous id with null. */
    private fun diff(old: InformationModel, new: InformationModel) = ModelDelta(
        new.version,
        changes(old.nodes, new.nodes, { it.id }) { id, n -> NodeDelta(id, n) },
        changes(old.relations, new.relations, { it.id }) { id, r -> RelationDelta(id, r) },
        changes(old.ignoredDeviations, new.ignoredDeviations, { it.identifier }) { id, d -> IgnoredDeviationDelta(id, d) },
    )

    /**
     * Entities are matched by key and compared with equals. For example, old {a=1, b=2, d=5} and
     * new {a=1, b=3, c=4} give b and c with their new values, then d with null; a is left out.
     */
    private fun <T, K, D> changes(old: List<T>, new: List<T>, id: (T) -> K, delta: (K, T?) -> D): List<D> {
        val before = old.associateBy(id)
        val after = new.associateBy(id)
        return after.filter { before[it.key] != it.value }.map { delta(it.key, it.value) } +
            before.keys.filter { it !in after }.map { delta(it, null) }
    }

    // The agent opens each bidirectional stream; the server keeps its side to push requests.
    private fun <Q, A> open(name: String, requests: StreamObserver<Q>, show: (A) -> String): StreamObserver<A> {
        streams[name] = requests
        out("$name stream opened")
        return object : StreamObserver<A> {
            override fun onNext(value: A) = out("$name answer: ${runCatching { show(value) }.getOrElse { "undecodable (${it.message})" }}")
            // The two-argument `remove` drops the entry only while it still maps to this stream. A
            // newer stream that reopened the same name is kept.
            override fun onError(t: Throwable) { streams.remove(name, requests) }
            override fun onCompleted() { streams.remove(name, requests) }
        }
    }

    private val events = object : AgentEventsServiceGrpc.AgentEventsServiceImplBase() {
        override fun sendAgentEventNotification(request: AgentEventNotificationProto, answer: StreamObserver<Empty>) {
            out("event counts quatenor-discovery=${request.quatenorDiscovery}" +
                (if (request.hasDefaultDiscovery()) " default-discovery=${request.defaultDiscovery}" else "") +
                (if (request.hasDefaultDeviations()) " default-deviations=${request.defaultDeviations}" else ""))
            answer.onNext(Empty.getDefaultInstance())
            answer.onCompleted()
        }

        override fun openBidirectionalAgentEventsStream(requests: StreamObserver<AgentEventsRequestProto>): StreamObserver<AgentEventsChunk> =
            open("events", requests) { chunk: AgentEventsChunk ->
                // Chunks are gathered per request until all have arrived.
                val key = chunk.requestId.toString()
                // With totalChunks 3, the first two chunks print "chunk 1/3" and "chunk 2/3". The
                // third is sorted by index with the others, reassembled, and its request key is
                // removed.
                val gathered = eventChunks.getOrPut(key) { mutableListOf() }.apply { add(chunk) }
                if (gathered.size < chunk.totalChunks) "chunk ${chunk.chunkIndex + 1}/${chunk.totalChunks}"
                else AgentEventChunker.unchunkReply(gathered.sortedBy { it.chunkIndex }.also { eventChunks.remove(key) }).toString()
            }
    }

    private val metrics = object : MetricsServiceGrpc.MetricsServiceImplBase() {
        override fun openBidirectionalMetricsStream(requests: StreamObserver<MetricsConfigProto>): StreamObserver<MetricsReportResponseOrErrorProto> =
            open("metrics", requests) { a: MetricsReportResponseOrErrorProto -> MetricsMapper.responseFromProto(a).toString() }
    }

    private val topics = object : UngovernedTopicsGrpc.UngovernedTopicsImplBase() {
        override fun openBidirectionalGetUngovernedTopicsStream(requests: StreamObserver<GetUngovernedTopicsRequestProto>): StreamObserver<GetUngovernedTopicsResponseOrErrorProto> =
            open("topics", requests) { a: GetUngovernedTopicsResponseOrErrorProto -> a.fromResultProto().toString() }
    }

    private val dataPoint = object : UngovernedDataPointServiceGrpc.UngovernedDataPointServiceImplBase() {
        override fun openBidirectionalGetUngovernedDataPointStream(requests: StreamObserver<GetUngovernedDataPointRequestProto>): StreamObserver<GetUngovernedDataPointResponseOrErrorProto> =
            open("datapoint", requests) { a: GetUngovernedDataPointResponseOrErrorProto -> UngovernedProtoMapper.fromResultProto(a).toString() }
    }

    private val sampled = object : SampledDataBatchServiceGrpc.SampledDataBatchServiceImplBase() {
        override fun openBidirectionalGetSampledDataBatchStream(requests: StreamObserver<GetSampledDataBatchRequestProto>): StreamObserver<GetSampledDataBatchResponseOrError> =
            open("sampled", requests) { a: GetSampledDataBatchResponseOrError -> SampledDataResponseMapper.fromResponseProto(a).toString() }
    }

    private val history = object : HistoryServiceGrpc.HistoryServiceImplBase() {
        override fun openBidirectionalGetHistoryStream(requests: StreamObserver<GetHistoryRequestProto>): StreamObserver<GetHistoryResponseOrErrorProto> =
            open("history", requests) { a: GetHistoryResponseOrErrorProto -> HistoryMessageConverter.fromProtoEnvelope(a).toString() }
    }

    private val deviations = object : DeviationsServiceGrpc.DeviationsServiceImplBase() {
        override fun openBidirectionalGetDeviationsStream(requests: StreamObserver<GetDeviationsRequestProto>): StreamObserver<GetDeviationsResponseOrErrorProto> =
            open("deviations", requests) { a: GetDeviationsResponseOrErrorProto -> a.fromProtoPayload().toString() }
    }

    private val deviationDetail = object : DeviationDetailServiceGrpc.DeviationDetailServiceImplBase() {
        override fun openBidirectionalGetDeviationDetailStream(requests: StreamObserver<GetDeviationDetailRequestProto>): StreamObserver<GetDeviationDetailResponseOrErrorProto> =
            open("deviation", requests) { a: GetDeviationDetailResponseOrErrorProto -> a.fromResultProto().toString() }
    }

    private val deleteDeviation = object : DeleteDeviationServiceGrpc.DeleteDeviationServiceImplBase() {
        override fun openBidirectionalDeleteDeviationStream(requests: StreamObserver<DeleteDeviationRequestProto>): StreamObserver<DeleteDeviationResponseOrErrorProto> =
            open("delete-deviation", requests) { a: DeleteDeviationResponseOrErrorProto -> DeleteDeviationResultMapper.fromProtoResult(a).toString() }
    }

    private val deployments = object : DeploymentServiceGrpc.DeploymentServiceImplBase() {
        override fun subscribeForDeployments(requests: StreamObserver<DeploymentUnit>): StreamObserver<DeploymentAckProto> =
            open("deploy", requests) { a: DeploymentAckProto -> DeploymentMapper.fromProtoDeployment(a).toString() }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <Q> push(name: String, request: Q) {
        // Requests go to the side of the stream that the agent last opened under this name. A
        // write holds that stream's lock, because answers and pushes may come from different
        // threads.
        val stream = streams[name] as StreamObserver<Q>? ?: return out("not connected")
        synchronized(stream) { stream.onNext(request) }
    }

    /** One typed command; see the README's "Start" section for the list. */
    fun command(line: String) {
        val w = line.trim().split(Regex("\\s+"))
        // Each call of `id` takes a fresh request id, so only the commands that send a request use
        // one up.
        val id = { nextRequestId.getAndIncrement() }
        val uuid = { i: Int -> UUID.fromString(w[i]) }
        // A missing argument, a bad number or UUID, or an unreadable file prints "command failed"
        // and keeps the input loop running.
        runCatching {
            when (w[0]) {
                "topics" -> push("topics", UngovernedTopicsRequestMapper.toProto(GetUngovernedTopicsRequest(id(), w.getOrNull(1)?.toLong() ?: 100, w.getOrNull(2)?.toLong() ?: 0)))
                "datapoint" -> push("datapoint", UngovernedDataPointRequestMapper.toProto(GetUngovernedDataPointRequest(id(), w[1])))
                "sampled" -> push("sampled", SampledDataRequestMapper.toProto(GetSampledDataBatchRequest(id(), w.drop(1).toSet())))
                "history" -> push("history", HistoryRequestConverter.toProto(GetHistoryRequest(id(), w.getOrNull(3), UuidUtils(uuid(1)), w[2].toInt(), null)))
                "deviations" -> push("deviations", GetDeviationsRequest(id(), w.getOrNull(1)?.toLong() ?: 100, w.getOrNull(2)?.toLong() ?: 0).toProto())
                "deviation" -> push("deviation", GetDeviationDetailRequest(id(), uuid(1)).toProto())
                "delete-deviation" -> push("delete-deviation", DeleteDeviationRequestMapper.toProtoRequest(DeleteDeviationRequest(id(), uuid(1))))
                "events", "events-delete" -> push("events", AgentEventsMapper.toProto(AgentEventsRequest(UUID.randomUUID(), w[1], w.drop(2).toSet(), w[0] == "events-delete")))
                "metrics" -> push("metrics", MetricsConfigMapper.toProto(
                    if (w[1] == "off") MetricsConfig(false, Instant.now(), 0, emptySet())
                    else MetricsConfig(true, Instant.now(), w[1].toInt(), w.drop(2).toSet())))
                "deploy" -> push("deploy", toProtoCommand(DeploymentCommand.Deploy(IdTripleMapper.fromProtoIdTriple(
                    TextFormat.parse(File(w[1]).readText(), IdTripleProto::class.java)))))
                "undeploy" -> push("deploy", toProtoCommand(DeploymentCommand.Undeploy(AgentId(agentId), SubQueryPlanId(uuid(2)), QueryId(uuid(1)))))
                "model" -> {
                    val before = current.get().version
                    // The file is read again even when the version is unchanged. In that case no
                    // notification goes out, but `served` now holds the newly read model under
                    // that version.
                    val now = current.updateAndGet { load() }
                    out("model version $before -> ${now.version}")
                    if (now.version != before) notified.forEach { notify(it, now) }
                }
                "rehandshake" -> rehandshake.set(true)
                "reject" -> reject.set(w[1])
                else -> out("unknown command ${w[0]}")
            }
        }.onFailure { out("command failed: ${it.message}") }
    }
}
