/*
 * Exercises DeviationDetailService end to end: evaluating datapoints against a node tree, paging,
 * detail lookups and deletion, expiry by retention time, and dropping samples once the model no
 * longer governs a node. One test also answers detail requests over the gRPC stream through
 * DeviationDetailHandler. The shared service uses a default DeviationConfig and is shut down after
 * each test. node is an object-typed JSON node with a single integer field temp under it, and
 * sampling gauges are read from the registry by name.
 */
package app.deviation

import agent.index.InformationModelManager
import agent.metrics.PulseMetrics
import app.ai.DeviationDetailHandler
import app.ai.ServerSide
import app.datapoint.Datapoint
import app.graph.DeviationDetailServiceGrpc
import app.ids.UuidUtils
import com.codahale.metrics.MetricRegistry
import heu.config.DeviationConfig
import heu.deviation.DeleteDeviationRequest
import heu.deviation.GetDeviationDetailRequest
import heu.deviation.GetDeviationsRequest
import heu.deviation.toProto
import heu.model.Deviation.DeviationType
import heu.model.InformationModel
import heu.model.Node
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import java.time.Duration
import java.util.UUID
import java.util.concurrent.Executors

class DeviationTest {
    private val registry = MetricRegistry()
    private val model = InformationModelManager()
    private val service = DeviationDetailService(registry, DeviationConfig.newBuilder().build(), model)
    private val node = Node(UuidUtils(UUID.randomUUID()), "n", null, "hivemq.node.tag",
        """{"dataTypeId":"hivemq.datatypes.generic.object","dataSerializationFormatId":"hivemq.serializations.generic.json.object"}""")
    private val temp = Node(UuidUtils(UUID.randomUUID()), "temp", null, "hivemq.node.field",
        """{"dataTypeId":"hivemq.datatypes.generic.integer","selector":["temp"]}""")
    private val tree = InformationModelManager.NodeTree(node, listOf(InformationModelManager.NodeTree(temp, emptyList())))

    @AfterEach
    fun stop() = service.shutdown()

    /**
     * Builds a datapoint under topic t with an explicit creation time, so tests control the order
     * of the evaluated payloads.
     */
    private fun evaluate(payload: String, at: Long) =
        service.evaluate(Datapoint.builder().withTopic("t").withPayload(payload.toByteArray()).withCreatedAt(at).build(), node, tree)

    /**
     * Reads a sampling gauge by its full registry name; the non-null assertion fails the test if
     * the gauge is not registered.
     */
    private fun gauge(name: String) = registry.gauges["com.hivemq.pulse.agent.deviation_detail.sampling.$name.gauge"]!!.value

    @Test
    fun `deviations of governed data are stored, listed, detailed and deleted`() {
        // temp as a string is a wrong format and extra is an unexpected field, so this payload
        // yields two deviations.
        evaluate("""{"temp":"x","extra":1}""", 1)
        // A conforming payload created later; it must show up as the last valid payload in the
        // detail below.
        evaluate("""{"temp":5}""", 2)
        val page = service.fetchPage(GetDeviationsRequest(1, 10, 0)).get().deviations
        assertEquals(setOf(DeviationType.UNEXPECTED_FORMAT to """["temp"]""", DeviationType.UNEXPECTED_FIELD to """["extra"]"""),
            page.map { it.deviationType to LevelJson.toJson(it.fieldSelector) }.toSet())
        // The detail assertion holds for either deviation, since both stem from the same deviating
        // payload.
        val id = page.first().deviationId
        val detail = service.fetchDetail(GetDeviationDetailRequest(2, id)).get()!!.deviationDetail
        assertEquals("""{"temp":5}""" to """{"temp":"x","extra":1}""", detail.lastValidPayload to detail.lastDeviatedPayload)
        // Deletion reports true the first time and false once the id is gone, and the detail
        // lookup then yields null.
        assertEquals(true, service.deleteDeviation(DeleteDeviationRequest(3, id)).get().wasDeleted)
        assertEquals(false, service.deleteDeviation(DeleteDeviationRequest(4, id)).get().wasDeleted)
        assertNull(service.fetchDetail(GetDeviationDetailRequest(5, id)).get())
    }

    @Test
    fun `an unknown deviation is answered with an error`() {
        // ServerSide plays the remote end; ask pushes a request and waits for the handler's
        // answer.
        ServerSide(DeviationDetailServiceGrpc.getOpenBidirectionalGetDeviationDetailStreamMethod()).use { server ->
            val executor = Executors.newSingleThreadScheduledExecutor()
            val handler = DeviationDetailHandler(DeviationDetailServiceGrpc.newStub(server.channel), service, PulseMetrics(registry), executor)
            handler.reconnect()
            val answer = server.ask(GetDeviationDetailRequest(9, UUID.randomUUID()).toProto())
            // The answer echoes request id 9 and carries an error, because the random id matches
            // no stored deviation.
            assertEquals(9L to "Deviation was not found.", answer.requestId to answer.error.message)
            handler.shutdown()
            executor.shutdownNow()
        }
    }

    @Test
    fun `samples older than the time limit expire`() {
        // A one-second time limit and a 10 ms cleanup interval let the sample expire well within
        // the polling loop's five-second deadline.
        val retention = DeviationConfig.RetentionConfig.newBuilder().withTimeLimit(Duration.ofSeconds(1)).build()
        val expiring = DeviationDetailService(registry, DeviationConfig.newBuilder().withRetentionConfig(retention).withCleanupIntervalMillis(10).build(), model)
        expiring.evaluate(Datapoint.builder().withTopic("t").withPayload("""{"temp":"x"}""".toByteArray()).withCreatedAt(0).build(), node, tree)
        assertEquals(1, expiring.sampleCount())
        // Polls every 10 ms until cleanup has run or five seconds have passed; the assertion below
        // then reports a failure instead of looping forever.
        val deadline = System.currentTimeMillis() + 5000
        while (expiring.sampleCount() > 0 && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertEquals(0, expiring.sampleCount())
        expiring.shutdown()
    }

    @Test
    fun `a model that no longer governs a node drops its samples and their memory`() {
        evaluate("""{"temp":"x"}""", 1)
        assertEquals(1L, gauge("total_size"))
        // An empty model governs no node; removal of the samples is awaited by polling rather than
        // assumed done when get returns.
        model.updateModel(InformationModel(UUID.randomUUID(), "m", null, 1, emptyList(), emptyList(), emptyList())).get()
        val deadline = System.currentTimeMillis() + 5000
        while (service.sampleCount() > 0 && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertEquals(0, service.sampleCount())
        // Both the size and the memory gauges must drop to zero along with the samples.
        assertEquals(0L to 0L, gauge("total_size") to gauge("total_memory"))
    }
}
