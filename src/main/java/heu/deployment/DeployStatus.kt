package heu.deployment

/**
 * Deployment status reported by an agent for a sub-query plan.
 */
enum class DeployStatus {
    /** The agent has received the plan. */
    RECEIVED,

    /** The plan was already present on the agent. */
    ALREADY_PRESENT,

    /** The plan is starting on the agent. */
    STARTING,

    /** The plan is running. */
    RUNNING,

    /** The plan is shutting down. */
    STOPPING,

    /** The plan has been shut down. */
    STOPPED,

    /** Deployment failed. */
    FAILED;

    /** False while the plan is still being received, started or stopped. */
    val isActive: Boolean
        get() = when (this) {
            // Every constant is listed without an else branch, so adding a constant won't compile
            // until it is classified here.
            RECEIVED, STARTING, STOPPING -> false
            ALREADY_PRESENT, RUNNING, STOPPED, FAILED -> true
        }
}
