/*
 * fanOut decodes a raw datapoint and publishMetrics takes metrics already decoded; both go through
 * publish and differ only in the fallback timestamp. publish maps each metric to an owner through
 * the owner index, then to an existing root topic, and hands one datapoint to the distributor. The
 * returned future joins every distribution of the call.
 */
package app.drarirex

import app.datapoint.Datapoint
import app.ids.UuidUtils
import app.quatenor.MessageType
import app.quatenor.OwnerIndex
import app.quatenor.QuatenorTopic
import com.codahale.metrics.Counter
import com.google.protobuf.InvalidProtocolBufferException
import heu.codec2.ChunkCodec
import heu.dataset.Metric2
import heu.dataset.MetricValueBoolean
import heu.dataset.MetricValueBytes
import heu.dataset.MetricValueDecimal
import heu.dataset.MetricValueInteger
import heu.dataset.MetricValueString
import quatenor.fanout.QuatenorMetricKey
import java.util.Base64
import java.util.concurrent.CompletableFuture
import org.slf4j.LoggerFactory

/**
 * Fans Quatenor metric values out to the topics of the nodes that own them: each named metric with
 * a scalar value whose owner's root topic exists becomes one datapoint (the value as UTF-8 text)
 * handed to the queue distributor. Data sets and templates are skipped.
 */
class QuatenorFanout(
    private val ownerIndex: () -> OwnerIndex,
    private val rootResolver: (UuidUtils) -> String?,
    private val rootExists: (String) -> Boolean,
    private val queueDistributor: (Datapoint) -> CompletableFuture<Void>,
    private val queuePublishCounter: Counter,
) {
    /**
     * Only the four types in FANNED_OUT pass; an unparsable topic yields a null type, which is not
     * in the set, so it is ignored too.
     */
    fun fanOut(datapoint: Datapoint): CompletableFuture<Void> {
        val type = QuatenorTopic.PARSER.parse(datapoint.topic)?.messageType
        if (type !in FANNED_OUT) return CompletableFuture.completedFuture(null)
        val payload = try {
            ChunkCodec.fromBytes(datapoint.payload)
        } catch (e: InvalidProtocolBufferException) {
            // A malformed payload still yields a completed future, so the caller sees no failure.
            log.debug("Quatenor fanout skipped an unparsable payload on {}", datapoint.topic, e)
            return CompletableFuture.completedFuture(null)
        }
        // This is only the fallback: a metric's own timestamp wins in publish, and the datapoint's
        // creation time serves when the payload has none.
        val timestamp = payload.timestamp?.toLong() ?: datapoint.createdAtTimestamp
        return publish(datapoint.topic, payload.metrics, timestamp)
    }

    fun publishMetrics(topic: String, metrics: List<Metric2>): CompletableFuture<Void> =
        publish(topic, metrics, System.currentTimeMillis())

    private fun publish(topic: String, metrics: List<Metric2>, fallbackTimestamp: Long): CompletableFuture<Void> {
        val parsed = QuatenorTopic.PARSER.parse(topic) ?: return CompletableFuture.completedFuture(null)
        // Read once, so every metric of the call uses the same index.
        val index = ownerIndex()
        val futures = metrics.mapNotNull { metric ->
            val name = metric.name ?: return@mapNotNull null
            val text = valueText(metric) ?: return@mapNotNull null
            val key = QuatenorMetricKey(parsed.groupId, parsed.edgeNodeId, parsed.deviceId, name)
            val owner = index.getOwner(key) ?: return@mapNotNull null
            // A root that resolves but does not exist drops the metric, which then adds no future.
            val target = rootResolver(owner)?.takeIf(rootExists) ?: return@mapNotNull null
            val datapoint = Datapoint.builder()
                .withTopic(target)
                .withPayload(text.toByteArray(Charsets.UTF_8))
                .withCreatedAt(metric.timestamp?.toLong() ?: fallbackTimestamp)
                .build()
            // The counter rises only on normal completion; a failed distribution skips it and
            // fails the joined future.
            queueDistributor(datapoint).thenRun { queuePublishCounter.inc() }
        }
        // When nothing was published the array is empty and the future completes at once.
        return CompletableFuture.allOf(*futures.toTypedArray())
    }

    /**
     * toPlainString avoids exponent form, so 1.5E+3 gives "1500"; bytes 0x01 0x02 give "AQI="; any
     * other value gives null and the metric is skipped.
     */
    private fun valueText(metric: Metric2): String? = when (val value = metric.value) {
        is MetricValueInteger -> value.value.toString()
        is MetricValueDecimal -> value.value.toPlainString()
        is MetricValueBoolean -> value.value.toString()
        is MetricValueString -> value.value
        is MetricValueBytes -> Base64.getEncoder().encodeToString(value.value)
        else -> null
    }

    private companion object {
        private val log = LoggerFactory.getLogger(QuatenorFanout::class.java)
        private val FANNED_OUT = setOf(MessageType.NBIRTH, MessageType.DBIRTH, MessageType.NDATA, MessageType.DDATA)
    }
}
