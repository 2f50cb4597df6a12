/*
 * Inline wrapper over a Long whose text form is just the number.
 */
package app.ids

@JvmInline
value class LongIdValue(override val value: Long) : LongHolder {
    override fun toString(): String = value.toString()
}
