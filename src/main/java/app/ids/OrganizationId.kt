/*
 * Wraps a string organization id, rejecting blank values with UserIdException at construction.
 */
package app.ids

@JvmInline
value class OrganizationId(override val value: String) : StringHolder {
    init {
        require(value.isNotBlank()) { throw UserIdException("OrganizationId cannot be empty") }
    }

    override fun toString(): String = value
}
