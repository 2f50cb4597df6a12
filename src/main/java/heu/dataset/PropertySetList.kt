/*
 * Wraps a list of PropertySet, and two lists are equal when their elements match in order.
 */
package heu.dataset

data class PropertySetList(val propertyset: List<PropertySet>)
