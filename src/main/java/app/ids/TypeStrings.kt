/*
 * Wraps a type key string and rejects empty or whitespace-only values on construction.
 */
package app.ids

@JvmInline
value class TypeStrings(override val value: String) : StringHolder {
    init {
        if (value.isBlank()) throw UserIdException("NodeSubTypeKey cannot be empty")
    }

    override fun toString(): String = value
}
