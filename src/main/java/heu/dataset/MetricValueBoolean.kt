/*
 * Wraps a Boolean as a MetricValue variant, compared by value as a data class.
 */
package heu.dataset

data class MetricValueBoolean(val value: Boolean) : MetricValue
