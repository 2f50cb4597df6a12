/*
 * Wraps a DataSet as a MetricValue variant, and equality uses the DataSet's own equals.
 */
package heu.dataset

data class MetricValueDataSet(val value: DataSet) : MetricValue
