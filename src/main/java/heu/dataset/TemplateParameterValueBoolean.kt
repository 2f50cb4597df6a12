/*
 * Boolean case of TemplateParameterValue, wrapping a single true/false value.
 */
package heu.dataset

data class TemplateParameterValueBoolean(val value: Boolean): TemplateParameterValue
