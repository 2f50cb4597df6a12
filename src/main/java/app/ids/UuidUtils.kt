package app.ids

import java.util.UUID

/**
 * The id of a node, a tag or field, a deviation sample and of the agent itself.
 */
@JvmInline
value class UuidUtils(override val value: UUID) : UuidHolder {
    /**
     * Yields the plain UUID text, not the value-class wrapper form.
     */
    override fun toString(): String = value.toString()
}
