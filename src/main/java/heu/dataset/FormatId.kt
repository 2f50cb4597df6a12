package heu.dataset

/**
 * Wrapping the string keeps format ids from being mixed with other strings.
 */
@JvmInline
value class FormatId(val value: String) {
    // Prints the bare id rather than the default "FormatId(value=...)".
    override fun toString(): String = value
}
