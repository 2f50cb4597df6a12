/*
 * Checks the generated protobuf message classes and gRPC stubs of this package against their wire
 * layout. One test lists the class files in the folder that holds UuidProto and loads every
 * concrete message class found there. It fills each one through reflection with values derived
 * from field numbers and checks that parsing its bytes gives an equal message. Other tests pin
 * field numbers, oneof cases, presence and unknown enum values through UnknownFieldSet, and
 * compare each service descriptor with the expected method names and call kinds. The last tests
 * decode a device payload and run a unary call and a bidirectional stream over an in-process
 * channel.
 */
package app.graph

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors.FieldDescriptor
import com.google.protobuf.Descriptors.FieldDescriptor.JavaType
import com.google.protobuf.Duration
import com.google.protobuf.DynamicMessage
import com.google.protobuf.GeneratedMessage
import com.google.protobuf.Message
import com.google.protobuf.UnknownFieldSet
import heu.proto.sparkplug.ProtoPayload
import io.grpc.MethodDescriptor.MethodType
import io.grpc.ServiceDescriptor
import io.grpc.inprocess.InProcessChannelBuilder
import io.grpc.inprocess.InProcessServerBuilder
import io.grpc.stub.StreamObserver
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.io.File
import java.lang.reflect.Modifier

class ProtoMessagesTest {

    /** Every concrete message class under app/graph, committed and generated, nested ones too. */
    private fun messageClasses(): List<Class<*>> {
        // The folder holding UuidProto's compiled class is taken as the class-output root, so only
        // classes compiled to that location are found; listFiles returns null when app/graph is
        // absent there, and the !! then fails the test.
        val root = File(UuidProto::class.java.protectionDomain.codeSource.location.toURI())
        // Nested classes compile to Outer$Inner.class files in the same folder, so the file name
        // passes straight to Class.forName; the later filter keeps only non-abstract subclasses of
        // GeneratedMessage, dropping builders, enums and other helpers.
        return File(root, "app/graph").listFiles()!!.filter { it.name.endsWith(".class") }
            .map { Class.forName("app.graph." + it.name.removeSuffix(".class")) }
            .filter { GeneratedMessage::class.java.isAssignableFrom(it) && !Modifier.isAbstract(it.modifiers) }
    }

    /** Sets every field through reflection (one branch per oneof), nested messages two levels deep. */
    private fun fill(b: Message.Builder, depth: Int): Message.Builder {
        // Records each oneof already given a value, so only its first field is set; setting a
        // second field of the same oneof would clear the first.
        val oneofs = mutableSetOf<Any>()
        for (f in b.descriptorForType.fields) {
            // realContainingOneof is null for plain fields and for proto3 optional fields, whose
            // synthetic oneofs hold one field each, so all of those are set.
            val oneof = f.realContainingOneof
            if (oneof != null && !oneofs.add(oneof)) continue
            // A null value means a nested message past the depth limit or a field with no java
            // type; the field is then left unset.
            val v = value(b, f, depth) ?: continue
            // Repeated fields, maps included, get exactly one element; a map entry is a nested
            // message, so map fields get an entry only while depth is above zero.
            if (f.isRepeated) b.addRepeatedField(f, v) else b.setField(f, v)
        }
        return b
    }

    /**
     * Values come from the field number, so different fields hold different values: field 3 gets
     * int 13, long 23, float 3.5, double 3.25, string "s3" and bytes "b3". Enums take their last
     * declared value rather than the first, which proto3 requires to be the zero default.
     */
    private fun value(b: Message.Builder, f: FieldDescriptor, depth: Int): Any? = when (f.javaType) {
        JavaType.INT -> f.number + 10
        JavaType.LONG -> f.number + 20L
        JavaType.FLOAT -> f.number + 0.5f
        JavaType.DOUBLE -> f.number + 0.25
        JavaType.BOOLEAN -> true
        JavaType.STRING -> "s" + f.number
        JavaType.BYTE_STRING -> ByteString.copyFromUtf8("b" + f.number)
        JavaType.ENUM -> f.enumType.values.last()
        // Nested messages recurse with one less depth; at depth zero no value is made, which stops
        // message types that contain themselves.
        JavaType.MESSAGE -> if (depth == 0) null else fill(b.newBuilderForField(f), depth - 1).build()
        null -> null
    }

