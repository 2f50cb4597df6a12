package heu.plan

import java.util.UUID

@JvmInline
value class QueryId(val raw: UUID) {

    override fun toString(): String = raw.toString()

    companion object {
        // Random UUID each call, so no shared counter is needed.
        fun create(): QueryId = QueryId(UUID.randomUUID())
    }
}
