/*
 * Being sealed, every kind of cell content must be declared in this module and package.
 */
package heu.dataset

sealed interface DataSetValueInner
