/*
 * Wraps a data type identifier and checks on construction that it is one of seven fixed strings,
 * so any existing instance holds a listed id.
 */
package app.ids

@JvmInline
value class DataTypeStrings(override val value: String) : StringHolder {
    init {
        // The match is exact and case-sensitive, so variants with different case or extra
        // whitespace are rejected.
        if (value !in validIds) throw UserIdException("DataTypeId must be one of: ${validIds}, but was: $value")
    }

    override fun toString(): String = value

    companion object {
        private val validIds = setOf(
            "hivemq.datatypes.generic.bytes",
            "hivemq.datatypes.generic.integer",
            "hivemq.datatypes.generic.decimal",
            "hivemq.datatypes.generic.boolean",
            "hivemq.datatypes.generic.string",
            "hivemq.datatypes.generic.object",
            "hivemq.datatypes.generic.datetime"
        )
    }
}
