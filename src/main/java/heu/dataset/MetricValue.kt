/*
 * Sealed, so its variants must sit in this package and module, which lets a when over them be
 * exhaustive.
 */
package heu.dataset

sealed interface MetricValue
