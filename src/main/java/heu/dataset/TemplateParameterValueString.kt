/*
 * String case of TemplateParameterValue, wrapping the parameter's text value.
 */
package heu.dataset

data class TemplateParameterValueString(val value: String): TemplateParameterValue
