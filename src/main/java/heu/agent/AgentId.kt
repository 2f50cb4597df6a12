/*
 * Wraps a UUID as a distinct agent identifier type.
 */
package heu.agent

import java.util.UUID

@JvmInline
value class AgentId(val uuid: UUID) {
    override fun toString(): String = "AgentId(uuid=$uuid)"
}
