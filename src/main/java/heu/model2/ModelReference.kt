/*
 * Names a model, with an optional version and uri. Equality compares all three fields.
 */
package heu.model2

data class ModelReference(
    val name: String,
    val version: String? = null,
    val uri: String? = null,
)