    @Test
    fun `every message class loads its descriptor and round-trips through bytes with all fields set`() {
        val classes = messageClasses()
        // The lower bound keeps the loop from passing with nothing checked when the listing finds
        // few or no classes.
        assertTrue(classes.size > 100, "found ${classes.size}")
        for (c in classes) {
            // The default instance comes from the static getter, so each class must load its
            // descriptor; an empty message must also survive a round trip.
            val default = c.getMethod("getDefaultInstance").invoke(null) as Message
            assertEquals(default, default.parserForType.parseFrom(default.toByteArray()), c.name)
            // Depth 2 fills the message, its nested messages and their nested messages, and leaves
            // the third level unset.
            val msg = fill(default.newBuilderForType(), 2).build()
            val bytes = msg.toByteArray()
            assertEquals(msg, msg.parserForType.parseFrom(bytes), c.name)
            // The bytes read by the descriptor alone hold the same values under the same fields.
            assertEquals(DynamicMessage.parseFrom(msg.descriptorForType, bytes), msg, c.name)
            // Fails when a message type with declared fields came back with no field present after
            // filling.
            assertFalse(msg.allFields.isEmpty() && msg.descriptorForType.fields.isNotEmpty(), c.name)
            // Only checks that text formatting of a fully filled message does not throw.
            msg.toString()
        }
    }

    @Test
    fun `nested, repeated, oneof and map fields keep values and field numbers`() {
        val id = UuidProto.newBuilder().setMostSignificantBits(1).setLeastSignificantBits(2).build()
        val window = LogicalWindowDefinitionProto.newBuilder()
            .setTime(LogicalWindowDefinitionProto.TimeWindow.newBuilder().setDuration(Duration.newBuilder().setSeconds(5)))
        // The operator carries one property whose agent-id list holds the same id twice, plus the
        // map branch of its body oneof.
        val op = OperatorProto.newBuilder().setId(3)
            .addProperties(OperatorPropertyProto.newBuilder().setKey(OperatorPropertyProto.Key.PINNED_AGENT_IDS)
                .setAgentIds(OperatorPropertyProto.AgentIdList.newBuilder().addAgentIds(id).addAgentIds(id)))
            .setMap(LogicalMapProto.newBuilder().putMappings("x", ExpressionProto.newBuilder()
                .setFieldRef(ExpressionProto.FieldRefProto.newBuilder().setName("a")).build()))
            .build()
        val back = OperatorProto.parseFrom(op.toByteArray())
        assertEquals(op, back)
        assertEquals("a", back.map.getMappingsOrThrow("x").fieldRef.name)
        // Both copies of the id survive, since repeated message fields keep duplicates.
        assertEquals(2, back.getProperties(0).agentIds.agentIdsCount)
        assertEquals(OperatorProto.BodyCase.MAP, back.bodyCase)
        // An UnknownFieldSet parse sees only tag numbers, so this pins the wire numbers of the
        // three set fields (id, properties and map) and shows that nothing else is written.
        assertEquals(setOf(1, 4, 8), UnknownFieldSet.parseFrom(op.toByteArray()).asMap().keys)
        val agg = LogicalWindowAggregateProto.newBuilder().setWindow(window).build()
        // The duration survives through the time branch and a nested well-known Duration three
        // levels down.
        assertEquals(5, LogicalWindowAggregateProto.parseFrom(agg.toByteArray()).window.time.duration.seconds)

        val relation = RelationProto.newBuilder().setIdentifier(id).setDestinationNodeIdentifier(id)
            .setProperties("p").setComputed(true).build()
        val model = InformationModelProto.newBuilder().setIdentifier(id).setName("m").setVersion(9)
            .setCompleteGraphDelta(InformationModelProto.CompleteGraphDelta.newBuilder()
                .addRelationDeltas(RelationDeltaProto.newBuilder().setPreviousIdentifier(id).setUpdatedRelation(relation))
                .addNodeActivationDeltas(NodeActivationDeltaProto.newBuilder().setNodeIdentifier(id).setActive(true)))
            .build()
        val modelBack = InformationModelProto.parseFrom(model.toByteArray())
        assertEquals(model, modelBack)
        assertEquals(relation, modelBack.completeGraphDelta.getRelationDeltas(0).updatedRelation)
        // The model sets four fields (identifier, name, version and the complete delta), and the
        // relation sets four of its own; both sets of tag numbers are fixed here.
        assertEquals(setOf(1, 2, 5, 7), UnknownFieldSet.parseFrom(model.toByteArray()).asMap().keys)
        assertEquals(setOf(1, 3, 6, 7), UnknownFieldSet.parseFrom(relation.toByteArray()).asMap().keys)
        // Description was never set, so it still reads as absent after parsing.
        assertFalse(modelBack.hasDescription())

        // The chunk carries the total in field 3 and the index in field 4.
        val chunk = UnknownFieldSet.parseFrom(AgentEventsChunk.newBuilder().setTotalChunks(5).setChunkIndex(2).build().toByteArray())
        // Both counts are written as varints, so each shows up once in the varint list of its
        // field.
        assertEquals(listOf(5L), chunk.getField(3).varintList)
        assertEquals(listOf(2L), chunk.getField(4).varintList)
        assertEquals(AgentEventsChunk.ResultCase.RESULT_NOT_SET, AgentEventsChunk.getDefaultInstance().resultCase)

        // An enum number the schema does not list survives as UNRECOGNIZED with its number.
        val unknownType = UnknownFieldSet.newBuilder().addField(3, UnknownFieldSet.Field.newBuilder().addVarint(9).build()).build()
        // Field 3 holds a hand-encoded varint 9, so the parser meets an enum number the generated
        // enum does not list.
        val deviation = DeviationProto.parseFrom(unknownType.toByteArray())
        assertEquals(DeviationProto.Type.UNRECOGNIZED, deviation.deviationType)
        // The Value accessor still returns the raw number even though the enum getter gives
        // UNRECOGNIZED.
        assertEquals(9, deviation.deviationTypeValue)

        val history = GetHistoryRequestProto.newBuilder().setCursor("").build()
        // Calling setCursor marks the cursor present, and that presence survives parsing whatever
        // value was set; the field never set reads as absent.
        assertTrue(GetHistoryRequestProto.parseFrom(history.toByteArray()).hasCursor())
        assertFalse(GetHistoryRequestProto.parseFrom(history.toByteArray()).hasMaxHistoryBytes())

        // The handshake descriptor parses with the tree's spelling.
        val features = AgentCapabilitiesProto.FeaturesProto.getDescriptor()
        assertEquals("quatenor", features.findFieldByNumber(2).name)
        assertEquals("QuatenorFanoutCapabilityProto", features.findFieldByNumber(8).messageType.name)
    }

