/*
 * Wraps a UUID as a sub-plan id; create() draws a random one, and toString gives the bare UUID.
 */
package heu.plan

import java.util.UUID

@JvmInline
value class SubQueryPlanId(val value: UUID) {

    override fun toString(): String = value.toString()

    companion object {
        fun create(): SubQueryPlanId = SubQueryPlanId(UUID.randomUUID())
    }
}
