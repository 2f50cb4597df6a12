/*
 * Helpers that split a command list by subtype and turn a deploy into its matching undeploy.
 */
package heu.deployment

/**
 * Copies all three ids, so the undeploy targets the same agent, sub-plan and parent query.
 */
fun DeploymentCommand.Deploy.toUndeploy(): DeploymentCommand.Undeploy =
    DeploymentCommand.Undeploy(this.agentId, this.subQueryPlanId, this.parentQueryId)

fun List<DeploymentCommand>.filterDeploys(): List<DeploymentCommand.Deploy> =
    filterIsInstance<DeploymentCommand.Deploy>()

fun List<DeploymentCommand>.filterUndeploys(): List<DeploymentCommand.Undeploy> =
    filterIsInstance<DeploymentCommand.Undeploy>()
