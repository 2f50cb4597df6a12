/*
 * Wraps a PropertySet so it can stand as a PropertyValueInner.
 */
package heu.dataset

data class PropertyValueInnerPropertySet(val value: PropertySet): PropertyValueInner
