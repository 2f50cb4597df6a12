/*
 * Unchecked exception type that carries only a message string.
 */
package agent.index

class GovernanceException(message: String) : RuntimeException(message)
