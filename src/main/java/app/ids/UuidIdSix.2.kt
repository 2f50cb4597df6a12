package app.ids

import java.util.UUID

@JvmInline
value class UuidIdSix(override val value: UUID) : UuidHolder {
    /**
     * Prints only the UUID, instead of the default "UuidIdSix(value=...)" form.
     */
    override fun toString(): String = value.toString()
}
