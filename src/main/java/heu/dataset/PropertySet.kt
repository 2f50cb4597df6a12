/*
 * Stores property keys and property values as two separate lists, each with its own size.
 */
package heu.dataset

data class PropertySet(val keys: List<String>, val values: List<PropertyValue>)
