package app.ids

import kotlin.text.isBlank

@JvmInline
value class UserId(override val value: String) : StringHolder {
    init {
        // isBlank rejects whitespace-only input such as "   ", as well as "".
        if (value.isBlank()) {
            throw UserIdException("UserId cannot be empty")
        }
    }

    /**
     * Returns the raw string, so templates print just the id itself.
     */
    override fun toString(): String = value
}
