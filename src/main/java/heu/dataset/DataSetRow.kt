/*
 * Holds one row of a dataset as a list of cell values.
 */
package heu.dataset

data class DataSetRow(
    val elements: List<DataSetValue>,
)
