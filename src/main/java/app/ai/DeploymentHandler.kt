package app.ai

import heu.codec.ProtoConverters
import heu.deployment.DeployStatus
import app.graph.DeploymentAck
import app.graph.DeploymentServiceGrpc
import app.graph.DeploymentUnit
import heu.mapping.DeploymentMapper
import heu.mapping.IdTripleMapper
import agent.metrics.PulseMetrics
import heu.plan.QueryId
import heu.plan.SubQueryPlan
import heu.plan.SubQueryPlanId
import heu.plan.SubQueryPlanRef
import io.grpc.stub.StreamObserver
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ScheduledExecutorService

/**
 * Tracks which sub-plans are deployed. Every Deploy or Undeploy is answered with status acks sent
 * back on the same stream.
 */
class DeploymentHandler(
    private val stub: DeploymentServiceGrpc.DeploymentServiceStub,
    service: ScheduledExecutorService,
    metrics: PulseMetrics,
) : ResponseStream<DeploymentUnit, DeploymentAck>(service, metrics) {

    // Sub-plans currently deployed, keyed by (parent query, sub-plan);
    // a repeated Deploy is reported as ALREADY_PRESENT.
    private val runningSubPlans = ConcurrentHashMap<SubQueryPlanRef, SubQueryPlan>()

    override fun scheduleReconnect(): StreamObserver<DeploymentAck> =
        stub.subscribeForDeployments(createRequestObserver())

    override fun handleRequest(x: DeploymentUnit) {
        // A unit with neither Deploy nor Undeploy set is only logged, and no ack is sent for it.
        when {
            x.hasDeploy() -> handleDeploy(x)
            x.hasUndeploy() -> handleUndeploy(x)
            else -> DeploymentLog.logger.warn("Received DeploymentUnitProto with no Deploy or Undeploy set; ignoring")
        }
    }

    private fun handleDeploy(x: DeploymentUnit) {
        val subPlan = IdTripleMapper.fromProtoIdTriple(x.deploy.idTriple)
        val ref = SubQueryPlanRef(subPlan.parentQueryId, subPlan.subQueryPlanId)
        // putIfAbsent is atomic. If the same sub-plan is deployed twice at once, only one call
        // sends RECEIVED then RUNNING; the other sends ALREADY_PRESENT.
        if (runningSubPlans.putIfAbsent(ref, subPlan) == null) {
            DeploymentLog.logger.debug("Received Deploy for sub-plan {} of query {}", ref.subQueryPlanId.toString(), ref.parentQueryId.toString())
            sendStatus(ref, DeployStatus.RECEIVED)
            sendStatus(ref, DeployStatus.RUNNING)
        } else {
            DeploymentLog.logger.debug("Duplicate Deploy for sub-plan {} of query {} — sub-plan already running", ref.subQueryPlanId.toString(), ref.parentQueryId.toString())
            sendStatus(ref, DeployStatus.ALREADY_PRESENT)
        }
    }

    private fun handleUndeploy(x: DeploymentUnit) {
        val undeploy = x.undeploy
        val ref = SubQueryPlanRef(
            QueryId(ProtoConverters.protoToUuid(undeploy.queryId)),
            SubQueryPlanId(ProtoConverters.protoToUuid(undeploy.subPlanId)),
        )
        // Removing a sub-plan that is not deployed does nothing, so a repeated Undeploy is harmless.
        runningSubPlans.remove(ref)
        DeploymentLog.logger.debug("Received Undeploy for sub-plan {} of query {}", ref.subQueryPlanId.toString(), ref.parentQueryId.toString())
        // STOPPING and STOPPED are sent whether or not the sub-plan was in the map.
        sendStatus(ref, DeployStatus.STOPPING)
        sendStatus(ref, DeployStatus.STOPPED)
    }

    /**
     * The source field holds the parent query id and the target field holds the sub-plan id. If
     * sendResponse returns false, the ack is logged as dropped and is not retried.
     */
    private fun sendStatus(ref: SubQueryPlanRef, status: DeployStatus) {
        val ack = DeploymentAck.newBuilder()
            .setSource(ProtoConverters.uuidToProto(ref.parentQueryId.value))
            .setTarget(ProtoConverters.uuidToProto(ref.subQueryPlanId.value))
            .setStatus(DeploymentMapper.fromProtoStatus(status))
            .build()
        if (!sendResponse(ack)) {
            DeploymentLog.logger.debug("Dropped {} ack for sub-plan {}", status, ref.subQueryPlanId.toString())
        }
    }

    override fun getStreamName(): String = "Deployment"
}
