package app.ids

import java.util.UUID

@JvmInline
value class UuidIdEight(override val value: UUID) : UuidHolder {
    /**
     * Prints only the UUID, instead of the default "UuidIdEight(value=...)" form.
     */
    override fun toString(): String = value.toString()
}
