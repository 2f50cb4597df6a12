/*
 * Collects three kinds of dispatch failure into one exception: agents without an active stream,
 * units whose ack timed out, and units the agent reported as FAILED. The default message is a
 * short count summary built in the companion object, while describe() lists the actual agents and
 * units.
 */
package heu.deployment

import heu.agent.AgentId
import heu.errors.PlanFailure
import heu.plan.SubQueryPlanRef

/**
 * Thrown when dispatching deployment commands fails. Lists the units that did not
 * succeed, grouped by failure mode.
 */
class DispatchFailedException(
    val unreachableAgents: Set<AgentId> = emptySet(),
    val timedOutUnits: List<SubQueryPlanRef> = emptyList(),
    val failedUnits: List<FailedUnit> = emptyList(),
    message: String =
        buildMessage(unreachableAgents, timedOutUnits, failedUnits)
) : RuntimeException(message), PlanFailure {

    data class FailedUnit(val ref: SubQueryPlanRef, val message: String)

    fun describe(): String = buildString {
        append("dispatch failed:")
        if (unreachableAgents.isNotEmpty())
            append(" no active stream for agents=$unreachableAgents;")
        if (timedOutUnits.isNotEmpty())
            append(" timed out waiting for ack on units=$timedOutUnits;")
        if (failedUnits.isNotEmpty())
            append(" agent reported FAILED on units=$failedUnits;")
    }

    companion object FailureMessageBuilder {

        /**
         * For example, two unreachable agents and one timed-out unit give "deployment failed: 2
         * agents unreachable, 1 sub-plan timed out". With all three collections empty, it falls
         * back to "deployment failed".
         */
        private fun buildMessage(
            unreachableAgents: Set<AgentId>,
            timedOutUnits: List<SubQueryPlanRef>,
            failedUnits: List<FailedUnit>
        ): String {
            val causes = buildList {
                if (unreachableAgents.isNotEmpty())
                    add("${unreachableAgents.size} ${pluralize(unreachableAgents.size, "agent")} unreachable")
                if (timedOutUnits.isNotEmpty())
                    add("${timedOutUnits.size} ${pluralize(timedOutUnits.size, "sub-plan")} timed out")
                if (failedUnits.isNotEmpty())
                    add("${failedUnits.size} ${pluralize(failedUnits.size, "sub-plan")} rejected by the agent")
            }
            return if (causes.isEmpty()) "deployment failed" else "deployment failed: ${causes.joinToString(", ")}"
        }

        /**
         * Adds a plain "s" for any count other than one, including zero.
         */
        private fun pluralize(n: Int, word: String): String = if (n == 1) word else "${word}s"
    }
}
