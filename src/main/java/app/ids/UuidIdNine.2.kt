package app.ids

import java.util.UUID

@JvmInline
value class UuidIdNine(override val value: UUID) : UuidHolder {
    /**
     * Prints only the UUID, instead of the default "UuidIdNine(value=...)" form.
     */
    override fun toString(): String = value.toString()
}
