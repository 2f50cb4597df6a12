/*
 * Tests the Quatenor pieces between incoming datapoints and discovery. DiscoveryCache keeps birth
 * messages until a matching death, AliasCache resolves data aliases from births, and
 * QuatenorFanout republishes values on an owner's topic. QuatenorRouter dispatches governed
 * messages by message type, and the cache prunes births the model already declares and reports
 * oversized ones. Payloads are built by encoding a QuatenorBv1_0Payload with ChunkCodec, and each
 * metric is an integer value with type code 4 unless given otherwise. Most tests share limits; the
 * oversized-birth test uses a much smaller config.
 */
package app.drarirex

import agent.index.GovernanceStatus
import agent.index.InformationModelManager
import app.datapoint.Datapoint
import app.ids.UuidUtils
import app.ids.UuidValueThree
import app.quatenor.OwnerIndex
import app.quatenor.QuatenorRouter
import app.quatenor.TopicSnapshot
import com.codahale.metrics.MetricRegistry
import discovery.DiscoveryConfig
import discovery.metrics.SamplingMetrics
import discovery.sampling.SampleRegistry
import governance.TopicCache
import heu.codec2.ChunkCodec
import heu.dataset.Metric2
import heu.dataset.MetricValueInteger
import heu.dataset.QuatenorBv1_0Payload
import heu.model.InformationModel
import heu.model.MetricKeyJson
import heu.model.Node
import heu.model.Relation
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import quatenor.fanout.QuatenorMetricKey
import java.math.BigInteger
import java.util.UUID
import java.util.concurrent.CompletableFuture
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

class QuatenorTest {
    private val registry = MetricRegistry()
    private val limits = QuatenorRetentionConfig(1 shl 20, 16L shl 20, 100)

    /**
     * Name, alias and type go in as given; a null name with an alias models a data metric that
     * refers to its metric only by alias.
     */
    private fun metric(name: String?, value: Long, alias: Long? = null, type: Long = 4) =
        Metric2(name, alias?.toBigInteger(), null, type.toBigInteger(), value = MetricValueInteger(BigInteger.valueOf(value)))

    private fun point(topic: String, vararg metrics: Metric2) = Datapoint.builder().withTopic(topic)
        .withPayload(ChunkCodec.toBytes(QuatenorBv1_0Payload(BigInteger.valueOf(5), metrics.toList()))).build()

    private fun node(type: String, properties: String?) = Node(UuidUtils(UUID.randomUUID()), "temp", null, type, properties)

    private fun model(nodes: List<Node>, relations: List<Relation> = emptyList()) =
        InformationModel(UUID.randomUUID(), "m", null, 1, nodes, relations, emptyList())

    @Test
    fun `births are cached until their node or device dies`() {
        val cache = DiscoveryCache(limits, registry)
        val topics = TopicCache(DiscoveryConfig.builder().build().retentionConfig, SamplingMetrics(registry)) { true }
        val samples = SampleRegistry().addSource(topics).addSource(cache)
        // Only the birth topics are kept by the discovery cache; plant/temp goes to the topic
        // cache instead, giving counts of 2 and 1.
        samples.offer(point("spBv1.0/g/NBIRTH/n", metric("bdSeq", 3), metric("temp", 1)))
        samples.offer(point("spBv1.0/g/DBIRTH/n/d", metric("speed", 1)))
        samples.offer(point("plant/temp", metric("x", 1)))
        assertEquals(2 to 1, cache.getEntryCount() to topics.size())
        // This death carries bdSeq 2 while the stored node birth carried 3, so it does not match
        // and nothing is removed.
        samples.offer(point("spBv1.0/g/NDEATH/n", metric("bdSeq", 2)))
        assertEquals(2, cache.getEntryCount())
        // A device death removes only that device's birth, leaving the node birth.
        samples.offer(point("spBv1.0/g/DDEATH/n/d"))
        assertEquals(listOf("spBv1.0/g/NBIRTH/n"), cache.snapshot().map { it.topic })
        samples.offer(point("spBv1.0/g/DBIRTH/n/d", metric("speed", 1)))
        // With a matching bdSeq of 3, the node death removes the node birth and the re-added
        // device birth under it, leaving nothing.
        samples.offer(point("spBv1.0/g/NDEATH/n", metric("bdSeq", 3)))
        assertEquals(0, cache.getEntryCount())
        topics.shutdown()
    }

