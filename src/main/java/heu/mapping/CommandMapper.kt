package heu.mapping

import heu.codec.ProtoConverters.uuidToProto
import heu.deployment.DeploymentCommand
import app.graph.DeployProto
import heu.proto.DeploymentUnitProto
import app.graph.StopCommandProto

// === DeploymentCommand ===
fun toProtoCommand(command: DeploymentCommand): DeploymentUnitProto {
    val builder = DeploymentUnitProto.newBuilder().setAgentId(uuidToProto(command.agentId.uuid))
    // The when is an expression with no else, so a new command type won't compile until mapped.
    // Deploy sends the whole sub-query plan; Undeploy sends only the two ids.
    val withPayload =
        when (command) {
            is DeploymentCommand.Deploy ->
                builder.setDeploy(DeployProto.newBuilder().setSubQueryPlan(toProtoIdTriple(command.subQueryPlan)).build())
            is DeploymentCommand.Undeploy ->
                builder.setStop(
                    StopCommandProto
                        .newBuilder()
                        .setParentQueryId(uuidToProto(command.parentQueryId.value))
                        .setSubQueryPlanId(uuidToProto(command.subQueryPlanId.value))
                        .build(),
                )
        }

    return withPayload.build()
}
