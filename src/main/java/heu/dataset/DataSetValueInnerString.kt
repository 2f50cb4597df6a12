/*
 * Carries a text value as one kind of cell content.
 */
package heu.dataset

data class DataSetValueInnerString(
    val value: String,
): DataSetValueInner
