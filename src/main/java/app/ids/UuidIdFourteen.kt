/*
 * Inline UUID wrapper, a type distinct from its siblings, printing the bare UUID text.
 */
package app.ids

import java.util.UUID

@JvmInline
value class UuidIdFourteen(override val value: UUID) : UuidHolder {
    override fun toString(): String = value.toString()
}