    @Test
    fun `each gRPC service has the server's service and method names and kinds`() {
        // Package prefix shared by every service name and full method name.
        val p = "hivemq.pulse.grpc."
        val expected = mapOf(
            HandshakeServiceGrpc.getServiceDescriptor() to mapOf("HandshakeService/Handshake" to MethodType.UNARY),
            HeartbeatServiceGrpc.getServiceDescriptor() to mapOf("HeartbeatService/Heartbeat" to MethodType.UNARY),
            InformationModelServiceGrpc.getServiceDescriptor() to mapOf(
                "InformationModelService/GetInformationModelChunked" to MethodType.SERVER_STREAMING,
                "InformationModelService/OpenUnidirectionalInformationModelUpdatedNotificationStream" to MethodType.SERVER_STREAMING,
                "InformationModelService/AcknowledgeInformationModelVersion" to MethodType.UNARY,
                "InformationModelService/GetInformationModelDelta" to MethodType.UNARY),
            MetricsServiceGrpc.getServiceDescriptor() to mapOf("MetricsService/OpenBidirectionalMetricsStream" to MethodType.BIDI_STREAMING),
            HistoryServiceGrpc.getServiceDescriptor() to mapOf("HistoryService/OpenBidirectionalGetHistoryStream" to MethodType.BIDI_STREAMING),
            UngovernedTopicsGrpc.getServiceDescriptor() to mapOf(
                "UngovernedTopicsService/OpenBidirectionalGetUngovernedTopicsStream" to MethodType.BIDI_STREAMING),
            UngovernedDataPointServiceGrpc.getServiceDescriptor() to mapOf(
                "UngovernedDataPointService/OpenBidirectionalGetUngovernedDataPointStream" to MethodType.BIDI_STREAMING),
            SampledDataBatchServiceGrpc.getServiceDescriptor() to mapOf(
                "SampledDataBatchService/OpenBidirectionalGetSampledDataBatchStream" to MethodType.BIDI_STREAMING),
            DeviationsServiceGrpc.getServiceDescriptor() to mapOf("DeviationsService/OpenBidirectionalGetDeviationsStream" to MethodType.BIDI_STREAMING),
            DeviationDetailServiceGrpc.getServiceDescriptor() to mapOf(
                "DeviationDetailService/OpenBidirectionalGetDeviationDetailStream" to MethodType.BIDI_STREAMING),
            DeleteDeviationServiceGrpc.getServiceDescriptor() to mapOf(
                "DeleteDeviationService/OpenBidirectionalDeleteDeviationStream" to MethodType.BIDI_STREAMING),
            AgentEventsServiceGrpc.getServiceDescriptor() to mapOf(
                "AgentEventsService/SendAgentEventNotification" to MethodType.UNARY,
                "AgentEventsService/OpenBidirectionalAgentEventsStream" to MethodType.BIDI_STREAMING),
            DeploymentServiceGrpc.getServiceDescriptor() to mapOf("DeploymentService/SubscribeForDeployments" to MethodType.BIDI_STREAMING),
        )
        for ((service: ServiceDescriptor, methods) in expected) {
            // The expected service name is the part before the slash of its first method, with the
            // package prefix in front.
            assertEquals(p + methods.keys.first().substringBefore('/'), service.name)
            // Whole maps are compared, so every method must match in name and call kind, and the
            // service may have no extra method.
            assertEquals(methods.mapKeys { p + it.key }, service.methods.associate { it.fullMethodName to it.type })
            // The schema the class hands to reflection is the file's own service with the same methods.
            val schema = (service.schemaDescriptor as io.grpc.protobuf.ProtoServiceDescriptorSupplier).serviceDescriptor
            assertEquals(service.name, schema.fullName)
            // Only the method count is compared here; names and kinds were already checked on the
            // service descriptor.
            assertEquals(methods.size, schema.methods.size)
        }
    }

