/*
 * Sealed root for template parameter values, so a when-expression over them can be exhaustive.
 */
package heu.dataset

sealed interface TemplateParameterValue
