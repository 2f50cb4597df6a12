/*
 * Unchecked exception whose constructor is visible only within this module.
 */
package agent.index

class AgentIndexException internal constructor(message: String) : RuntimeException(message)
