/*
 * Wraps a PropertySetList so it can stand as a PropertyValueInner.
 */
package heu.dataset

data class PropertyValueInnerPropertySetList(val value: PropertySetList): PropertyValueInner
