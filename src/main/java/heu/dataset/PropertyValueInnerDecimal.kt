/*
 * Wraps a BigDecimal, and equality counts scale, so 2.5 and 2.50 are not equal.
 */
package heu.dataset

import java.math.BigDecimal

data class PropertyValueInnerDecimal(val value: BigDecimal) : PropertyValueInner
