/*
 * Listens on a server-streaming gRPC call for information model update notifications and compares
 * each announced version with the locally held model. A newer remote version triggers a delta
 * sync, with a fallback to a full sync if that fails. An equal version re-applies the local model
 * through the manager, and a missing local model triggers a full sync. The base class drives
 * reconnects: open starts a call whose observer captures the current generation, both terminal
 * signals report that generation back, and cancelSuperseded and shutdown cancel the call through
 * the stored request stream.
 */
package heu.infoupdate

import app.chunk.InformationModelRequest
import heu.config3.AgentConfig
import app.graph.InformationModelServiceGrpc
import app.graph.InformationModelUpdatedNotificationProto
import agent.index.InformationModelManager
import agent.metrics.PulseMetrics
import heu.reconnect.ReconnectingStream
import heu.sync.InfoModelSyncClient
import com.codahale.metrics.Counter
import com.google.protobuf.Empty
import io.grpc.Status
import io.grpc.stub.ClientCallStreamObserver
import io.grpc.stub.ClientResponseObserver
import java.util.concurrent.ScheduledExecutorService

/**
 * Subscribes to information model update notifications. Each notification carries the new model version;
 * comparing it with the local model decides whether a delta sync, a full sync or a re-apply of the current
 * model is requested.
 *
 * Stream lifecycle and reconnects are handled by [ReconnectingStream]; [shutdown] stops the service and
 * cancels the active call.
 */
class InfoUpdateSubscriber(
    private val modelInfo: AgentConfig,
    private val stub: InformationModelServiceGrpc.InformationModelServiceStub,
    private val modelStore: InformationModelManager,
    private val syncService: InfoModelSyncClient,
    metrics: PulseMetrics,
    service: ScheduledExecutorService,
) : ReconnectingStream(service) {

    /**
     * Counts every notification received, before any version comparison.
     */
    private val updatesReceived: Counter = metrics.inboundCounter

    /**
     * Request side of the active call. It is set when a call starts and cleared by cancelCurrent.
     */
    private var requestStream: ClientCallStreamObserver<Empty>? = null

    override fun open() = scheduleReconnect()

    private fun scheduleReconnect() {
        stub.openUnidirectionalInformationModelUpdatedNotificationStream(
            Empty.newBuilder().build(),
            attemptReconnect()
        )
    }

    private fun attemptReconnect(): ClientResponseObserver<Empty, InformationModelUpdatedNotificationProto> {
        // Captured once per call and passed to onTerminalSignal when this call ends, which ties
        // the signal to the call that raised it.
        val gen = getGeneration()
        return object : ClientResponseObserver<Empty, InformationModelUpdatedNotificationProto> {
            // gRPC hands over the call's request side before the call starts. Keeping it lets
            // cancelCurrent cancel this call later.
            override fun beforeStart(requestStream: ClientCallStreamObserver<Empty>) {
                this@InfoUpdateSubscriber.requestStream = requestStream
            }

            override fun onNext(value: InformationModelUpdatedNotificationProto) {
                updatesReceived.inc()
                val remoteVersion = value.informationModelCurrentVersion
                InfoUpdateLog.log.debug(
                    "Received information model update notification for version {}",
                    remoteVersion
                )

                val localModel = modelStore.graph
                // A local version ahead of the remote one is only logged. None of the branches
                // below matches that case, so no sync is requested.
                if (localModel != null && localModel.version > remoteVersion) {
                    InfoUpdateLog.log.warn(
                        "Received IM update notification for version {} but current model is already at {}",
                        remoteVersion,
                        localModel.version
                    )
                }

                // Used only by the delta branch. It carries the local version, or 0 when no model
                // is loaded. For example, local 5 and remote 8 asks for changes since 5.
                val request = InformationModelRequest(
                    projectId = modelInfo.projectId,
                    agentId = modelInfo.agentId,
                    informationModelCurrentVersion = localModel?.version ?: 0L
                )

                if (localModel != null && localModel.version < remoteVersion) {
                    // Try a delta sync first; fall back to a full sync if it fails
                    val result = syncService.requestDeltaSync(request)
                    // A successful delta sync needs no handling here. Only a failure leads to the
                    // full sync fallback.
                    result.whenComplete { _, error ->
                        if (error != null) {
                            InfoUpdateLog.log.debug("Delta sync unavailable ({}), falling back to full sync", error.message)
                            // The full sync request carries the remote version instead of the
                            // local one, for example 8 rather than 5.
                            val fallback = InformationModelRequest(
                                projectId = modelInfo.projectId,
                                agentId = modelInfo.agentId,
                                informationModelCurrentVersion = remoteVersion
                            )
                            syncService.requestFullSync(fallback)
                        }
                    }
                } else if (localModel != null && localModel.version == remoteVersion) {
                    InfoUpdateLog.log.debug("Already at version {} — re-applying to notify listeners", remoteVersion)
                    // Re-applies the unchanged model so the manager can notify its listeners, as
                    // the log line states.
                    modelStore.updateModel(localModel)
                } else if (localModel == null) {
                    // With no model loaded, a full sync is requested at the announced version.
                    val fallback = InformationModelRequest(
                        projectId = modelInfo.projectId,
                        agentId = modelInfo.agentId,
                        informationModelCurrentVersion = remoteVersion
                    )
                    syncService.requestFullSync(fallback)
                }
            }

            override fun onError(throwable: Throwable) {
                // Converts the throwable to a gRPC status so its code and description can be
                // logged; a call cancelled by cancelCurrent also ends up here.
                val status = Status.fromThrowable(throwable)
                InfoUpdateLog.log.debug(
                    "{} request stream closed with status: {} - {}",
                    streamName,
                    status.code,
                    status.description
                )
                // Error and normal completion both report the captured generation to the base
                // class.
                onTerminalSignal(gen)
            }

            override fun onCompleted() {
                InfoUpdateLog.log.debug("{} request stream completed by server", streamName)
                onTerminalSignal(gen)
            }
        }
    }

    /**
     * Called when a new call replaces this one. It returns whether a call was active to cancel.
     */
    override fun cancelSuperseded() = cancelCurrent("superseded by a reconnect of the $streamName stream")

    override fun shutdown() {
        // Setting the flag and cancelling happen under the same lock as any other code
        // synchronized on this instance.
        synchronized(this) {
            shutdownFlag.set(true)
            InfoUpdateLog.log.debug("Shutting down {} service", streamName)
            cancelCurrent("agent shutting down")
        }
    }

    private fun cancelCurrent(reason: String): Boolean {
        val current = requestStream ?: return false
        // Clearing the field before cancelling makes a second cancel a no-op that returns false.
        requestStream = null
        try {
            // A failed cancel is only logged, so shutdown and reconnects carry on regardless.
            current.cancel(reason, null)
        } catch (e: Exception) {
            InfoUpdateLog.log.debug("Failed to cancel {} call ({}): {}", streamName, reason, e.message)
        }
        return true
    }

    override val streamName: String
        get() = "Information Update Notification"
}
