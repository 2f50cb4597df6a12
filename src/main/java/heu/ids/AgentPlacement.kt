package heu.ids

/**
 * Operator property keys used during plan construction.
 */
enum class AgentPlacement {
    /**
     * These are keys of operator property maps, not placement values.
     */
    PINNED_AGENT_ID,
    PLACED,
    PINNED_AGENT_IDS,
}
