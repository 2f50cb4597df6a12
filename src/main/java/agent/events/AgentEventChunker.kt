package agent.events

import heu.codec.ProtoConverters.protoToUuid
import heu.codec.ProtoConverters.uuidToProto
import app.graph.AgentEventProto
import app.graph.AgentEventsBatchProto
import app.graph.AgentEventsChunk
import app.graph.ErrorResponseProto

object AgentEventChunker {
    // ---------------------------------------------------------------------------
    // Chunker / unchunker
    // ---------------------------------------------------------------------------

    /**
     * Packs [result] into one or more [AgentEventsChunk]s.
     *
     * An [EventResult.Failure] always packs into a single chunk
     * (`chunk_index = 0`, `total_chunks = 1`) carrying the request id, the
     * event type id and an error message.
     *
     * For an [EventResult.Batch] the events are greedy-packed by their
     * `serializedSize` so each chunk's events do not exceed
     * [maxChunkPayloadBytes]; an event that is larger on its own gets a chunk
     * of its own. A batch with no events packs into a single empty chunk.
     *
     * Header invariants:
     * - `request_id` and `event_type_id` mirror the result's; `total_chunks`
     *   is the number of output chunks.
     * - `chunk_index` is `0`-based and contiguous, starting at `0`.
     *
     * @param maxChunkPayloadBytes the per-chunk byte budget for events (default
     *   2 MiB). Must be > 0.
     */

    fun chunkReply(
        result: EventResult,
        maxChunkPayloadBytes: Int = 2 * 1024 * 1024,
    ): List<AgentEventsChunk> {
        // A zero or negative budget has no meaning for the packing, so it is rejected before any event
        // is encoded.
        require(maxChunkPayloadBytes > 0) { "maxChunkPayloadBytes must be > 0" }

        return when (result) {
            is EventResult.Failure -> listOf(
                AgentEventsChunk.newBuilder()
                    .setRequestId(uuidToProto(result.requestId))
                    .setEventTypeId(result.eventTypeId)
                    .setChunkIndex(0)
                    .setTotalChunks(1)
                    .setError(
                        ErrorResponseProto.newBuilder()
                            .setMessage(result.message)
                            .build()
                    )
                    .build()
            )

            is EventResult.Batch -> {
                // An event whose type has no registered mapper throws here, before any chunk is built.
                val eventProtos = result.items.map { AgentEventSerializers.toProto(it) }
                // Only the events' own bytes count towards the budget; the header and the per-event
                // field framing add to the encoded chunk size.
                val batches = splitByBudget(eventProtos, maxChunkPayloadBytes)
                val total = batches.size
                // Every chunk gets the same total, and its list position becomes its chunk_index.
                batches.mapIndexed { idx, files ->
                    AgentEventsChunk.newBuilder()
                        .setRequestId(uuidToProto(result.requestId))
                        .setEventTypeId(result.eventTypeId)
                        .setChunkIndex(idx)
                        .setTotalChunks(total)
                        .setBatch(
                            AgentEventsBatchProto.newBuilder()
                                .addAllItems(files)
                                .build()
                        )
                        .build()
                }
            }
        }
    }

    /**
     * Reassembles [chunks] into a single [EventResult].
     *
     * The list must be non-empty, every chunk's `request_id`, `event_type_id`
     * and `total_chunks` must agree, and `chunk_index` must be contiguous and
     * start at `0`. Out-of-order or mixed-request chunks are rejected via
     * [IllegalArgumentException].
     *
     * If any chunk carries an error, the resulting [EventResult] is
     * [EventResult.Failure] with the first such error's message and
     * `total_chunks` must be `1`. Otherwise the resulting [EventResult] is
     * [EventResult.Batch] with the events of every chunk concatenated in
     * `chunk_index` order.
     */