    @Test
    fun `a device payload with metrics, a data set and a template decodes back from bytes`() {
        // The row holds two elements, one for each of the two columns declared below.
        val row = ProtoPayload.ProtoDataSet.ProtoDataSetRow.newBuilder()
            .addElements(ProtoPayload.ProtoDataSet.ProtoDataSetValue.newBuilder().setLongValue(-1L))
            .addElements(ProtoPayload.ProtoDataSet.ProtoDataSetValue.newBuilder().setStringValue("r"))
        // Definition is set to false on purpose, so the later hasDefinition check shows that
        // presence is kept for a false value.
        val template = ProtoPayload.ProtoTemplate.newBuilder().setTemplateRef("T").setDefinition(false)
            .addMetrics(ProtoPayload.ProtoMetric.newBuilder().setName("inner").setDoubleValue(1.5))
            .addParameters(ProtoPayload.ProtoTemplate.ProtoTemplateParameter.newBuilder().setName("p").setBooleanValue(true))
        // The first metric is sent by alias with no name, the second carries a data set and the
        // third a template.
        val payload = ProtoPayload.newBuilder().setTimestamp(10).setSeq(3)
            .addMetrics(ProtoPayload.ProtoMetric.newBuilder().setAlias(4).setDatatype(8).setLongValue(-2L)
                .setProperties(ProtoPayload.ProtoPropertySet.newBuilder().addKeys("k")
                    .addValues(ProtoPayload.ProtoPropertyValue.newBuilder().setType(12).setStringValue("v"))))
            .addMetrics(ProtoPayload.ProtoMetric.newBuilder().setName("ds").setDatasetValue(
                ProtoPayload.ProtoDataSet.newBuilder().setNumOfColumns(2).addColumns("a").addColumns("b")
                    .addTypes(4).addTypes(12).addRows(row)))
            .addMetrics(ProtoPayload.ProtoMetric.newBuilder().setName("t").setTemplateValue(template))
            .build()
        val back = ProtoPayload.parseFrom(payload.toByteArray())
        assertEquals(payload, back)
        assertEquals(-2L, back.getMetrics(0).longValue)
        // The first metric never had a name, so its name stays absent after parsing.
        assertFalse(back.getMetrics(0).hasName())
        assertEquals("r", back.getMetrics(1).datasetValue.getRows(0).getElements(1).stringValue)
        assertTrue(back.getMetrics(2).templateValue.hasDefinition())
        assertEquals(ProtoPayload.ProtoMetric.ValueCase.TEMPLATE_VALUE, back.getMetrics(2).valueCase)
        // Field numbers of the public layout: metric alias 2, long value 11, template 18, template field 5.
        val metric = UnknownFieldSet.parseFrom(payload.getMetrics(0).toByteArray())
        // The four tag numbers are the four fields set on the first metric: alias, datatype, long
        // value and properties.
        assertEquals(setOf(2, 4, 9, 11), metric.asMap().keys)
        // The template sets four fields: its reference, the definition flag, one metric and one
        // parameter.
        assertEquals(setOf(2, 3, 4, 5), UnknownFieldSet.parseFrom(template.build().toByteArray()).asMap().keys)
    }

