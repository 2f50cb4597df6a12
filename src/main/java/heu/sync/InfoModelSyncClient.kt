/*
 * Keeps the local information model in step with the server over gRPC, either through a full
 * chunked download or through a single delta, and acknowledges each version it installs.
 * requestFullSync buffers the streamed chunks, merges them when the stream ends and hands the
 * model to the InformationModelManager. requestDeltaSync applies a delta to the model held at call
 * time and installs the result through updateModelIfCurrent. Both return a future that completes
 * with the model once the manager has accepted it, or completes exceptionally on a transport,
 * mapping, merge or update failure. The acknowledgement is sent only after a successful install,
 * and its outcome does not affect the returned future.
 */
package heu.sync

import app.chunk.mergeChunks
import app.chunk.toChunk
import app.chunk.DeltaMapper
import app.chunk.InformationModelChunk
import app.chunk.InformationModelRequest
import app.chunk.InformationModelRequestMapper
import agent.index.AgentIndexException
import agent.index.GovernanceException
import agent.index.InformationModelManager
import agent.index.ModelDeltaApplier
import agent.metrics.PulseMetrics
import heu.model.InformationModel
import app.graph.InformationModelProto
import app.graph.InformationModelAckRequestProto
import app.graph.InformationModelAckResponseProto
import app.graph.InformationModelChunkProto
import app.graph.InformationModelServiceGrpc
import io.grpc.stub.StreamObserver
import java.util.concurrent.CompletableFuture

