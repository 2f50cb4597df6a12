package heu.schema

/**
 * Represents the schema of a data structure.
 *
 * A Schema is a list of [SchemaField]s.
 *
 * @property fields The list of fields in this schema.
 */
data class Schema(
    val fields: List<SchemaField>
) {
    /**
     * Every Schema runs this check, including those built by addField, renameField and merge, so
     * repeated names always throw. Names are compared exactly.
     */
    init {
        // Check for duplicate field names using Grouping
        val duplicates = fields
            .groupingBy { it.name }
            .eachCount()
            .filter { it.value > 1 }
            .keys
        
        require(duplicates.isEmpty()) { 
            "Schema contains duplicate field names: $duplicates" 
        }
    }

    override fun toString(): String = fields.joinToString(", ", prefix = "{", postfix = "}")

    /**
     * Finds a field by its name.
     * @param name The name to search for.
     * @return The [SchemaField] if found, null otherwise.
     */
    fun findField(name: String): SchemaField? = fields.find { it.name == name }

    /**
     * Checks if a field with the given name exists in this schema.
     */
    fun hasField(name: String): Boolean = fields.any { it.name == name }

    /**
     * Resolves a nested path like listOf("address", "city") to the leaf [SchemaField].
     * Returns null if any level is missing or if an intermediate level is not a record.
     */
    fun resolvePath(parts: List<String>): SchemaField? {
        var currentFields = fields
        var result: SchemaField? = null
        for (part in parts) {
            // A missing part ends the walk with null. An empty path returns null, because result
            // is never set.
            result = currentFields.find { it.name == part } ?: return null
            // A non-record field yields no child fields, so any later part cannot match and the
            // path resolves to null.
            currentFields = (result.type as? DataType.RecordType)?.fields ?: emptyList()
        }
        return result
    }

    fun hasPath(parts: List<String>): Boolean = resolvePath(parts) != null

    /**
     * Adds a field to this schema.
     *
     * @throws IllegalArgumentException if a field with the same name already exists.
     */
    fun addField(field: SchemaField): Schema {
        require(!hasField(field.name)) {
            "Field '${field.name}' already exists in schema; use a qualified name or drop() first"
        }
        // The new field is appended, so field order follows insertion order.
        return Schema(fields + field)
    }

    /**
     * Drops a field from this schema by name.
     *
     * If the field does not exist, this returns an equivalent schema.
     */
    fun dropField(name: String): Schema = Schema(fields.filter { it.name != name })

    /**
     * Renames a field.
     *
     * @throws IllegalArgumentException if [newName] already exists.
     */
    fun renameField(oldName: String, newName: String): Schema {
        // This check alone does not guard against a missing oldName; in that case the schema comes
        // back unchanged. Renaming a field to its own name throws, because that name already
        // exists.
        require(!hasField(newName)) {
            "Cannot rename '$oldName' to '$newName' — field '$newName' already exists"
        }
        val updated = fields.map {
            if (it.name == oldName) it.copy(name = newName) else it
        }
        return Schema(updated)
    }

    /**
     * Merges fields from another schema into this one.
     *
     * @throws IllegalArgumentException if any field names conflict.
     */
    fun merge(other: Schema): Schema {
        // Only names shared with this schema are checked here; duplicates inside other were
        // already rejected by its own init.
        val conflicts = other.fields.map { it.name }.filter(::hasField)
        require(conflicts.isEmpty()) {
            "Cannot merge schemas — field name conflicts: $conflicts. Qualify names first (e.g., 'alias.fieldname')."
        }
        return Schema(fields + other.fields)
    }
}
