package app.ids

import java.util.UUID

@JvmInline
value class UuidIdOne(override val value: UUID) : UuidHolder {
    /**
     * Prints only the UUID, instead of the default "UuidIdOne(value=...)" form.
     */
    override fun toString(): String = value.toString()
}
