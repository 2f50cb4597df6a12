/*
 * Groups a template's metrics and parameters with an optional version, reference and definition
 * flag.
 */
package heu.dataset

data class Template(
    val version: String? = null,
    val metrics: List<Metric2>,
    val parameters: List<TemplateParameter>,
    val templateRef: String? = null,
    val isDefinition: Boolean? = null
)
