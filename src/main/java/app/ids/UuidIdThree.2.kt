package app.ids

import java.util.UUID

@JvmInline
value class UuidIdThree(override val value: UUID) : UuidHolder {
    /**
     * Prints only the UUID, instead of the default "UuidIdThree(value=...)" form.
     */
    override fun toString(): String = value.toString()
}
