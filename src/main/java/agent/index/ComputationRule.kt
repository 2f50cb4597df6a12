package agent.index

/**
 * Marker for a datapoint's computation rule; DatapointSettings holds one or null.
 */
sealed interface ComputationRule
