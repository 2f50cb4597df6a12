/*
 * Resolves a requested node through the topology view, reads the node's data type and
 * serialization format from its JSON properties, then asks the stored-topic backend for a batch of
 * messages on the node's topic. With no cursor the batch is read without a start index; with one
 * it is read from the index after the one the cursor encodes. Each payload is formatted to text by
 * the matching serializer, and the response carries a new cursor built from the last message's
 * index so the next call resumes after it. Expected lookup failures fail the future with
 * SilentQueryException, while backend and processing errors propagate as they are.
 */
package heu.history

import agent.index.TopologyView
import app.datatype.DataTypes
import app.datatype.Serializer
import app.history.GetHistoryRequest
import app.history.GetHistoryResponse
import pulse.storedtopic.StoredTopicStore
import java.nio.charset.StandardCharsets
import java.time.Instant
import java.util.Base64
import java.util.concurrent.CompletableFuture
import org.json.JSONObject

/**
 * Service class for retrieving historical tag values.
 */
class HistoryQueryService(
    private val topology: TopologyView,
    private val backend: StoredTopicStore,
) {
    /**
     * Used only in log and exception text; joins identifier and version with "v", e.g. identifier
     * "plant" and version 3 give "plantv3", or "unknown" when no graph is loaded.
     */
    private fun describeModel(): String {
        val graph = topology.graph
        return if (graph != null) "${graph.identifier}v${graph.version}" else "unknown"
    }

    fun queryHistory(request: GetHistoryRequest): CompletableFuture<GetHistoryResponse> {
        val LOGGER = HistoryLogHolder.LOGGER

        // Expected conditions (node not in the model, missing topic, missing or
        // broken properties) are logged and the returned future is failed with
        // a quiet SilentQueryException.
        val node = topology.getNodeById(request.tagOrFieldId.value)
        // A missing node is logged only at debug level, unlike the later checks, which log at warn
        // or error.
        if (node == null) {
            val model = describeModel()
            LOGGER.debug(
                "History Query: Information model of Data Intelligence server has a different perspective. Node '{}' not found (model={}).",
                request.tagOrFieldId, model
            )
            return CompletableFuture.failedFuture(
                SilentQueryException("Node '${request.tagOrFieldId}' not found (model=$model).")
            )
        }

        // A node can exist without a topic being derivable from it, so this is checked separately
        // from the node lookup.
        val topic = topology.getTagOfNode(request.tagOrFieldId.value)
        if (topic == null) {
            // The node exists but no topic could be derived from it; include
            // the node's state in the log to help diagnose why.
            val details = "type=${node.type}, active=${node.active}, topicLevel=${node.topicLevel}, model=${describeModel()}"
            LOGGER.warn(
                "History Query: Information model of Data Intelligence server has a different perspective. Topic for node '{}' not found ({}).",
                request.tagOrFieldId, details
            )
            return CompletableFuture.failedFuture(
                SilentQueryException("Topic for node '${request.tagOrFieldId}' not found ($details).")
            )
        }

        val properties = node.properties
        if (properties == null) {
            LOGGER.error("History Query: Node '{}' does not have properties.", node.id)
            return CompletableFuture.failedFuture(
                SilentQueryException("Node '${request.tagOrFieldId}' does not have properties.")
            )
        }

        // getString throws when either key is missing or malformed JSON is given, and the catch
        // turns that into a SilentQueryException.
        val dataTypeId: String
        val serializationFormatId: String
        try {
            val props = JSONObject(properties)
            dataTypeId = props.getString("dataTypeId")
            serializationFormatId = props.getString("dataSerializationFormatId")
        } catch (e: Exception) {
            LOGGER.error("History Query: Node '{}' has invalid properties.", node.id, e)
            return CompletableFuture.failedFuture(
                SilentQueryException("Node '${request.tagOrFieldId}' has invalid properties.")
            )
        }

        val limit = request.maxHistorySize
        // A null byte limit means no byte bound, expressed as Long.MAX_VALUE.
        val maxBytes = request.maxHistoryBytes ?: Long.MAX_VALUE
        val requestCursor = request.cursor
        val batchFuture = if (requestCursor == null) {
            backend.readBatch(topic, limit, maxBytes)
        } else {
            try {
                // The cursor is the URL-safe Base64 of a decimal index, the inverse of the
                // encoding further down; e.g. "NDI=" decodes to "42", so reading starts at 43 and
                // the last message already returned is not repeated. Bad Base64, non-numeric text,
                // or a synchronous throw from readBatchRange all land in the catch with only a
                // generic message.
                val sql = String(Base64.getUrlDecoder().decode(requestCursor), StandardCharsets.UTF_8).toLong()
                backend.readBatchRange(topic, limit, maxBytes, sql + 1)
            } catch (error: Exception) {
                LOGGER.debug(
                    "History Query: Error fetching history for tag '{}' with limit '{}' and cursor '{}'.",
                    request.tagOrFieldId, limit, requestCursor, error
                )
                return CompletableFuture.failedFuture(RuntimeException("Error fetching history for tag."))
            }
        }

        val resultFuture = CompletableFuture<GetHistoryResponse>()
        // A separate result future is completed from this callback so errors raised while building
        // the response complete it exceptionally instead of being lost.
        batchFuture.whenComplete { batch, throwable ->
            if (throwable != null) {
                LOGGER.debug(
                    "Data Intelligence History: Error fetching latest batch for tag '{}'.",
                    request.tagOrFieldId, throwable
                )
                resultFuture.completeExceptionally(throwable)
                return@whenComplete
            }
            // An empty batch echoes the request's cursor unchanged, so polling with it retries the
            // same position; counts are zero and timestamps null.
            if (batch!!.storedTopicMessages.isEmpty()) {
                resultFuture.complete(GetHistoryResponse(request.cursor, emptyList(), 0, 0L, null, null))
                return@whenComplete
            }
            try {
                // A failed serializer lookup fails the whole response, whereas a single bad
                // payload only becomes placeholder text via deserializeValue.
                val serializer = DataTypes.getSerializer(dataTypeId, serializationFormatId)
                val queryResults = batch.storedTopicMessages.map { msg ->
                    GetHistoryResponse.QueryDataPoint(
                        Instant.ofEpochMilli(msg.datapoint.createdAtTimestamp),
                        deserializeValue(msg.datapoint.payload, serializer)
                    )
                }
                // Cursor is the last message's index as decimal text in URL-safe Base64, e.g.
                // index 42 gives "NDI=".
                val lastMessage = batch.storedTopicMessages.last()
                val cursor = Base64.getUrlEncoder()
                    .encodeToString(lastMessage.index.toString().toByteArray(StandardCharsets.UTF_8))
                resultFuture.complete(
                    GetHistoryResponse(
                        cursor,
                        queryResults,
                        batch.totalAvailableDataPoints,
                        batch.totalBytesUsed,
                        batch.earliestTimestamp?.let { ts -> Instant.ofEpochMilli(ts) },
                        batch.latestTimestamp?.let { ts -> Instant.ofEpochMilli(ts) }
                    )
                )
            } catch (e: Exception) {
                // Only the message is logged at warn; the stack trace is logged only when debug is
                // enabled.
                LOGGER.warn("Processing history for tag '{}' failed: {}", request.tagOrFieldId, e.message)
                if (LOGGER.isDebugEnabled) LOGGER.debug("Original Exception: ", e)
                resultFuture.completeExceptionally(e)
            }
        }
        return resultFuture
    }

    /**
     * Any exception from format becomes a fixed placeholder string, so one unreadable payload does
     * not abort the batch.
     */
    private fun deserializeValue(data: ByteArray, ser: Serializer<*>): String {
        return try {
            ser.format(data)
        } catch (e: Exception) {
            HistoryLogHolder.LOGGER.debug("Error deserializing tag history value: {}", e.message)
            "Invalid payload. Please check deviations."
        }
    }
}
