package heu.schema

/**
 * Represents a field in a HEU object schema.
 *
 * @property name The name of the field within its record.
 * @property type The data type of the field.
 * @property description A description of the field's purpose.
 */
data class SchemaField(
    val name: String,
    val type: DataType = DataType.UnknownType,
    val description: Description = Description("")){

    /**
     * Description is left out, so fields that differ only in description print the same.
     */
    override fun toString(): String = "$name: $type"
}
