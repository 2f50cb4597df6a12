/*
 * Wraps a Boolean as the boolean variant of PropertyValueInner, compared by value.
 */
package heu.dataset

data class PropertyValueInnerBoolean(val value: Boolean) : PropertyValueInner
