package app.ids

import java.util.UUID

@JvmInline
value class UuidIdSeven(override val value: UUID) : UuidHolder {
    /**
     * Prints only the UUID, instead of the default "UuidIdSeven(value=...)" form.
     */
    override fun toString(): String = value.toString()
}
