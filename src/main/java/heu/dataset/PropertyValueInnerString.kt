/*
 * Wraps a plain String so it can stand as a PropertyValueInner.
 */
package heu.dataset

data class PropertyValueInnerString(val value: String): PropertyValueInner
