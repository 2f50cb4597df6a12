package app.ids

import java.util.UUID

@JvmInline
value class UuidIdTwo(override val value: UUID) : UuidHolder {
    /**
     * Prints only the UUID, instead of the default "UuidIdTwo(value=...)" form.
     */
    override fun toString(): String = value.toString()
}
