package app.ids

import java.util.UUID

@JvmInline
value class UuidIdTwelve(override val value: UUID) : UuidHolder {
    /**
     * Prints only the UUID, instead of the default "UuidIdTwelve(value=...)" form.
     */
    override fun toString(): String = value.toString()
}
