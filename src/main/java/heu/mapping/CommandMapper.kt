/*
 * Builds a DeploymentUnit for an agent from a DeploymentCommand. The agent UUID is set first, then
 * the command type picks the payload: a deploy payload with the mapped sub-query plan, or an
 * undeploy payload with the parent query and sub-query plan IDs.
 */
package heu.mapping

import heu.codec.ProtoConverters.uuidToProto
import heu.deployment.DeploymentCommand
import app.graph.DeployProto
import app.graph.DeploymentUnit
import app.graph.StopCommandProto

// === DeploymentCommand ===
fun toProtoCommand(command: DeploymentCommand): DeploymentUnit {
    val builder = DeploymentUnit.newBuilder().setAgentId(uuidToProto(command.agentId.uuid))
    // The when has no else branch, so a new DeploymentCommand subtype will not compile here until
    // it is given a payload mapping.
    val withPayload =
        when (command) {
            is DeploymentCommand.Deploy ->
                builder.setDeploy(DeployProto.newBuilder().setSubQueryPlan(IdTripleMapper.toProtoIdTriple(command.subQueryPlan)).build())
            is DeploymentCommand.Undeploy ->
                builder.setUndeploy(
                    StopCommandProto
                        .newBuilder()
                        .setParentQueryId(uuidToProto(command.parentQueryId.value))
                        .setSubQueryPlanId(uuidToProto(command.subQueryPlanId.value))
                        .build(),
                )
        }

    return withPayload.build()
}
