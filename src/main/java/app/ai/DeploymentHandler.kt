package app.ai

import app.agent.Agent
import heu.codec.ProtoConverters
import heu.compile.SubQueryCompiler
import heu.config2.ComputeWorkerConfig
import heu.deployment.DeployStatus
import heu.exec.PlanExecutor
import app.graph.DeploymentAckProto
import app.graph.DeploymentServiceGrpc
import app.graph.DeploymentUnit
import heu.mapping.DeploymentMapper
import heu.mapping.IdTripleMapper
import agent.metrics.PulseMetrics
import heu.plan.QueryId
import heu.plan.SubQueryPlan
import heu.plan.SubQueryPlanId
import heu.plan.SubQueryPlanRef
import heu.registry.RegistryListener
import heu.registry.ServiceState
import heu.visit.PlanVisitor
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
    worker: ComputeWorkerConfig?,
) : ResponseStream<DeploymentUnit, DeploymentAckProto>(service, metrics) {

    // Sub-plans currently deployed, keyed by (parent query, sub-plan);
    // a repeated Deploy is reported as ALREADY_PRESENT.
    private val runningSubPlans = ConcurrentHashMap<SubQueryPlanRef, SubQueryPlan>()

    // Runs the deployed sub-plans; its listener turns their states into acks. Null without a
    // compute worker, and then every Deploy fails.
    private val agent = worker?.let { Agent(SubQueryCompiler(), PlanExecutor(it), PlanVisitor(), RegistryListener(::onStateChanged)) }

    override fun openStream(): StreamObserver<DeploymentAckProto> =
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
        val subPlan = try {
            IdTripleMapper.fromProtoIdTriple(x.deploy.subQueryPlan)
        } catch (e: RuntimeException) {
            // A plan that cannot be decoded is answered FAILED with the reason; the stream stays.
            val ids = x.deploy.subQueryPlan
            val ref = SubQueryPlanRef(
                QueryId(ProtoConverters.protoToUuid(ids.parentQueryId)),
                SubQueryPlanId(ProtoConverters.protoToUuid(ids.subQueryPlanId)),
            )
            sendStatus(ref, DeployStatus.FAILED, e.message ?: e::class.java.name)
            return
        }
        val ref = SubQueryPlanRef(subPlan.parentQueryId, subPlan.subQueryPlanId)
        // putIfAbsent is atomic. If the same sub-plan is deployed twice at once, only one call
        // submits the plan; the other sends ALREADY_PRESENT.
        if (runningSubPlans.putIfAbsent(ref, subPlan) == null) {
            DeploymentLog.logger.debug("Received Deploy for sub-plan {} of query {}", ref.subQueryPlanId.toString(), ref.parentQueryId.toString())
            if (agent != null) {
                agent.submit(subPlan)
            } else {
                sendStatus(ref, DeployStatus.RECEIVED)
                runningSubPlans.remove(ref)
                sendStatus(ref, DeployStatus.FAILED, "compute worker is not configured")
            }
        } else {
            DeploymentLog.logger.debug("Duplicate Deploy for sub-plan {} of query {} — sub-plan already running", ref.subQueryPlanId.toString(), ref.parentQueryId.toString())
            sendStatus(ref, DeployStatus.ALREADY_PRESENT)
        }
    }

    private fun handleUndeploy(x: DeploymentUnit) {
        val undeploy = x.undeploy
        val ref = SubQueryPlanRef(
            QueryId(ProtoConverters.protoToUuid(undeploy.parentQueryId)),
            SubQueryPlanId(ProtoConverters.protoToUuid(undeploy.subQueryPlanId)),
        )
        // Removing a sub-plan that is not deployed does nothing, so a repeated Undeploy is harmless.
        runningSubPlans.remove(ref)
        DeploymentLog.logger.debug("Received Undeploy for sub-plan {} of query {}", ref.subQueryPlanId.toString(), ref.parentQueryId.toString())
        // STOPPING and STOPPED are sent whether or not the sub-plan was in the map.
        sendStatus(ref, DeployStatus.STOPPING)
        if (agent == null) {
            sendStatus(ref, DeployStatus.STOPPED)
        } else {
            agent.submitStop(ref)
        }
    }

    /** Runs on the dispatcher thread. A stopped or failed sub-plan may be deployed again. */
    private fun onStateChanged(ref: SubQueryPlanRef, state: ServiceState) = when (state) {
        ServiceState.Registered -> sendStatus(ref, DeployStatus.RECEIVED)
        ServiceState.Running -> sendStatus(ref, DeployStatus.RUNNING)
        ServiceState.AlreadyPresent -> sendStatus(ref, DeployStatus.ALREADY_PRESENT)
        ServiceState.Stopped -> {
            runningSubPlans.remove(ref)
            sendStatus(ref, DeployStatus.STOPPED)
        }
        is ServiceState.Failed -> {
            runningSubPlans.remove(ref)
            sendStatus(ref, DeployStatus.FAILED, state.diagnostic)
        }
    }

    /**
     * The source field holds the parent query id and the target field holds the sub-plan id. If
     * sendResponse returns false, the ack is logged as dropped and is not retried.
     */
    private fun sendStatus(ref: SubQueryPlanRef, status: DeployStatus, message: String = "") {
        val ack = DeploymentAckProto.newBuilder()
            .setParentQueryId(ProtoConverters.uuidToProto(ref.parentQueryId.value))
            .setSubQueryPlanId(ProtoConverters.uuidToProto(ref.subQueryPlanId.value))
            .setStatus(DeploymentMapper.toProtoStatus(status))
            .setMessage(message)
            .build()
        if (!sendResponse(ack)) {
            DeploymentLog.logger.debug("Dropped {} ack for sub-plan {}", status, ref.subQueryPlanId.toString())
        }
    }

    /**
     * Stops every deployed sub-plan and closes the dispatcher, so the STOPPED acks leave before the
     * stream completes.
     */
    override fun shutdown() {
        agent?.let {
            runningSubPlans.keys.forEach(it::submitStop)
            it.close()
        }
        super.shutdown()
    }

    override val streamName get() = "Deployment"
}
