/*
 * Wraps a non-null String as the text variant of MetricValue.
 */
package heu.dataset

data class MetricValueString(val value: String) : MetricValue
