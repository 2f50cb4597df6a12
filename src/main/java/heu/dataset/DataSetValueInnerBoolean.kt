/*
 * Carries a true or false value as one kind of cell content.
 */
package heu.dataset

data class DataSetValueInnerBoolean(
    val value: Boolean,
): DataSetValueInner
