package app.ids

import java.util.UUID

@JvmInline
value class UuidIdTen(override val value: UUID) : UuidHolder {
    /**
     * Prints only the UUID, instead of the default "UuidIdTen(value=...)" form.
     */
    override fun toString(): String = value.toString()
}