class InfoModelSyncClient(
    private val stub: InformationModelServiceGrpc.InformationModelServiceStub,
    private val modelHolder: InformationModelManager,
    metrics: PulseMetrics,
) {

    /**
     * These are shared counters: every received chunk, delta or acknowledgement reply counts as
     * inbound, and every request sent counts as outbound.
     */
    private val chunkCounter = metrics.inboundCounter
    private val requestCounter = metrics.outboundCounter

    fun requestFullSync(request: InformationModelRequest): CompletableFuture<InformationModel> {
        InfoModelSyncLogs.logger.debug(
            "Requesting information model version {} (streaming mode)",
            request.informationModelCurrentVersion
        )
        val future = CompletableFuture<InformationModel>()

        // This is a per-call buffer, filled by onNext and read once in onCompleted. It is never
        // shared between calls.
        val chunks = mutableListOf<InformationModelChunk>()

        requestCounter.inc()

        stub.getInformationModelChunked(
            InformationModelRequestMapper.informationModelRequestToProto(request),
            object : StreamObserver<InformationModelChunkProto> {
                override fun onNext(value: InformationModelChunkProto) {
                    chunkCounter.inc()
                    // Once one chunk has failed to map, the model can no longer be assembled, so
                    // later chunks are dropped and the buffer is emptied.
                    if (future.isCompletedExceptionally) {
                        chunks.clear()
                        return
                    }

                    try {
                        val chunk = value.toChunk()
                        // chunkIndex is zero-based, so the first of 5 chunks logs as 1/5.
                        InfoModelSyncLogs.logger.debug(
                            "Received chunk {}/{} with {} nodes, {} relations",
                            chunk.metadata.chunkIndex + 1,
                            chunk.metadata.totalChunks,
                            chunk.nodes.size,
                            chunk.relations.size
                        )
                        chunks.add(chunk)
                    } catch (e: Exception) {
                        InfoModelSyncLogs.logger.error("Error while mapping information model chunk from protobuf", e)
                        // Failing the future here, rather than rethrowing, makes the check above
                        // discard the remaining chunks and makes onCompleted skip the merge.
                        future.completeExceptionally(e)
                    }
                }

                override fun onError(t: Throwable) {
                    InfoModelSyncLogs.logger.warn("Error while getting information model: ", t)
                    future.completeExceptionally(t)
                }

                override fun onCompleted() {

                    // A failed chunk has already settled the future, and merging only part of the
                    // chunks would give an incomplete model.
                    if (future.isCompletedExceptionally) {
                        InfoModelSyncLogs.logger.warn("At least one chunk of the Information model could not be processed. The new Information Model version can not be applied.")
                        chunks.clear()
                        return
                    }

                    try {
                        InfoModelSyncLogs.logger.debug("Received all {} chunks, reassembling information model", chunks.size)

                        val model = mergeChunks(chunks)
                        InfoModelSyncLogs.logger.debug(
                            "Reassembled information model with {} nodes, {} relations",
                            model.nodes.size,
                            model.relations.size
                        )

                        // updateModel is asynchronous. The returned future is settled from its
                        // callback, so a caller waiting on it sees the manager's result, not just
                        // the end of the download.
                        val updateFuture = modelHolder.updateModel(model)
                        updateFuture.whenComplete { _, throwable ->
                            if (throwable != null) {
                                // An AgentIndexException is handled as "a newer version is already
                                // installed": the call still succeeds with the downloaded model,
                                // but no acknowledgement is sent.
                                if (throwable is AgentIndexException) {
                                    InfoModelSyncLogs.logger.debug(
                                        "Skipping stale information model version {} — a newer version is already installed",
                                        model.version
                                    )
                                    chunks.clear()
                                    future.complete(model)
                                } else {
                                    InfoModelSyncLogs.logger.error("Error while updating information model", throwable)
                                    future.completeExceptionally(throwable)
                                }
                                return@whenComplete
                            }
                            // The acknowledgement is not awaited, and a failed acknowledgement is
                            // only logged inside acknowledgeVersion.
                            acknowledgeVersion(model.version)
                            future.complete(model)
                        }
                    } catch (e: Exception) {
                        InfoModelSyncLogs.logger.error("Error while reassembling information model from chunks", e)
                        future.completeExceptionally(e)
                    }
                }
            })

        return future
    }


    fun requestDeltaSync(request: InformationModelRequest): CompletableFuture<InformationModel> {
        // Delta sync needs a base model. With none installed, the call fails at once, without
        // contacting the server or counting a request.
        val current = modelHolder.graph ?: return CompletableFuture<InformationModel>().apply {
            completeExceptionally(IllegalStateException("No current model — delta sync requires a base model"))
        }
        InfoModelSyncLogs.logger.debug(
            "Requesting delta since version {}",
            request.informationModelCurrentVersion
        )

        val future = CompletableFuture<InformationModel>()

        requestCounter.inc()

        stub.getInformationModelDelta(
            InformationModelRequestMapper.informationModelRequestToProto(request),
            object : StreamObserver<InformationModelProto> {
                // Each delta message is applied to current, the model captured when the request
                // was made, not to whatever the manager holds by the time the message arrives.
                override fun onNext(value: InformationModelProto) {
                    chunkCounter.inc()
                    // After one message has failed, any later messages are ignored.
                    if (future.isCompletedExceptionally) {
                        return
                    }

                    try {
                        val delta = DeltaMapper.graphDeltaFromProto(value)
                        InfoModelSyncLogs.logger.debug(
                            "Received delta: {} node, {} relation, {} deviation changes",
                            delta.nodeDeltas.size,
                            delta.relationDeltas.size,
                            delta.ignoredDeviationDeltas.size
                        )

                        val base = current
                        val applied = ModelDeltaApplier.applyDelta(base, delta)
                        // The result is installed through updateModelIfCurrent with the same base
                        // it was built from.
                        val updateFuture = modelHolder.updateModelIfCurrent(base, applied)
                        updateFuture.whenComplete { _, throwable ->
                            if (throwable != null) {
                                // A GovernanceException is only logged more quietly, as a
                                // concurrent update. Like any other failure, it still fails the
                                // returned future.
                                if (throwable is GovernanceException) {
                                    InfoModelSyncLogs.logger.debug(
                                        "Concurrent model update while applying delta, falling back to full sync: {}",
                                        throwable.message
                                    )
                                } else {
                                    InfoModelSyncLogs.logger.error(
                                        "Error applying delta to information model",
                                        throwable
                                    )
                                }
                                // Unlike full sync, no update failure is turned into success here,
                                // so the caller sees every error from the manager.
                                future.completeExceptionally(throwable)
                            } else {
                                InfoModelSyncLogs.logger.debug(
                                    "Delta applied — model is now at version {}",
                                    applied.version
                                )
                                // Only the version actually installed is acknowledged.
                                acknowledgeVersion(applied.version)
                                future.complete(applied)
                            }
                        }
                    } catch (e: Exception) {
                        InfoModelSyncLogs.logger.error("Error while processing information model delta", e)
                        future.completeExceptionally(e)
                    }
                }

                override fun onError(t: Throwable) {
                    InfoModelSyncLogs.logger.debug("Delta sync failed: {}", t.message)
                    future.completeExceptionally(t)
                }

                override fun onCompleted() {
                }
            })

        return future
    }

    /**
     * Tells the server which version was installed. The returned future completes on the first
     * reply or fails on a transport error, and both callers above discard it.
     */
    private fun acknowledgeVersion(version: Long): CompletableFuture<Void?> {
        InfoModelSyncLogs.logger.debug("Acknowledging information model version {}", version)
        val future = CompletableFuture<Void?>()

        requestCounter.inc()

        stub.acknowledgeInformationModelVersion(
            InformationModelAckRequestProto.newBuilder().setAcknowledgedVersion(version).build(),
            object : StreamObserver<InformationModelAckResponseProto> {
                override fun onNext(ackResponse: InformationModelAckResponseProto) {
                    // Acknowledgement replies are counted on the same inbound counter as chunks
                    // and deltas.
                    chunkCounter.inc()
                    future.complete(null)
                }

                override fun onError(t: Throwable) {
                    InfoModelSyncLogs.logger.warn("Failed to acknowledge IM version {}", version, t)
                    future.completeExceptionally(t)
                }

                override fun onCompleted() {
                }
            })

        return future
    }
}
