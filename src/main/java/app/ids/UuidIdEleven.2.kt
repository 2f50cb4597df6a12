package app.ids

import java.util.UUID

@JvmInline
value class UuidIdEleven(override val value: UUID) : UuidHolder {
    /**
     * Prints only the UUID, instead of the default "UuidIdEleven(value=...)" form.
     */
    override fun toString(): String = value.toString()
}