    fun unchunkReply(chunks: List<AgentEventsChunk>): EventResult {
        require(chunks.isNotEmpty()) { "AgentEvents reply must contain at least one chunk" }

        // The first chunk fixes the request id, event type and total that every other chunk is checked
        // against.
        val first = chunks.first()
        val requestId = protoToUuid(first.requestId)
        val eventTypeId = first.eventTypeId
        val total = first.totalChunks
        require(total >= 1) { "AgentEvents chunk declares total_chunks = $total, must be ≥ 1" }
        // The count check runs first, so a reply with missing or extra chunks fails even if the
        // present ones look consistent.
        require(chunks.size == total) {
            "AgentEvents reply has ${chunks.size} chunks but total_chunks = $total"
        }
        // Chunks are never reordered; the list must already be in chunk_index order.
        chunks.forEachIndexed { index, chunk ->
            val chunkId = protoToUuid(chunk.requestId)
            require(chunkId == requestId) {
                "AgentEvents chunk request_id mismatch: expected $requestId, got ${protoToUuid(chunk.requestId)}"
            }
            require(chunk.eventTypeId == eventTypeId) {
                "AgentEvents chunk event_type_id mismatch: expected '$eventTypeId', got '${chunk.eventTypeId}'"
            }
            require(chunk.totalChunks == total) {
                "AgentEvents chunk total_chunks mismatch: expected $total, got ${chunk.totalChunks}"
            }
            require(chunk.chunkIndex == index) {
                "AgentEvents chunk out of order: expected chunk_index=$index, got ${chunk.chunkIndex}"
            }
        }

        // An error in any chunk takes precedence over batches, but because total must then be 1, that
        // chunk is the only one.
        val errorChunk = chunks.firstOrNull { it.resultCase == AgentEventsChunk.ResultCase.ERROR }
        if (errorChunk != null) {
            // An error reply must be a single chunk; total_chunks > 1 with an
            // error chunk is a malformed reply.
            require(total == 1) {
                "AgentEvents error chunk must be a single-chunk reply (total_chunks=1), got $total"
            }
            return EventResult.Failure(
                requestId = requestId,
                eventTypeId = eventTypeId,
                message = errorChunk.error.message,
            )
        }

        // Events are concatenated in list order, which the checks above made equal to chunk_index
        // order. A single empty batch chunk gives a Batch with no items.
        val events = chunks.flatMap { chunk ->
            require(chunk.resultCase == AgentEventsChunk.ResultCase.BATCH) {
                "AgentEvents chunk ${requestId}#${chunk.chunkIndex} has no batch or error set"
            }
            chunk.batch.itemsList.map { it.toAgentEvent() }
        }
        return EventResult.Batch(
            requestId = requestId,
            eventTypeId = eventTypeId,
            items = events,
        )
    }

    /**
     * Greedy-pack [events] into batches such that the sum of the events'
     * `serializedSize` per batch does not exceed [maxBytes]. A single event
     * whose own serialized size already exceeds [maxBytes] is placed in its
     * own batch.
     */
    private fun splitByBudget(events: List<AgentEventProto>, maxBytes: Int): List<List<AgentEventProto>> {
        // An empty input still yields one empty batch, so the reply has total_chunks = 1 and
        // round-trips through unchunkReply.
        if (events.isEmpty()) return listOf(emptyList())
        val out = mutableListOf<List<AgentEventProto>>()
        var current = mutableListOf<AgentEventProto>()
        var currentBytes = 0
        for (event in events) {
            val eventBytes = event.serializedSize
            // Flush only a non-empty batch, so an oversized event never leaves an empty batch in front
            // of it. With maxBytes 100 and sizes 60, 30, 50, 150, 20 the batches are [60, 30], [50],
            // [150], [20].
            if (current.isNotEmpty() && currentBytes + eventBytes > maxBytes) {
                out += current
                current = mutableListOf()
                currentBytes = 0
            }
            current += event
            currentBytes += eventBytes
        }
        // Because the input is non-empty, this last batch always holds at least one event.
        out += current
        return out
    }

    private fun AgentEventProto.toAgentEvent(): EventDescriptor = AgentEventSerializers.fromProto(this)
}
