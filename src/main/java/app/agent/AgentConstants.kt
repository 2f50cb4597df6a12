package app.agent

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Shared logger, thread name, shutdown timeout and failure messages used by [Agent].
 */
object AgentConstants {
    /**
     * Logs under the Agent class name, so these entries appear as coming from Agent.
     */
    val logger: Logger = LoggerFactory.getLogger(Agent::class.java)

    const val THREAD_NAME = "pulse-agent-compute-request-processor"
    const val TIMEOUT_SECONDS = 10L
    const val SHUTTING_DOWN_MESSAGE = "The agent is shutting down"
    const val NOT_ACCEPTED_MESSAGE = "The agent could not accept the request"
}
