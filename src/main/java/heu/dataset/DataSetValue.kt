/*
 * Wraps one cell, whose content defaults to null when none is given.
 */
package heu.dataset

data class DataSetValue(
    val value: DataSetValueInner? = null,
)
