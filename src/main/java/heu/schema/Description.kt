package heu.schema

/**
 * A human-readable description for a [SchemaField].
 */
@JvmInline
value class Description(val value: String) {
    /**
     * Prints the raw text as is, with no quotes or wrapper.
     */
    override fun toString(): String {
        return value
    }
}