    @Test
    fun `data aliases are resolved by the birth and fanned out to the owner's topic`() {
        val owner = UuidUtils(UUID.randomUUID())
        // The relation's properties hold the JSON metric key for group g, node n and metric temp,
        // and the relation points from the owner to itself.
        val key = MetricKeyJson.toJson(QuatenorMetricKey("g", "n", null, "temp"))
        val relation = Relation(UuidValueThree(UUID.randomUUID()), "hivemq.relation.quatenor-managed", owner, owner, key)
        val index = OwnerIndex.fromUserProperties(model(emptyList(), listOf(relation)))
        val sent = LinkedBlockingQueue<Datapoint>()
        val counter = registry.counter("fanout")
        // The fanout maps only the owner to plant/temp, records each published datapoint in sent
        // and completes at once; counter counts publications.
        val fanout = QuatenorFanout({ index }, { if (it == owner) "plant/temp" else null }, { true },
            { sent.add(it); CompletableFuture.completedFuture(null) }, counter)
        val aliases = AliasCache.create(registry, { true }, { fanout.publishMetrics(it.topic, it.metrics) }, aliasEnabled = true)
        val cache = DiscoveryCache(limits, registry, sink = aliases)

        // A data message arriving before any birth cannot resolve alias 1, so nothing is published
        // yet.
        cache.handle(point("spBv1.0/g/NDATA/n", metric(null, 21, alias = 1)))
        assertTrue(sent.isEmpty())
        // The birth maps alias 1 to temp; the pending data value 21 is then published, not the
        // birth's own value 20.
        cache.handle(point("spBv1.0/g/NBIRTH/n", metric("temp", 20, alias = 1)))
        val out = sent.poll(5, TimeUnit.SECONDS)!!
        // The fanned-out payload is the value rendered as text.
        assertEquals("plant/temp" to "21", out.topic to String(out.payload))
        assertEquals(1, counter.count)
        aliases.shutdown()
    }

    @Test
    fun `governed Quatenor messages are routed by message type`() {
        val seen = mutableListOf<String>()
        // The three callbacks record which path each message took: birth, data, and an
        // asynchronous one whose future is already complete.
        val router = QuatenorRouter({ seen += "birth ${it.topic}" }, { seen += "data ${it.topic}" },
            { seen += "async ${it.topic}"; CompletableFuture.completedFuture(null) })
        val n = node("hivemq.node.quatenor-edge-node", null)
        for (topic in listOf("spBv1.0/g/NBIRTH/n", "spBv1.0/g/DDATA/n/d", "spBv1.0/g/NDEATH/n", "spBv1.0/g/NCMD/n")) {
            router.handle(GovernanceStatus.Governed(point(topic), n, InformationModelManager.NodeTree(n, emptyList()))).get()
        }
        // Births reach the birth callback and then the asynchronous one, data reaches the data
        // callback and then the asynchronous one, an edge-node death reaches only the data
        // callback, and the command message reaches none.
        assertEquals(listOf("birth spBv1.0/g/NBIRTH/n", "async spBv1.0/g/NBIRTH/n", "data spBv1.0/g/DDATA/n/d",
            "async spBv1.0/g/DDATA/n/d", "data spBv1.0/g/NDEATH/n"), seen)
        // A topic outside the spBv1.0 namespace is not accepted by the router.
        assertTrue(!router.accepts(point("plant/temp")))
    }

    @Test
    fun `births the model already declares are not kept`() {
        // Builds a topic snapshot of a model that declares one metric node per name for group g
        // and edge node n.
        fun declared(vararg names: String) = TopicSnapshot.of(model(names.map {
            node("hivemq.node.quatenor-metric", """{"groupId":"g","edgeNodeId":"n","metricName":"$it","quatenorDataTypeCode":4}""")
        }))
        var snapshot = declared("temp")
        // The lambda reads snapshot on each call, so reassigning it later changes what the cache
        // compares births against.
        val cache = DiscoveryCache(limits, registry, expectedMetrics = { snapshot.entriesFor(it) })
        // Apart from bdSeq, the only metric is the declared temp, so the birth is not kept.
        cache.handle(point("spBv1.0/g/NBIRTH/n", metric("bdSeq", 0), metric("temp", 1)))
        assertEquals(0, cache.getEntryCount())
        // speed is undeclared, so this birth is kept.
        cache.handle(point("spBv1.0/g/NBIRTH/n", metric("temp", 1), metric("speed", 2)))
        assertEquals(1, cache.getEntryCount())
        snapshot = declared("temp", "speed")
        // Once speed is declared too, pruning removes the stored birth because it no longer
        // differs from the model.
        cache.pruneMismatched()
        assertEquals(0, cache.getEntryCount())
    }

    @Test
    fun `an oversized birth is dropped and reported once the reporter flushes`() {
        val reports = LinkedBlockingQueue<String>()
        // The small retention config makes this birth too large to keep, while the reporter itself
        // gets the shared limits.
        val cache = DiscoveryCache(QuatenorRetentionConfig(16, 1024, 10), registry, tracker = OversizedBirthReporter(limits) { reports.add(it) })
        cache.handle(point("spBv1.0/g/NBIRTH/n", metric("temp", 1)))
        assertEquals(0, cache.getEntryCount())
        // Shutting the cache down flushes the reporter, which then sends a report naming the topic
        // with one drop.
        cache.shutdown()
        assertTrue(reports.poll(5, TimeUnit.SECONDS)!!.contains("'spBv1.0/g/NBIRTH/n': 1 drop(s)"))
    }
}