    @Test
    fun `a unary call and a bidirectional stream cross an in-process channel`() {
        // Filled by the server-side observer with each answer the agent sends on the stream.
        val answers = mutableListOf<GetUngovernedTopicsResponseOrErrorProto>()
        // A generated unique name keeps this in-process server apart from others in the same JVM.
        val name = InProcessServerBuilder.generateName()
        // Direct executors on server and channel run the handlers on the calling thread, so the
        // results of each call below can be read right after it returns, with no waiting.
        val server = InProcessServerBuilder.forName(name).directExecutor()
            .addService(object : HandshakeServiceGrpc.HandshakeServiceImplBase() {
                override fun handshake(request: InitialAgentToServerHandshakeRequestProto,
                                       responseObserver: StreamObserver<InitialServerToAgentHandshakeResponseProto>) {
                    // The reply echoes the agent version, so the client can tell the request
                    // reached the server.
                    responseObserver.onNext(InitialServerToAgentHandshakeResponseProto.newBuilder()
                        .setServerVersion("for " + request.agentVersion)
                        .setStatusCode(InitialServerToAgentHandshakeResponseProto.StatusCode.SUCCESS).build())
                    responseObserver.onCompleted()
                }
            })
            .addService(object : UngovernedTopicsGrpc.UngovernedTopicsImplBase() {
                // Server side of the stream: it pushes a request from the observer's initializer
                // as soon as the stream opens, then completes the stream after the first answer.
                override fun openBidirectionalGetUngovernedTopicsStream(responseObserver: StreamObserver<GetUngovernedTopicsRequestProto>) =
                    object : StreamObserver<GetUngovernedTopicsResponseOrErrorProto> {
                        init { responseObserver.onNext(GetUngovernedTopicsRequestProto.newBuilder().setRequestId(5).setLimit(2).build()) }
                        override fun onNext(value: GetUngovernedTopicsResponseOrErrorProto) { answers.add(value); responseObserver.onCompleted() }
                        override fun onError(t: Throwable) {}
                        override fun onCompleted() {}
                    }
            }).build().start()
        val channel = InProcessChannelBuilder.forName(name).directExecutor().build()
        try {
            // The blocking stub returns the single response of the unary call.
            val reply = HandshakeServiceGrpc.newBlockingStub(channel)
                .handshake(InitialAgentToServerHandshakeRequestProto.newBuilder().setAgentVersion("1.0").build())
            assertEquals("for 1.0", reply.serverVersion)
            assertEquals(InitialServerToAgentHandshakeResponseProto.StatusCode.SUCCESS, reply.statusCode)

            // The server pushes a request; the agent answers it on the same stream.
            val requests = mutableListOf<GetUngovernedTopicsRequestProto>()
            // Opening the stream already delivers the server's pushed request into requests,
            // because both sides run on direct executors.
            val toServer = UngovernedTopicsGrpc.newAsyncStub(channel).openBidirectionalGetUngovernedTopicsStream(
                object : StreamObserver<GetUngovernedTopicsRequestProto> {
                    override fun onNext(value: GetUngovernedTopicsRequestProto) { requests.add(value) }
                    override fun onError(t: Throwable) {}
                    override fun onCompleted() {}
                })
            // single fails unless exactly one request has arrived.
            val request = requests.single()
            // The answer reuses the request id and turns the limit into the total count, so the
            // server-side checks can tie it back to that request.
            toServer.onNext(GetUngovernedTopicsResponseOrErrorProto.newBuilder().setRequestId(request.requestId)
                .setResponse(GetUngovernedTopicsResponseProto.newBuilder().setTotalCount(request.limit.toInt())
                    .addUngovernedTopics(UngovernedTopic.newBuilder().setTopic("a/b"))).build())
            assertEquals(1, answers.size)
            assertEquals(5, answers[0].requestId)
            assertEquals("a/b", answers[0].response.getUngovernedTopics(0).topic)
            assertEquals(2, answers[0].response.totalCount)
        } finally {
            // shutdownNow on both ends also ends the stream, which the client never completed.
            channel.shutdownNow()
            server.shutdownNow()
        }
    }
}
