/*
 * Wraps a Template as a MetricValue variant, and equality uses the Template's own equals.
 */
package heu.dataset

data class MetricValueTemplate(val value: Template) : MetricValue
