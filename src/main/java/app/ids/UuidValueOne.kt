/*
 * Wraps a UUID as a UuidHolder, printing as the UUID's text.
 */
package app.ids

import java.util.UUID

@JvmInline
value class UuidValueOne(override val value: UUID) : UuidHolder {
    override fun toString(): String = value.toString()
}
