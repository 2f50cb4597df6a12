/*
 * Wraps a UUID as a query's id; create() draws a random one.
 */
package heu.plan

import java.util.UUID

@JvmInline
value class QueryId(val value: UUID) {

    override fun toString(): String = value.toString()

    companion object {
        fun create(): QueryId = QueryId(UUID.randomUUID())
    }
}
